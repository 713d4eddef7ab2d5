/*
 * Account tab. It shows the stored user phone and wires the rows to log out, show a toast, open
 * the about and feedback screens, or dial the service number. initData writes to mTv_name, which
 * initView sets, so initView must run first.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.activity.AboutActivity;
import com.beldador.activity.LoginActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.base.BaseFragment;
import com.beldador.utils.SharedPreferencesHelper;
import com.beldador.utils.ToastUtils;

public class FourthFragment extends BaseFragment {


    private TextView mTv_name;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mTv_name = view.findViewById(R.id.tv_name);
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            // isLogin is set to false before LoginActivity starts. Finishing the host activity
            // removes it from the back stack, so Back does not return to this tab.
            SharedPreferencesHelper.put(getActivity(), "isLogin", false);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        });
        view.findViewById(R.id.tv_clear_cache).setOnClickListener(v -> {

            ToastUtils.show(getActivity(), "清理成功");
        });
        view.findViewById(R.id.tv_about_us).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            startActivity(intent);
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OpinionActivity.class);
            startActivity(intent);
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OpinionActivity.class);
            startActivity(intent);
        });
        view.findViewById(R.id.tv_call_service).setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" +  "000-00000000");
            intent.setData(data);
            startActivity(intent);

        });


    }

    @Override
    protected void initData() {
        // With no stored value the default "" is used, so the name row shows empty text.
        String userPhone = SharedPreferencesHelper.get(getActivity(), "userPhone", "").toString();
        mTv_name.setText(userPhone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }
}
