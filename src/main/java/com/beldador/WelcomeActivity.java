/*
 * Splash screen: initView posts a delayed GO_HOME message to an anonymous Handler, which starts
 * MainActivity and finishes this screen. onDestroy removes any pending GO_HOME, so a splash closed
 * before the delay ends does not open MainActivity afterwards.
 */
package com.beldador;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldador.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    private static final int GO_HOME = 1000;

    /**
     * Delay in milliseconds, so 1000 switches to MainActivity one second after initView posts the
     * message.
     */
    private static final long SPLASH_DELAY_MILLIS = 1000;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GO_HOME) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_main1;
    }

    @Override
    protected void initView() {
        mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        mHandler.removeMessages(GO_HOME);
        super.onDestroy();
    }
}
