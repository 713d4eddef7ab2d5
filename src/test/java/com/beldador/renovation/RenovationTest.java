/*
 * Checks the renovation screens end to end. Each list is waited on until its first row is bound;
 * then rows are read, pictures are checked, and taps are followed into detail activities built
 * from the intents they started. Paging is tested by scrolling to the end and waiting for the
 * adapter count to go from ten to twenty. Failure paths run a pull once offline and once through
 * serverDown, which points http.proxyPort at a local server that answers 502. Each then checks
 * that a later pull still loads the second page.
 */
package com.beldador.renovation;

import static com.beldador.Screens.page;
import static com.beldador.Screens.picture;
import static com.beldador.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.conduit.adapter.Seachdapter;
import com.beldador.renovation.activity.CaseDetailActivity;
import com.beldador.renovation.activity.ColumnActivity;
import com.beldador.renovation.activity.ColumnDetailActivity;
import com.beldador.renovation.activity.EffectDetailActivity;
import com.beldador.renovation.activity.RenovationActivity;
import com.beldador.renovation.activity.SearchActivity;
import com.beldador.renovation.adapter.HomeVerticalListAdapter;
import com.beldador.renovation.been.HomeVerticalBeen;
import com.beldador.webview.StrategyWebViewActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

/** The renovation tabs 装修, 案例, 效果图, 攻略, the booking form of 个人中心 and the search of 管道. */
@RunWith(RobolectricTestRunner.class)
public class RenovationTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    /** The list under root, once its first row is shown. */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Rows bind only after the list's data arrives, so the list is returned once row 0 has a
        // view holder, and callers can read rows without waiting again.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    private static Intent open(Activity from, RecyclerView list, int position) {
        row(list, position).performClick();
        // Gives the intent the tap started, or null if it started none; reading it also removes it
        // from the activity's record.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Scrolls to the end and waits for the next page to be appended. */
    private static void loadMore(RecyclerView list, int count) {
        // 100000 pixels is past the end of every list here, so one call reaches the last row. The
        // wait then needs the exact new count, for example 20 after a first page of 10.
        list.scrollBy(0, 100000);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private static void twoColumns(RecyclerView grid) {
        View first = row(grid, 0), second = row(grid, 1);
        // Equal tops, with the second row further right, mean rows 0 and 1 sit side by side rather
        // than stacked.
        assertTrue(first.getTop() == second.getTop() && first.getLeft() < second.getLeft());
    }

    private static int photos(Intent intent) {
        ViewPager pager = Robolectric.buildActivity(EffectDetailActivity.class, intent).setup().get().findViewById(R.id.photoView);
        // The pager's adapter is only set once the activity has its photos, so counting pages
        // before this wait would meet a null adapter.
        Screens.waitFor(() -> pager.getAdapter() != null);
        return pager.getAdapter().getCount();
    }

    /** Waits for the toast, then forgets it, so that the next wait needs a new one. */
    private static void toast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Runs the action with the proxy answering every request with an error page, as a gateway whose server is down. */
    private static void serverDown(Runnable action) throws IOException {
        Screens.replies();
        // Idle pooled connections are closed first, so requests open fresh connections instead of
        // reusing ones made to the earlier proxy.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        // Port 0 lets the system pick a free loopback port; the port actually bound is read back
        // from getAddress below.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            // Every path gets the same 502 page with a fixed length, so each request through this
            // proxy ends in an error reply rather than a dropped connection.
            byte[] body = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(502, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        down.start();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(down.getAddress().getPort()));
        try {
            action.run();
        } finally {
            // The old port is put back in finally, so an assertion that fails inside the action
            // does not leave later tests aimed at the stopped server.
            System.setProperty("http.proxyPort", port);
            down.stop(0);
        }
    }

    /**
     * Pulls for the next page offline and then with the server down: each try toasts and ends, and
     * the next pull loads the page that follows the first.
     */
    private static void failedPullsThenTheNextPage(RecyclerView list, String firstOfNext) throws IOException {
        Runnable pull = () -> {
            // Scrolling back a little first moves the list off its end, so the scroll that follows
            // reaches the end again and asks for the page anew.
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            toast("请求失败,请稍候再试");
            Screens.replies();
        };
        // The same pull runs twice: once with no connection and once against the 502 server,
        // covering both a network failure and an error reply.
        Screens.offline(pull);
        serverDown(pull);
        list.scrollBy(0, -100);
        // The first page holds rows 0 to 9. A count of 20 with firstOfNext at row 10 proves that
        // the failed tries neither skipped nor repeated a page.
        loadMore(list, 20);
        assertEquals(firstOfNext, Screens.texts(row(list, 10)).get(0));
    }

    @Test
    public void homeShowsTheBannerAndPictureSetsThatOpenTheirPhotos() {
        MainActivity main = Screens.main();
        View home = Screens.tab(main, "装修");
        FrameLayout banner = home.findViewById(R.id.banner);
        ViewPager images = (ViewPager) banner.getChildAt(0);
        // The banner's first child is its ViewPager, and its two pages mean both banner entries
        // were loaded.
        assertEquals(2, images.getAdapter().getCount());
        picture(images.getChildAt(0));
        // The picture sets sit on the first page of the home pager; page 1 holds the posts.
        RecyclerView grid = list(page(home, 0), R.id.recyclerView);
        twoColumns(grid);
        assertEquals(Arrays.asList("客厅 · 现代简约", "现代简约客厅全屋套图"), Screens.texts(row(grid, 0)));
        picture(row(grid, 0).findViewById(R.id.img_cover));
        Intent intent = open(main, grid, 0);
        // The tapped set's id travels as a string extra, and the effect screen built from that
        // intent pages through all four of its photos.
        assertEquals("41001", intent.getStringExtra("id"));
        assertEquals(4, photos(intent));
    }

    @Test
    public void postsShowTheirPicturesLoadMoreAndOpenTheirBlocks() {
        MainActivity main = Screens.main();
        View home = Screens.tab(main, "装修");
        assertEquals(Arrays.asList("精选图片", "装友动态"), Screens.texts(home.findViewById(R.id.tablayout)));
        RecyclerView posts = list(page(home, 1), R.id.recycleView_vertical);
        assertEquals(Arrays.asList("小鹿的家", "2019-09-20", "晒晒我家刚装好的客厅"), Screens.texts(row(posts, 0)));
        for (int i = 0; i < 3; i++) {
            // the notes carry one, two and three pictures in turn
            View row = row(posts, i);
            picture(row.findViewById(R.id.img_user_head));
            picture(row.findViewById(i == 0 ? R.id.img_0 : i == 1 ? R.id.img_1 : R.id.img_2));
            // Row i holds i+1 pictures, so card_1 shows from the second note on and card_2 only on
            // the third. For example, at i = 1 card_1 is visible and card_2 is not.
            assertEquals(i >= 1, row.findViewById(R.id.card_1).getVisibility() == View.VISIBLE);
            assertEquals(i >= 2, row.findViewById(R.id.card_2).getVisibility() == View.VISIBLE);
        }
        loadMore(posts, 20);
        // Row 10 is the first note of the second page.
        assertEquals("阳光满屋", Screens.texts(row(posts, 10)).get(0));
        Intent intent = open(main, posts, 1);
        ColumnDetailActivity detail = Robolectric.buildActivity(ColumnDetailActivity.class, intent).setup().get();
        RecyclerView blocks = list(detail, R.id.recyclerView);
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertEquals("水电材料怎么选不踩坑", texts.get(0));
        assertTrue(texts.get(1).startsWith("水电材料怎么选不踩坑。"));
        // text, picture, text, picture, text
        assertEquals(5, blocks.getAdapter().getItemCount());
        // Row 3 is the second picture block in that order.
        picture(row(blocks, 3).findViewById(R.id.img_cover));
    }

    /** A row bound again to a note without pictures shows none of the last note's, and to a note with four the first three. */
    @Test
    public void reboundPostRowsShowNoPictureOrTheFirstThree() {
        RecyclerView posts = list(page(Screens.tab(Screens.main(), "装修"), 1), R.id.recycleView_vertical);
        HomeVerticalListAdapter adapter = (HomeVerticalListAdapter) posts.getAdapter();
        String four = "{url:'http://imgmall.tg.com.cn/luntan/2019/09/4.jpg'}";
        // One record with an empty image_list and one with four copies of a picture are parsed
        // with Gson. They are appended after the ten notes of the first page, landing at adapter
        // positions 10 and 11.
        adapter.addData(new Gson().fromJson("{records:[{image_list:[]},{image_list:[" + four + "," + four + "," + four + "," + four + "]}]}",
                HomeVerticalBeen.class).getRecords());
        // rows 0 and 2 show notes with one and three pictures
        BaseViewHolder one = (BaseViewHolder) posts.getChildViewHolder(row(posts, 0));
        BaseViewHolder three = (BaseViewHolder) posts.getChildViewHolder(row(posts, 2));
        // Row 2's first picture is checked before the rebind, so the null drawable afterwards
        // shows the old picture was cleared, not that none was ever set.
        picture(three.itemView.findViewById(R.id.img_0));
        // Binding these holders straight to positions 10 and 11 reuses views that already show
        // pictures, as a recycled row would.
        adapter.onBindViewHolder(three, 10);
        adapter.onBindViewHolder(one, 11);
        assertNull(((ImageView) three.itemView.findViewById(R.id.img_0)).getDrawable());
        // The hidden cards must be INVISIBLE rather than GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, three.itemView.findViewById(R.id.card_1).getVisibility());
        assertEquals(View.INVISIBLE, three.itemView.findViewById(R.id.card_2).getVisibility());
        assertEquals(View.VISIBLE, one.itemView.findViewById(R.id.card_2).getVisibility());
        // The four-picture note fills the third slot as well, so img_2 must show a picture.
        picture(one.itemView.findViewById(R.id.img_2));
    }

    @Test
    public void failedLoadMoreToastsAndTheNextTryLoads() throws IOException {
        MainActivity main = Screens.main();
        // Each tab's list checks its own first title of page two, so any list that loses its page
        // count after a failure is caught.
        failedPullsThenTheNextPage(list(page(Screens.tab(main, "装修"), 1), R.id.recycleView_vertical), "阳光满屋");
        failedPullsThenTheNextPage(list(Screens.tab(main, "案例"), R.id.recyclerView), "130㎡日式一室一厅，三口之家的舒适生活");
        failedPullsThenTheNextPage(list(page(Screens.tab(main, "效果图"), 0), R.id.recyclerView), "卫生间 · 日式");
        failedPullsThenTheNextPage(list(Screens.tab(main, "攻略"), R.id.recyclerView_strategy), "吊顶材料怎么选（2）");
    }

    /** With large text (a user's setting) a strip of fixed height cut each title's second line. */
    @Test
    @Config(fontScale = 1.3f)
    public void communitiesOpenTheirPagedPosts() {
        MainActivity main = Screens.main();
        RecyclerView strip = list(Screens.tab(main, "案例"), R.id.recycleView);
        View cell = row(strip, 0);
        assertEquals(Arrays.asList("装修日记\n本"), Screens.texts(cell));
        // With UNSPECIFIED specs the cell takes its full natural height. Being no taller than the
        // strip shows that both title lines fit at a font scale of 1.3.
        cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(cell.getMeasuredHeight() <= strip.getHeight());
        picture(row(strip, 0).findViewById(R.id.img_cover));
        Intent intent = open(main, strip, 1);
        assertEquals("60002", intent.getStringExtra("id"));
        ColumnActivity column = Robolectric.buildActivity(ColumnActivity.class, intent).setup().get();
        RecyclerView notes = list(column, R.id.recyclerView);
        assertEquals(Arrays.asList("小户型改造", "装修达人阿杰", "2019-09-20", "水电材料怎么选不踩坑"),
                Screens.texts(column.getWindow().getDecorView()).subList(0, 4));
        loadMore(notes, 20);
        // Position 19 is the last row after two pages of ten, so ids and titles from the appended
        // page must reach the tap.
        Intent post = open(column, notes, 19);
        assertEquals(ColumnDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(Arrays.asList("30098", "美缝颜色怎么选（5）"), Arrays.asList(post.getStringExtra("id"), post.getStringExtra("title")));
    }

    @Test
    public void casesLoadMoreAndOpenTheirDetail() {
        MainActivity main = Screens.main();
        RecyclerView grid = list(Screens.tab(main, "案例"), R.id.recyclerView);
        twoColumns(grid);
        assertEquals(Arrays.asList("60㎡现代简约两室一厅，收纳做到极致", "两室一厅 | 现代简约 | 60㎡", "王思远", "1000人看过"),
                Screens.texts(row(grid, 0)));
        picture(row(grid, 0).findViewById(R.id.img_cover));
        loadMore(grid, 20);
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class, open(main, grid, 0)).setup().get();
        RecyclerView effects = list(detail, R.id.recyclerView);
        // Waiting for more than one row makes sure row 1, whose picture is checked below, exists.
        Screens.waitFor(() -> effects.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("60㎡现代简约两室一厅，收纳做到极致", "60㎡", "现代简约", "两室一厅", "12万",
                "本案为60平米的两室一厅，设计师以现代简约风格打造，收纳做到极致。", "客厅", "客厅延续现代简约风格，配色简洁，兼顾收纳与采光。"),
                Screens.texts(detail.getWindow().getDecorView()).subList(0, 8));
        picture(detail.getWindow().getDecorView().findViewById(R.id.img_2d));
        picture(row(effects, 1).findViewById(R.id.img_cover));
    }

    @Test
    public void failedCaseRequestsToast() throws IOException {
        MainActivity main = Screens.main();
        RecyclerView grid = list(Screens.tab(main, "案例"), R.id.recyclerView);
        Intent intent = open(main, grid, 0);
        // While offline, both the grid's next page and a new case detail fail. Their two toasts
        // differ by one character, so each wait matches only its own message.
        Screens.offline(() -> {
            grid.scrollBy(0, 100000);
            toast("请求失败,请稍候再试");
            Robolectric.buildActivity(CaseDetailActivity.class, intent).setup();
            toast("请求失败,请稍后再试");
        });
        // Still 10 rows: the failed page appended nothing.
        assertEquals(10, grid.getAdapter().getItemCount());
        // Row 0 of the community strip gives the intent for ColumnActivity, whose first load is
        // then made to fail against the 502 server.
        Intent column = open(main, list(Screens.tab(main, "案例"), R.id.recycleView), 0);
        serverDown(() -> {
            Robolectric.buildActivity(ColumnActivity.class, column).setup();
            toast("请求失败,请稍候再试");
        });
    }

    @Test
    public void aCaseWithoutStyleOrFloorPlanShowsTheRest() {
        Intent intent = new Intent().putExtra("id", "50021");
        CaseDetailActivity detail = Screens.open(CaseDetailActivity.class, intent);
        Screens.waitFor(() -> detail.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() > 1);
        // The title is still filled in even though this case's detail has no style or floor plan.
        assertEquals("110㎡新中式两室一厅，收纳做到极致", Screens.texts(detail.findViewById(R.id.tv_title)).get(0));
    }

    @Test
    public void effectPagesSearchSingleAndMultiPictures() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "效果图");
        assertEquals(Arrays.asList("美图", "套图"), Screens.texts(tab.findViewById(R.id.tablayout)));
        String[] titles = {"现代简约客厅效果图", "现代简约客厅全屋套图"};
        for (int i = 0; i < 2; i++) {
            RecyclerView grid = list(page(tab, i), R.id.recyclerView);
            twoColumns(grid);
            assertEquals(Arrays.asList("客厅 · 现代简约", titles[i]), Screens.texts(row(grid, 0)));
            // The single-picture tab opens one photo and the set tab opens four.
            assertEquals(i == 0 ? 1 : 4, photos(open(main, grid, 0)));
        }
        // a picture that is gone has none to show, and its loading dialog closes all the same
        Screens.open(EffectDetailActivity.class, new Intent().putExtra("id", "40999"));
    }

    @Test
    public void guidesLoadMoreAndOpenTheLinkedPage() {
        MainActivity main = Screens.main();
        RecyclerView guides = list(Screens.tab(main, "攻略"), R.id.recyclerView_strategy);
        assertEquals(Arrays.asList("装修预算怎么做才不超支", "装修攻略组", "500人观看过"), Screens.texts(row(guides, 0)));
        picture(row(guides, 0).findViewById(R.id.img_cover));
        loadMore(guides, 20);
        Intent intent = open(main, guides, 0);
        assertEquals(StrategyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        StrategyWebViewActivity web = Robolectric.buildActivity(StrategyWebViewActivity.class, intent).setup().get();
        assertEquals("装修预算怎么做才不超支", Screens.texts(web.findViewById(R.id.tv_title)).get(0));
        // The guide opens in a WebView by URL, and ShadowWebView records that URL as the last one
        // loaded.
        assertEquals("http://zxtt.jia.com/strategy/article/70001.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void bookingNeedsPhoneThenStyleAndThenCloses() {
        MainActivity main = Screens.main();
        Screens.tab(main, "个人中心").findViewById(R.id.tv_renovation).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RenovationActivity form = Robolectric.buildActivity(RenovationActivity.class, intent).setup().get();
        View submit = form.findViewById(R.id.tv_report);
        // The form checks the phone first, then the style; each empty field stops the submit with
        // its own toast.
        submit.performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13800000000");
        submit.performClick();
        assertEquals("装修风格不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_content)).setText("北欧");
        ((EditText) form.findViewById(R.id.ed_areat)).setText("90");
        // The area is filled as well, though no toast here names it.
        submit.performClick();
        assertEquals("提交成功,我们会在稍后联系您", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFailedSearchPageLoadsOnTheNextPull() throws IOException {
        MainActivity main = Screens.main();
        Screens.tab(main, "管道").findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("PPR");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = list(search, R.id.recyclerView);
        Runnable pull = () -> {
            list.scrollBy(0, 100000);
            // The search list is scrolled to its end, then the refresh layout is dragged by -200
            // to ask for the next page.
            Screens.drag(search.findViewById(R.id.smartRefreshLayout), -200);
            Screens.replies();
        };
        Screens.offline(pull);
        // The same pull, back online, must load the page that failed.
        pull.run();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // getItem(10) is the first result of page two, so its product id shows the failed page was
        // asked for again, not skipped.
        assertEquals("4106", ((Seachdapter) list.getAdapter()).getItem(10).getProduct_id());
    }
}
