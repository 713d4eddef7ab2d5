/*
 * Collects a renovation request. The report button reads the phone, style and area fields and
 * checks that each is non-empty after trimming. It then either confirms and closes the screen or
 * names the first empty field in a toast; no network call is made here.
 */
package com.beldador.renovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ToastUtils;

public class RenovationActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_renovation;
    }

    @Override
    protected void initView() {
        TextView tv_report = findViewById(R.id.tv_report);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report();
            }
        });

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Finishes the activity held in the base class's _mActivity field; nothing in this class calls
     * it.
     */
    public void back(View view) {
        _mActivity.finish();
    }

    public void report() {
        EditText ed_phone = findViewById(R.id.ed_phone);
        EditText ed_content = findViewById(R.id.ed_content);
        EditText ed_areat = findViewById(R.id.ed_areat);
        String phone = ed_phone.getText().toString().trim();
        String content = ed_content.getText().toString().trim();
        String areat = ed_areat.getText().toString().trim();

        // The checks run phone, then style (ed_content), then area, so only the first empty field
        // is reported. Example: a blank phone and a blank area show only the phone message.
        if (!phone.equals("") && !content.equals("") && !areat.equals("")) {
            // On success the method only shows a toast and closes the screen.
            ToastUtils.show(this, "提交成功,我们会在稍后联系您");
            finish();

        } else if (phone.equals("")) {
            ToastUtils.show(this, "电话号码不能为空");
        } else if (content.equals("")) {
            ToastUtils.show(this, "装修风格不能为空");
        } else if (areat.equals("")) {
            ToastUtils.show(this, "建筑面积不能为空");
        }

    }
}
