/*
 * Robolectric tests for the account screens reached from the main screen: the two "me" pages,
 * login with a code read back from its notification, the feedback form and the notification list.
 * Robolectric records started activities without launching them, so each test builds the next
 * activity itself from the intent a tap recorded. Login state and the phone number go through
 * SharedPreferencesHelper, which the tests set before building MainActivity and read back after
 * taps. Timers run by advancing the main looper's virtual clock, not by sleeping.
 */
package com.beldador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.renovation.activity.RenovationActivity;
import com.beldador.utils.SharedPreferencesHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test of the class, so every test finds the stub server running.
     */
    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the paused main looper's clock by millis and runs each task due by then, so a
     * countdown or delayed post runs at once.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the view and returns the intent of the screen it starts. */
    private static Intent tap(Activity host, View root, int id) {
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so each intent
        // is read once; if the tap started nothing it returns null and started() then throws.
        root.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Only explicit intents have a component; the dial intent has none, which is why mePage checks
     * it by action and data instead.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The "me" page's common rows; returns the page for further taps. */
    private static View mePage(MainActivity main, String tab, String tel) {
        // The clear-cache, about, report and call rows are checked in this order; tel differs by
        // tab, e.g. "tel:000-00000000" for 我的 and "tel:0000-00000000" for 个人中心.
        View page = Screens.tab(main, tab);
        page.findViewById(R.id.tv_clear_cache).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        Activity about = Robolectric.buildActivity(AboutActivity.class, tap(main, page, R.id.tv_about_us)).setup().get();
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());
        assertEquals(OpinionActivity.class.getName(), started(tap(main, page, R.id.tv_report)));
        // Compared as one string of action and data, e.g. "android.intent.action.DIAL
        // tel:000-00000000".
        Intent dial = tap(main, page, R.id.tv_call_service);
        assertEquals(Intent.ACTION_DIAL + " " + tel, dial.getAction() + " " + dial.getData());
        return page;
    }

    private static void logsOut(MainActivity main, View page) {
        // isLogin is set to true first so that the exit tap has something to clear.
        SharedPreferencesHelper.put(app(), "isLogin", true);
        assertEquals(LoginActivity.class.getName(), started(tap(main, page, R.id.tv_exit)));
        // The read defaults to true, so the test passes only if the exit wrote false; a removed
        // key would read as true and fail.
        assertEquals(false, SharedPreferencesHelper.get(app(), "isLogin", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void fourthFragmentShowsThePhoneAndItsRows() {
        // Written before Screens.main so that the page built during setup finds the number.
        SharedPreferencesHelper.put(app(), "userPhone", "13800000000");
        MainActivity main = Screens.main();
        View page = mePage(main, "我的", "tel:000-00000000");
        assertEquals("13800000000", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        logsOut(main, page);
    }

    @Test
    public void myFragmentShowsThePhoneAndTheSameRowsPlusRenovation() {
        SharedPreferencesHelper.put(app(), "userPhone", "13800000000");
        MainActivity main = Screens.main();
        View page = mePage(main, "个人中心", "tel:0000-00000000");
        assertEquals("13800000000", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // Only the 个人中心 page has the renovation row.
        assertEquals(RenovationActivity.class.getName(), started(tap(main, page, R.id.tv_renovation)));
        logsOut(main, page);
    }

    @Test
    public void loginWithTheNotifiedCode() {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "我的");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tap(main, page, R.id.tv_exit)).setup().get();
        EditText phone = login.findViewById(R.id.edFillPhone);
        EditText code = login.findViewById(R.id.edVerificationCode);
        TextView getCode = login.findViewById(R.id.btnGetVerificationCode);

        // Ten digits: rejected with a toast, and the button text is unchanged because no countdown
        // started.
        phone.setText("1380000000");
        getCode.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", getCode.getText().toString());

        phone.setText("13900000000");
        getCode.performClick();
        // Eleven digits start the countdown at 60; one virtual second later it reads 59.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        idle(1000);
        assertEquals("59秒后重新获取", getCode.getText().toString());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The code is posted as a notification with id 111123, and its text is the only place the
        // test can read it from.
        String text = shadowOf(shadowOf(nm).getNotification(111123)).getContentText().toString();
        assertTrue(text, text.startsWith("您的验证码为:"));

        // A wrong code, 99999, gets the same incomplete-information toast as a missing one.
        code.setText("99999");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请填写完整登录信息", ShadowToast.getTextOfLatestToast());

        // Stripping the prefix leaves just the code, e.g. "您的验证码为:" plus the digits gives the
        // digits.
        code.setText(text.substring("您的验证码为:".length()));
        login.findViewById(R.id.btnLogin).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started(next));
        assertTrue(login.isFinishing());
        assertEquals(true, SharedPreferencesHelper.get(app(), "isLogin", false));
        // The new MainActivity is built from the login's intent to check that the logged-in phone
        // is shown on 我的.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("13900000000",
                ((TextView) Screens.tab(again, "我的").findViewById(R.id.tv_name)).getText().toString());

        // Sixty more virtual seconds run out the countdown, which had one second gone, and the
        // button text goes back.
        idle(60000);
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void opinionNeedsPhoneThenContent() {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText phone = opinion.findViewById(R.id.ed_phone);
        EditText content = opinion.findViewById(R.id.ed_content);
        View send = opinion.findViewById(R.id.tv_report);
        // A phone of only spaces is rejected like an empty one, even though content is filled.
        phone.setText("  ");
        content.setText("很好用");
        send.performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        content.setText("");
        send.performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Neither rejection closes the form; only a successful submit does.
        assertFalse(opinion.isFinishing());
        content.setText("很好用");
        send.performClick();
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void opinionBackCloses() {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        opinion.findViewById(R.id.img_back).performClick();
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void notificationsLoadThenSayThereAreNone() {
        MyNotificationActivity notes = Robolectric.buildActivity(MyNotificationActivity.class).setup().get();
        // The loading dialog is open straight after setup, with the empty-message label still
        // hidden.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        View empty = notes.findViewById(R.id.tv_message);
        assertEquals(View.GONE, empty.getVisibility());
        // Only the main looper's clock is advanced, with no wait on network threads, so the empty
        // result comes from a task posted to the main looper within one second.
        idle(1000);
        assertEquals("暂时没有消息！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(loading.isShowing());
    }
}
