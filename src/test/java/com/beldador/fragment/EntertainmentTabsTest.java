/*
 * Robolectric tests for three entertainment tabs of the main activity. Static helpers wait for a
 * list to reach a row count, read a TextView, click a view and capture the intent the main
 * activity was asked to start, and open a LoadUrlWebViewActivity from such an intent to check its
 * title and loaded URL. The channel list mixes three row types and pages 50 rows at a time, while
 * the 活动 list pages 5. The tests check focus headers, row contents, paging, pull-down reload and
 * the fallback icon for rows without a picture.
 */
package com.beldador.fragment;

import static com.beldador.Screens.drag;
import static com.beldador.Screens.page;
import static com.beldador.Screens.picture;
import static com.beldador.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.adapter.HomeListdapter;
import com.beldador.fragment.yule.SubclassFragment;
import com.beldador.webview.LoadUrlWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 娱乐, 活动 and 娱乐新闻 (app.htaiyule.com and v.juhe.cn). */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentTabsTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    static RecyclerView list(View page, int id, int rows) {
        RecyclerView rv = page.findViewById(id);
        // The null check lets the wait begin before the list has an adapter; it ends only at
        // exactly this row count.
        Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks a view and returns the intent the main activity was asked to start. */
    static Intent click(MainActivity main, View v) {
        v.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Scrolls the list to its end, where the refresh layout asks for the next page. */
    static void toEnd(RecyclerView rv) {
        rv.scrollBy(0, 1000000);
    }

    static void assertWebPage(Intent intent, String url, String title) {
        assertEquals(LoadUrlWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the web activity from the intent, then reads the title from tv_title and the URL
        // from the web view's last loaded address.
        LoadUrlWebViewActivity web = Robolectric.buildActivity(LoadUrlWebViewActivity.class, intent).setup().get();
        assertEquals(title, text(web.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void channelShowsFocusAndThreeRowTypesThatOpenTheirPages() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "娱乐");
        // Page 1 of the channel pager is checked for its own focus title first, then page 0.
        View film = page(tab, 1);
        Screens.waitFor(() -> text(film, R.id.tv_name).equals("国庆档新片定档，动画电影扎堆上映"));
        View home = page(tab, 0);
        Screens.waitFor(() -> text(home, R.id.tv_name).equals("暑期档收官：十部影片刷新观影纪录"));
        picture(home.findViewById(R.id.img_cover));
        RecyclerView rv = list(home, R.id.recyclerView, 50);
        String[] titles = {"暑期档票房盘点", "年度音乐节阵容公布", "热门综艺收视排行"};
        // Rows 0 to 2 have view types 0 to 2 in order, and their times count down: type 0 gives
        // "2019-09-20 09:00" and type 2 gives "2019-09-20 07:00".
        for (int type = 0; type < 3; type++) {
            View row = row(rv, type);
            assertEquals(type, rv.getChildViewHolder(row).getItemViewType());
            assertEquals(titles[type], text(row, R.id.tv_title));
            assertEquals("2019-09-20 0" + (9 - type) + ":00", text(row, R.id.tv_date));
        }
        // Row 1, of view type 1, holds three pictures, and each is checked.
        View three = row(rv, 1);
        for (int id : new int[]{R.id.img_cover, R.id.img_cover1, R.id.img_cover2}) {
            picture(three.findViewById(id));
        }
        // The focus picture opens its page titled with the focus title, and row 1 opens its
        // article page.
        assertWebPage(click(main, home.findViewById(R.id.img_cover)), "http://app.htaiyule.com/cms/focus/01-01.html", "暑期档收官：十部影片刷新观影纪录");
        assertWebPage(click(main, row(rv, 1)), "http://app.htaiyule.com/cms/info/01-01/1.html", "年度音乐节阵容公布");
    }

    @Test
    public void channelEndAddsNextPageAndPullDownReloadsFirst() {
        View home = page(Screens.tab(Screens.main(), "娱乐"), 0);
        RecyclerView rv = list(home, R.id.recyclerView, 50);
        toEnd(rv);
        // Reaching the end appends page 2, making 100 rows, with row 50 the first of the new page.
        list(home, R.id.recyclerView, 100);
        assertEquals("暑期档票房盘点", title(rv, 0));
        assertEquals("暑期档票房盘点（11）", title(rv, 50));
        rv.scrollToPosition(0);
        Screens.waitFor(() -> !rv.canScrollVertically(-1));
        // Once at the top, a 300-pixel pull reloads only the first 50 rows.
        drag(home.findViewById(R.id.smartRefreshLayout), 300);
        list(home, R.id.recyclerView, 50);
        assertEquals("暑期档票房盘点", title(rv, 0));
    }

    private static String title(RecyclerView rv, int position) {
        // Reads the title from the adapter's item, so rows that are not laid out can be checked
        // too.
        return ((HomeListdapter) rv.getAdapter()).getItem(position).getContentBean().getInfoTitle();
    }

    @Test
    public void channelWithoutFocusLeavesTheHeaderBlank() {
        MainActivity main = Screens.main();
        // Channel 07 is added straight into the activity's content view; with no focus item, its
        // header name stays empty.
        SubclassFragment channel = SubclassFragment.getInstance("07");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        Screens.replies();
        assertEquals("", text(channel.getView(), R.id.tv_name));
    }

    @Test
    public void activitiesComeFiveAPageAppendedUntilPullDown() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "活动");
        // 活动 pages 5 rows at a time: 5 rows, then 10 after reaching the end, and back to 5 after a
        // pull-down.
        RecyclerView rv = list(tab, R.id.news_recyclerview, 5);
        assertEquals("观影团招募：免费看新片", text(row(rv, 0), R.id.tv_name));
        picture(row(rv, 0).findViewById(R.id.img_cover));
        toEnd(rv);
        list(tab, R.id.news_recyclerview, 10);
        assertEquals("暑期亲子电影周", text(row(rv, 5), R.id.tv_name));
        rv.scrollToPosition(0);
        Screens.waitFor(() -> !rv.canScrollVertically(-1));
        drag(tab.findViewById(R.id.smartRefreshLayout), 300);
        list(tab, R.id.news_recyclerview, 5);
        // An activity row opens its picture address in the web view, titled with the activity's
        // name.
        assertWebPage(click(main, row(rv, 1)), "http://img.htaiyule.com/act/2.jpg", "音乐节门票抽奖");
    }

    @Test
    public void entertainmentNewsRowsOpenTheirPages() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "娱乐新闻");
        assertEquals("娱乐消息", text(tab, R.id.tv_title));
        RecyclerView rv = list(tab, R.id.recyclerView, 5);
        View row = row(rv, 0);
        assertEquals("电影节开幕，众多新片亮相红毯", text(row, R.id.tv_name));
        assertEquals("娱乐快报", text(row, R.id.tv_content));
        assertEquals("2019-09-20 10:12", text(row, R.id.tv_date));
        picture(row.findViewById(R.id.img_cover));
        assertWebPage(click(main, row), "http://mini.eastday.com/mobile/yule1.html", "电影节开幕，众多新片亮相红毯");
    }

    @Test
    public void rowsWithoutPictureShowTheIcon() {
        MainActivity main = Screens.main();
        RecyclerView rv = list(page(Screens.tab(main, "娱乐"), 0), R.id.recyclerView, 50);
        // Row 9 has no picture and shows ic_launcher, while row 4 of the 活动 list shows licai.
        assertEquals("秋季新剧抢先看（2）", text(row(rv, 9), R.id.tv_title));
        assertEquals(R.mipmap.ic_launcher, icon(row(rv, 9)));
        RecyclerView act = list(Screens.tab(main, "活动"), R.id.news_recyclerview, 5);
        assertEquals(R.mipmap.licai, icon(row(act, 4)));
        // tapping it opens its page with an empty address instead of crashing
        assertEquals("", click(main, row(act, 4)).getStringExtra("url"));
    }

    private static int icon(View row) {
        // Robolectric's shadow reports the resource id that the ImageView's drawable was created
        // from.
        return shadowOf(((ImageView) row.findViewById(R.id.img_cover)).getDrawable()).getCreatedFromResId();
    }
}
