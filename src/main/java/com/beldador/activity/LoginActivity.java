/*
 * Phone login with a locally made code. The code button accepts an 11-character phone field,
 * starts the TimeButton countdown and posts a notification holding a random code. The login button
 * accepts only an 11-character phone and a typed code equal to that code. It then opens
 * MainActivity, stores isLogin and userPhone through SharedPreferencesHelper and finishes. The
 * code lives only in mTestVerifyCode, so login must follow a code request in the same activity
 * instance.
 */
package com.beldador.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.SharedPreferencesHelper;
import com.beldador.utils.TimeButton;

import java.security.SecureRandom;
import java.util.Random;

public class LoginActivity extends BaseActivity {

    /**
     * Null until sendNotification runs, so login is refused before any code is requested; each new
     * request replaces the previous code.
     */
    private String mTestVerifyCode;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        final EditText edFillPhone = findViewById(R.id.edFillPhone);
        final EditText edVerificationCode = findViewById(R.id.edVerificationCode);
        Button btnLogin = findViewById(R.id.btnLogin);
        final TimeButton btnGetVerificationCode = findViewById(R.id.btnGetVerificationCode);
        btnGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so any 11 characters pass.
                if (edFillPhone.getText().toString().length() != 11) {
                    Toast.makeText(LoginActivity.this, "请输入正确的电话号码",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Starts the countdown configured at the end of initView before the code is
                    // posted.
                    btnGetVerificationCode.startRun();

                    sendNotification();
                }
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals against a null code is false, so this also refuses login when no code was
                // requested.
                if (edFillPhone.getText().toString().length() == 11 && edVerificationCode.getText().toString().equals(mTestVerifyCode)) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Stored after MainActivity is started but before finish, so both keys are
                    // written before this screen closes.
                    SharedPreferencesHelper.put(LoginActivity.this, "isLogin", true);
                    SharedPreferencesHelper.put(LoginActivity.this, "userPhone", edFillPhone.getText().toString());
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "请填写完整登录信息",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Runs during setup, before any tap reaches the listeners above, so the first startRun
        // already uses a length of 60 * 1000 = 60000 ms.
        btnGetVerificationCode.setTextAfter("秒后重新获取").setTextBefore("获取验证码")
                .setLenght(60 * 1000);

    }


    public void sendNotification() {
        mTestVerifyCode = "";
        Random random = new SecureRandom();
        // nextInt(10000) gives 0 to 9999 with no zero padding. For example, 42 becomes "42", so
        // the code can have one to four digits and must be typed exactly as shown.
        mTestVerifyCode += random.nextInt(10000);
        Notification notification = null;
        String id = getString(R.string.app_name);
        String name = getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later need a notification channel; its id and name are both the app name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(id)
                    .setContentTitle("验证码")
                    .setContentText("您的验证码为:" + mTestVerifyCode)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        } else {
            // Builder for versions before O. setOngoing keeps the notification from being swiped
            // away.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle("验证码:")
                    .setContentText("您的验证码为:" + mTestVerifyCode)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    //设置不可清除
                    .setOngoing(true);


            notification = notificationBuilder.build();
        }

        // A fixed id means each request replaces the previous code notification instead of
        // stacking a new one.
        notificationManager.notify(111123, notification);


    }

}
