/*
 * Drives the phone-repair screens under Robolectric one activity at a time. Each test builds a
 * screen from an intent, taps a row or button, and builds the next screen from the intent that tap
 * started, so the chain of model list, repair item and order form is checked through the extras
 * each step passes on. Submitted orders land in the static ConfirmationOrdersActivity.mList, which
 * each test starts empty and which the order, form and cancel tests read back. Toasts are checked
 * through ShadowToast's latest text, and delayed work runs only when the main looper is advanced
 * by hand.
 */
package com.beldador.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.phone.been.OrderBeen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhoneRepairTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void noOrders() {
        // mList is static, so it outlives each activity and each test. Without clearing it, orders
        // submitted by an earlier test would shift the get(0) and get(1) lookups and break the
        // isEmpty check.
        ConfirmationOrdersActivity.mList.clear();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its layout and
        // list rows exist when the test looks them up.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Taps row n and returns the intent of the screen it starts (null when none). */
    private static Intent tapRow(Activity activity, int n) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row n
        // must be on screen or this throws a NullPointerException.
        list(activity).findViewHolderForAdapterPosition(n).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's result can be read
        // only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ConfirmationOrdersActivity orderForm() {
        // These are the extras the first test sees arrive from repair row 0. The form therefore
        // shows the same name, content and price without walking through the earlier screens.
        return start(ConfirmationOrdersActivity.class, intent(ConfirmationOrdersActivity.class)
                .putExtra("name", "iphone 7更换电池").putExtra("content", "适用于无法充电/续航时间短/膨胀")
                .putExtra("money", "¥ 168"));
    }

    /** Fills the order form in the order it checks its fields and submits after each one. */
    private static void submit(ConfirmationOrdersActivity form, String... values) {
        int[] ids = {R.id.ed_name, R.id.ed_phone, R.id.ed_pleace, R.id.ed_describe};
        // Only the first values.length fields are set, in ids order. Fields after them keep
        // whatever text they already had, and more than four values would run past ids.
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        form.findViewById(R.id.tv_comit).performClick();
        // Runs the work the click posted to the main looper, so its toast and any started activity
        // are recorded before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modelThenItemOpensTheOrderForm() {
        // Position 3 selects a list of 13 models, and its row 4 is the iphone 7 whose repair items
        // are checked next.
        ChoseModelActivity models = start(ChoseModelActivity.class,
                intent(ChoseModelActivity.class).putExtra("position", 3));
        assertEquals(13, list(models).getAdapter().getItemCount());
        ChoseProjectActivity items = start(ChoseProjectActivity.class, tapRow(models, 4));
        assertTrue(Screens.texts(items.getWindow().getDecorView()).containsAll(
                Arrays.asList("iphone 7", "更换电池", "适用于无法充电/续航时间短/膨胀", "¥ 168")));
        ConfirmationOrdersActivity form = start(ConfirmationOrdersActivity.class, tapRow(items, 0));
        assertTrue(Screens.texts(form.getWindow().getDecorView()).containsAll(
                Arrays.asList("iphone 7更换电池", "适用于无法充电/续航时间短/膨胀", "¥ 168")));
    }

    @Test
    public void withoutPositionAModelTapDoesNothing() {
        // Without the position extra the list still has a row 0, but tapping it starts no
        // activity, so the recorded intent is null.
        assertNull(tapRow(start(ChoseModelActivity.class, intent(ChoseModelActivity.class)), 0));
    }

    @Test
    public void orderFormNamesTheFirstEmptyField() {
        ConfirmationOrdersActivity form = orderForm();
        String[] messages = {"请填写姓名", "请填写联系电话", "请填写上门地址", "请填写问题描述"};
        String[] values = {"张三", "13800000000", "北京路1号"};
        // Each pass fills one more field on the same form, so the toast must name the next empty
        // one. For example, with filled = 2 the name and phone are set and messages[2] asks for
        // the address. The fourth field is never filled, so no pass can succeed.
        for (int filled = 0; filled < 4; filled++) {
            String[] some = new String[filled];
            System.arraycopy(values, 0, some, 0, filled);
            submit(form, some);
            assertEquals(messages[filled], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(ConfirmationOrdersActivity.mList.isEmpty());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void fullOrderIsStoredAndMainStartsAsNewTask() {
        ConfirmationOrdersActivity form = orderForm();
        submit(form, "张三", "13800000000", "北京路1号", "屏幕碎了");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        OrderBeen order = ConfirmationOrdersActivity.mList.get(0);
        assertEquals("张三 iphone 7更换电池 适用于无法充电/续航时间短/膨胀 13800000000 北京路1号",
                String.join(" ", order.getName(), order.getPhoneModel(), order.getContent(),
                        order.getCallPhone(), order.getPlace()));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flag word means no other flag may be set. Together the two
        // flags leave MainActivity as the only screen in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void cancellingAnOrderRemovesIt() {
        submit(orderForm(), "张三", "13800000000", "北京路1号", "屏幕碎了");
        submit(orderForm(), "李四", "13900000000", "南京路2号", "不能充电");
        OrderBeen second = ConfirmationOrdersActivity.mList.get(1);
        // The detail screen gets the second order and its index in mList. After the cancel only
        // the first order remains, which shows that index 1 was the one removed.
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class)
                .putExtra("orderBeen", second).putExtra("position", 1));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("李四",
                "iphone 7更换电池", "适用于无法充电/续航时间短/膨胀", "13900000000", "南京路2号")));
        detail.findViewById(R.id.tv_cancle_order).performClick();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ConfirmationOrdersActivity.mList.size());
        assertEquals("张三", ConfirmationOrdersActivity.mList.get(0).getName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void couponIsClaimedOnceAndOpensTheQrCode() {
        CouPonActivity coupons = start(CouPonActivity.class, intent(CouPonActivity.class).putExtra("title", "优惠券"));
        assertTrue(Screens.texts(coupons.getWindow().getDecorView()).containsAll(
                Arrays.asList("优惠券", "109元全场通用", "52元全场通用")));
        // The claim button inside row 0 is tapped directly. This is separate from the row's own
        // click, which opens the QR code screen further down.
        TextView claim = list(coupons).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_is_use);
        claim.performClick();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", claim.getText().toString());
        // A second tap on a claimed coupon does not claim it again; it only shows the
        // once-per-user toast.
        claim.performClick();
        assertEquals("已领取成功,每个人只能领取一次", ShadowToast.getTextOfLatestToast());
        QRcodeActivity qr = start(QRcodeActivity.class, tapRow(coupons, 0));
        qr.findViewById(R.id.img_back).performClick();
        assertTrue(qr.isFinishing());
    }

    @Test
    public void messageShowsTheWelcome() {
        MessageActivity messages = start(MessageActivity.class, intent(MessageActivity.class));
        assertTrue(Screens.texts(messages.getWindow().getDecorView())
                .contains("亲爱的用户,欢迎来到诚信手机维修宝.它能够提供精诚服务,用我们的信心保证."));
    }

    @Test
    public void reportClosesThenTellsASecondLater() {
        ReportActivity report = start(ReportActivity.class, intent(ReportActivity.class));
        report.findViewById(R.id.btn_commit).performClick();
        assertTrue(report.isFinishing());
        // The activity finishes at once but the toast is not shown yet; the latest toast may still
        // be null here.
        assertNotEquals("已提交系统审核！", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper clock by 1000 ms runs the delayed toast, so the test bounds
        // that delay at one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("已提交系统审核！", ShadowToast.getTextOfLatestToast());
    }
}
