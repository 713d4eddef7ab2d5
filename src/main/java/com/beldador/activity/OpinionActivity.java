/*
 * Collects a phone number and feedback text and checks that both are non-empty after trimming. If
 * either is empty it shows a toast and stays open. Otherwise it shows a thank-you toast and
 * closes, and nothing is sent anywhere.
 */
package com.beldador.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ToastUtils;

public class OpinionActivity extends BaseActivity {



    @Override
    protected int setContentView() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {

        TextView tv_report= findViewById(R.id.tv_report);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void back(View v) {
        _mActivity.finish();
    }

    public void report() {
        EditText ed_phone = findViewById(R.id.ed_phone);
        EditText ed_content = findViewById(R.id.ed_content);
        String phone = ed_phone.getText().toString().trim();
        String content = ed_content.getText().toString().trim();
        // Only one error is shown per tap, and the phone is checked first: with both fields empty,
        // only the phone message appears; the content message appears only when the phone is
        // filled in.
        if (phone.equals("") || content.equals("")) {
            if (phone.equals("")) {

                ToastUtils.show(this, "电话号码不能为空");
            } else {
                if (content.equals("")) {
                    ToastUtils.show(this, "反馈内容不能为空");
                    
                }
            }
        } else {
            // Success only shows a toast and closes the screen; the entered values are not used
            // further.
            ToastUtils.show(this,"提交成功,感谢您的反馈");
            finish();

        }


    }

    @Override
    protected void initData() {

    }
}
