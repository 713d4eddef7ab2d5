/*
 * Covers the 明星 grid opening FollowDetailActivity, the profile's rows and works list, and the 关注
 * tab's follow list. It also covers MyFollowActivity, where unfollowing asks for confirmation.
 * MyFollowActivity.list is static and so outlives a single test; it is cleared before each one so
 * follows made in one test do not show up in the next. assertStarIntent checks the four extras
 * each star intent carries, with the head picture URL built from the id.
 */
package com.beldador.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.activity.FollowDetailActivity;
import com.beldador.activity.MyFollowActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StarTabsTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void noFollows() {
        MyFollowActivity.list.clear();
    }

    @Test
    public void starGridOpensTheProfile() {
        MainActivity main = Screens.main();
        RecyclerView grid = Screens.tab(main, "明星").findViewById(R.id.recyclerView);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // The star grid lays out three cells per row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Screens.row(grid, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Row 1 is the star with id 1002.
        assertStarIntent(intent, "1002", "986420", "陈一航");
        FollowDetailActivity detail = Screens.open(FollowDetailActivity.class, intent);
        RecyclerView works = detail.findViewById(R.id.recyclerView);
        // The works list binds after the profile, so the test waits for its first holder before
        // reading every text.
        Screens.waitFor(() -> works.findViewHolderForAdapterPosition(0) != null);
        // The profile rows pad labels with spaces to line up values; the four work titles follow
        // the profile rows.
        assertEquals(Arrays.asList("陈一航的资料", "陈一航", "ID:1002", "986420关注", "中文名        陈一航",
                "外文名        Evan Chen", "别名            航航", "国籍            中国", "民族            汉族",
                "出生日期    1990-11-02", "职业            演员", "经纪公司    天河影业", "龙城守卫", "长河落日", "边城往事", "少年行"),
                Screens.texts(detail.findViewById(android.R.id.content)));
    }

    @Test
    public void profileHidesNullRowsAndShowsNoWorks() {
        // The intent is built with the same four extras a grid click would put.
        FollowDetailActivity detail = Screens.open(FollowDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FollowDetailActivity.class).putExtra("id", "1004").putExtra("fans_number", "542977")
                .putExtra("head_url", "http://img.startvshow.com/head/1004.jpg").putExtra("name", "韩子昂"));
        // Compared with 1002, this star has no 民族 row, because null fields hide their rows.
        assertEquals(Arrays.asList("韩子昂的资料", "韩子昂", "ID:1004", "542977关注", "中文名        韩子昂",
                "外文名        Ziang Han", "别名            昂哥", "国籍            中国", "出生日期    1988-01-30",
                "职业            演员、导演", "经纪公司    子昂工作室"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        // This star has no works, so the works list stays empty.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void followListFollowsAndMyFollowsUnfollows() {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "关注");
        RecyclerView list = page.findViewById(R.id.news_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 6);
        Screens.row(list, 0).findViewById(R.id.tv_follow).performClick();
        // Following row 0 toasts and then drops that star from the list, taking it from 6 to 5
        // rows.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // After the removal, row 0 holds the next star, id 1002.
        Screens.row(list, 0).performClick();
        assertStarIntent(shadowOf(main).getNextStartedActivity(), "1002", "986420", "陈一航");

        // tv_right opens MyFollowActivity, whose first row is the star followed above (id 1001).
        page.findViewById(R.id.tv_right).performClick();
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = follows.findViewById(R.id.recyclerView);
        View row = Screens.row(rows, 0);
        assertEquals(Arrays.asList("林小雨", "1268035人已关注", "取消关注"), Screens.texts(row));
        row.performClick();
        assertStarIntent(shadowOf(follows).getNextStartedActivity(), "1001", "1268035", "林小雨");
        // Unfollow asks first; the dialog title names the star.
        row.findViewById(R.id.tv_un_follow).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要取消关注林小雨", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal runs in posted work, so the looper is idled before the row count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void followListFailureClosesTheLoadingDialog() throws IOException {
        MainActivity main = Screens.main();
        // With the server out of reach, the follow-list fragment's loading dialog must still
        // close.
        Screens.offline(() -> {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassificationFragment()).commitNow();
            Dialog loading = ShadowDialog.getLatestDialog();
            Screens.waitFor(() -> !loading.isShowing());
        });
    }

    private static void assertStarIntent(Intent intent, String id, String fans, String name) {
        assertEquals(FollowDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The head URL is the fixed prefix plus the id plus .jpg, so a wrong id also fails this
        // check.
        assertEquals(Arrays.asList(id, fans, "http://img.startvshow.com/head/" + id + ".jpg", name), Arrays.asList(intent.getStringExtra("id"),
                intent.getStringExtra("fans_number"), intent.getStringExtra("head_url"), intent.getStringExtra("name")));
    }
}
