/*
 * Exercises the 橘子, 视频 and 视频分类 tabs and the detail screens their rows open. It checks paging with
 * toEnd, pull-to-refresh with drag, and the vote grid shared by article and video screens. The
 * helpers come from Screens and EntertainmentTabsTest. After each scroll or drag, list is called
 * with the row count the list must reach, so that call is itself the paging check. Glide is reset
 * before every test, so each picture check concerns images loaded by that test.
 */
package com.beldador.fragment;

import static com.beldador.Screens.drag;
import static com.beldador.Screens.page;
import static com.beldador.Screens.picture;
import static com.beldador.Screens.row;
import static com.beldador.fragment.EntertainmentTabsTest.click;
import static com.beldador.fragment.EntertainmentTabsTest.list;
import static com.beldador.fragment.EntertainmentTabsTest.text;
import static com.beldador.fragment.EntertainmentTabsTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.activity.HomeJuZiDetailActivity;
import com.beldador.activity.VideoDetailJuZiActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

/** 橘子, 视频 and 视频分类 (api.app.happyjuzi.com) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class JuziTabsTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    /** Waits for the vote grid, votes and sees the screen close. */
    static void vote(Activity detail) {
        // The vote grid lives in the detail activity's window, so it is searched from the decor
        // view rather than the content frame.
        View root = detail.getWindow().getDecorView();
        // The grid must hold five choices; row 0 is checked by its tv_score label and the third
        // row is the one voted for.
        RecyclerView grid = list(root, R.id.recyclerView, 5);
        assertEquals("开心", text(row(grid, 0), R.id.tv_score));
        row(grid, 2).performClick();
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // A successful vote both toasts and finishes the detail activity, so the screen closes
        // right after voting.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void juziPagesOpenArticlesWithBodyAndVotes() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "橘子");
        View ent = page(tab, 1);
        // Waiting on page 1's first name means that page's reply has been bound before page 0 is
        // inspected.
        Screens.waitFor(() -> text(ent, R.id.tv_name).equals("人气组合宣布新专辑"));
        View home = page(tab, 0);
        RecyclerView rv = list(home, R.id.recyclerView, 10);
        assertEquals("今日娱乐头条速览", text(home, R.id.tv_name));
        picture(home.findViewById(R.id.img_cover));
        View row = row(rv, 1);
        assertEquals("一周热搜回顾", text(row, R.id.tv_title));
        assertEquals("影视", text(row, R.id.tv_auther));
        // click returns the intent the row started from main; it is then launched by hand with
        // setup so the detail runs through resume.
        Intent intent = click(main, row(rv, 0));
        assertEquals(HomeJuZiDetailActivity.class.getName(), intent.getComponent().getClassName());
        HomeJuZiDetailActivity detail = Robolectric.buildActivity(HomeJuZiDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        Screens.waitFor(() -> text(root, R.id.tv_article_name).equals("今日娱乐头条速览"));
        assertEquals("娱乐", text(root, R.id.tv_title));
        assertEquals("橘子君", text(root, R.id.tv_from));
        assertEquals("2019-09-20 10:30", text(root, R.id.tv_time));
        assertEquals("1560001人观看过", text(root, R.id.tv_watch_num));
        picture(root.findViewById(R.id.img_head));
        // The article body arrives through loadDataWithBaseURL, read here from the WebView shadow.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("今日娱乐头条速览，小橘带你一探究竟。"));
        vote(detail);
    }

    @Test
    public void juziPageEndAddsTheNextPageAndPullDownReloadsTheFirst() {
        View home = page(Screens.tab(Screens.main(), "橘子"), 0);
        RecyclerView rv = list(home, R.id.recyclerView, 10);
        toEnd(rv);
        // Reaching the end adds the next page: 10 rows plus 2 gives 12.
        list(home, R.id.recyclerView, 12);
        assertEquals("今日娱乐头条速览", text(row(rv, 0), R.id.tv_title));
        // Row 0 is unchanged and row 10 is the first item of the new page, so the page was
        // appended, not swapped in.
        assertEquals("夏日护肤小妙招（2）", text(row(rv, 10), R.id.tv_title));
        row(rv, 0);
        // Fetching row 0 and waiting until the list can no longer scroll up puts it at the top,
        // which a pull-to-refresh drag needs.
        Screens.waitFor(() -> !rv.canScrollVertically(-1));
        drag(home.findViewById(R.id.smartRefreshLayout), 300);
        // A 300-pixel drag reloads the first page only, so the list drops back from 12 to 10 rows.
        list(home, R.id.recyclerView, 10);
    }

    @Test
    public void articleWithoutContentsSaysItIsLost() {
        // The intent carries only the id and title extras; id 2600001 gets a reply without
        // contents.
        Intent intent = new Intent().putExtra("id", "2600001").putExtra("title", "新青年");
        HomeJuZiDetailActivity detail = Robolectric.buildActivity(HomeJuZiDetailActivity.class, intent).setup().get();
        // Waits for any toast at all, since the empty-content message is shown only after the
        // reply.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("咦,内容丢失了...", ShadowToast.getTextOfLatestToast());
        // Voting still works and closes the screen even when the article has no contents.
        vote(detail);
    }

    @Test
    public void videosPageFromOneAndOpenThePlayer() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "视频");
        RecyclerView rv = list(tab, R.id.recyclerView, 10);
        assertEquals("新青年｜90后的创业故事", text(row(rv, 0), R.id.tv_name));
        picture(row(rv, 0).findViewById(R.id.img_cover));
        toEnd(rv);
        // One page end takes the list from 10 to 20 rows; row 9 is still the last item of the
        // first page.
        list(tab, R.id.recyclerView, 20);
        assertEquals("新青年｜大城市里的追梦人", text(row(rv, 9), R.id.tv_name));
        row(rv, 0);
        Screens.waitFor(() -> !rv.canScrollVertically(-1));
        drag(tab.findViewById(R.id.smartRefreshLayout), 300);
        list(tab, R.id.recyclerView, 10);
        Intent intent = click(main, row(rv, 0));
        assertEquals(VideoDetailJuZiActivity.class.getName(), intent.getComponent().getClassName());
        VideoDetailJuZiActivity detail = Robolectric.buildActivity(VideoDetailJuZiActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        JzvdStd player = detail.findViewById(R.id.jz_video);
        // The text and the player's data source are filled separately, so the wait covers both
        // before either is read.
        Screens.waitFor(() -> text(root, R.id.tv_content).length() > 0 && player.jzDataSource != null);
        assertEquals("新青年", text(root, R.id.tv_title));
        assertEquals("新青年｜90后的创业故事", text(root, R.id.tv_article_name));
        assertEquals("橘子君", text(root, R.id.tv_from));
        assertEquals("2019-09-20 10:30", text(root, R.id.tv_time));
        assertEquals("2600001人观看过", text(root, R.id.tv_watch_num));
        assertEquals("本期新青年带来「90后的创业故事」，精彩不容错过。", text(root, R.id.tv_content));
        // The player's URL is built from the same id shown in the watch count.
        assertEquals("http://v.happyjuzi.com/video/2600001.mp4", player.jzDataSource.getCurrentUrl());
        picture(player.thumbImageView);
        picture(root.findViewById(R.id.img_head));
        vote(detail);
    }

    @Test
    public void videoCategoriesPageTheirOwnVideos() {
        MainActivity main = Screens.main();
        // Index 8 is the last category page in this tab.
        View last = page(Screens.tab(main, "视频分类"), 8);
        RecyclerView rv = list(last, R.id.recyclerView, 10);
        assertEquals("推剧｜追剧清单", text(row(rv, 0), R.id.tv_name));
        toEnd(rv);
        list(last, R.id.recyclerView, 20);
        toEnd(rv);
        // The second page end adds a single item, so 20 becomes 21 and row 20 is that item.
        list(last, R.id.recyclerView, 21);
        assertEquals("推剧｜下饭情景喜剧（7）", text(row(rv, 20), R.id.tv_name));
        Intent intent = click(main, row(rv, 1));
        assertEquals(VideoDetailJuZiActivity.class.getName(), intent.getComponent().getClassName());
        // The video screen is keyed only by the id extra, here the one belonging to row 1.
        assertEquals("2600802", intent.getStringExtra("id"));
    }
}
