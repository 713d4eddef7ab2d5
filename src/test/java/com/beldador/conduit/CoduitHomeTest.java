/*
 * Robolectric tests for the pipe home tab labelled 管道 and the screens it opens: banner web pages,
 * product detail, the "more" product list and the keyword search screen. The home grid shows 8
 * products per page and the "more" and search lists show 10. Load-more and pull-down go through
 * the helpers loadMore and refresh, which CoduitClassifyTest and InformationTest also call.
 * Several tests run a load inside Screens.offline and then check that the next load still fetches
 * the page that failed. Screens.freshGlide runs before each test.
 */
package com.beldador.conduit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.conduit.activity.CoduitDetailActivity;
import com.beldador.conduit.activity.MoreGoodsListActivity;
import com.beldador.conduit.adapter.ConduitHomeListAdapter;
import com.beldador.conduit.adapter.MOreGoodsListAdapter;
import com.beldador.renovation.activity.SearchActivity;
import com.beldador.webview.LoadUrlWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CoduitHomeTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    @Test
    public void homeShowsBannerHeadlinesAndProductsAndAppendsTheNextPage() throws IOException {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "管道");
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // 8 rows is the home grid's first page; the load-more later brings it to 16.
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 8);
        assertTrue(Screens.texts(page).contains("管道行业年度发展报告发布"));
        assertEquals(Arrays.asList("联塑 PPR管 DN20", "厂家直销 量大从优"), Screens.texts(grid.getChildAt(0)));
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // Banner pages in display order, each paired with the product id at the end of the URL it
        // opens.
        String[] ids = {"36", "28", "20", "22"};
        Intent web = null;
        for (int i = 0; i < ids.length; i++) {
            banner.setCurrentItem(i, false);
            // Idling the main looper lets the page switch and layout finish before child positions
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < banner.getChildCount(); j++) {
                ImageView image = (ImageView) banner.getChildAt(j);
                // The page on screen is the child whose left edge equals the pager's scroll
                // offset; only that one is clicked, so each pass records one intent.
                if (image.getLeft() == banner.getScrollX()) {
                    Screens.picture(image);
                    image.performClick();
                }
            }
            web = shadowOf(main).getNextStartedActivity();
            assertEquals("http://web.conduit.example/?g=app&m=apps&a=product_detail&id=" + ids[i], web.getStringExtra("url"));
        }
        // The intent from the last banner page is opened, and the web view must be titled 详情 and
        // load exactly that URL.
        Activity shown = Robolectric.buildActivity(LoadUrlWebViewActivity.class, web).setup().get();
        assertEquals(Arrays.asList("详情"), Screens.texts(shown.findViewById(R.id.tv_title)));
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl());

        // A load-more fails inside Screens.offline; the next one must still append page 2, whose
        // first item at index 8 is the 铜球阀 product.
        Screens.offline(() -> {
            loadMore(page);
            Screens.replies();
        });
        loadMore(page);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 16);
        assertEquals("联塑 铜球阀 DN20", ((ConduitHomeListAdapter) grid.getAdapter()).getItem(8).getTitle());
    }

    @Test
    public void productOpensItsDetail() {
        MainActivity main = Screens.main();
        RecyclerView grid = Screens.tab(main, "管道").findViewById(R.id.recyclerView);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 8);
        grid.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(CoduitDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.picture(detail.findViewById(R.id.img_logo));
        assertEquals(Arrays.asList("联塑 PPR管 DN20", "联塑 PPR管 DN20", "¥92.00                原价110.40", "2000", "30",
                "广东华塑管业有限公司", "专业生产PPR、PE、PVC管材管件，年产能五万吨。"), Screens.texts(detail.findViewById(android.R.id.content)));
        // The detail banner holds 3 pictures.
        assertEquals(3, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The detail web view loads the product page for id 4101, the first product in the grid.
        assertEquals("http://web.conduit.example/?g=app&m=apps&a=product_detail&id=4101",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void moreListsAllProductsPagedAndSearches() {
        MainActivity main = Screens.main();
        Screens.tab(main, "管道").findViewById(R.id.tv_more).performClick();
        Activity more = Robolectric.buildActivity(MoreGoodsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = more.findViewById(R.id.recyclerView);
        MOreGoodsListAdapter adapter = (MOreGoodsListAdapter) list.getAdapter();
        // The "more" list pages 10 at a time: 10 rows, then 20 after one load-more.
        Screens.waitFor(() -> adapter.getItemCount() == 10);
        loadMore(more.getWindow().getDecorView());
        Screens.waitFor(() -> adapter.getItemCount() == 20);

        search(more, "伟星");
        // A search replaces the 20 rows with its first 10 matches.
        Screens.waitFor(() -> adapter.getItemCount() == 10);
        for (int i = 0; i < 10; i++) {
            assertTrue(adapter.getItem(i).getTitle().startsWith("伟星 "));
        }
        Screens.row(list, 0).performClick();
        // A tapped row passes its product id, read here from the adapter, as the "id" extra.
        assertEquals(adapter.getItem(0).getProduct_id(), shadowOf(more).getNextStartedActivity().getStringExtra("id"));

        search(more, "钛合金");
        Screens.waitFor(() -> "没搜到相关产品,请换个关键词".equals(ShadowToast.getTextOfLatestToast()));
        // With no match, the toast shows and the previous 10 rows stay.
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void moreSearchAfterAFailedLoadPagesOnThroughItsMatches() throws IOException {
        // A one-slot array lets the lambda hand back the activity, because Java lambdas can only
        // capture effectively final locals.
        Activity[] more = new Activity[1];
        // The activity is built offline, so its first load fails; the search and the load-more
        // after it must still page through the matches as ids 6101 to 6120.
        Screens.offline(() -> {
            more[0] = Robolectric.buildActivity(MoreGoodsListActivity.class).setup().get();
            Screens.replies();
        });
        MOreGoodsListAdapter adapter = (MOreGoodsListAdapter) ((RecyclerView) more[0].findViewById(R.id.recyclerView)).getAdapter();
        search(more[0], "热熔机");
        Screens.waitFor(() -> adapter.getItemCount() == 10);
        loadMore(more[0].getWindow().getDecorView());
        Screens.waitFor(() -> adapter.getItemCount() == 20);
        for (int i = 0; i < 20; i++) {
            assertEquals(String.valueOf(6101 + i), adapter.getItem(i).getProduct_id());
        }
    }

    @Test
    public void moreSearchStartsAtPageOneAndEachPullWithAKeywordRefreshes() {
        Activity more = Robolectric.buildActivity(MoreGoodsListActivity.class).setup().get();
        View root = more.getWindow().getDecorView();
        MOreGoodsListAdapter adapter = (MOreGoodsListAdapter) ((RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter();
        Screens.replies();
        search(more, "伟星");
        Screens.replies();
        loadMore(root);
        Screens.waitFor(() -> adapter.getItemCount() == 20);
        // After the first search reached 20 rows, a second keyword must reset the list to 10 rows
        // starting at 6101.
        search(more, "热熔机");
        Screens.replies();
        assertEquals(10, adapter.getItemCount());
        assertEquals("6101", adapter.getItem(0).getProduct_id());

        // The first refresh, with 热熔机 still in the box, is allowed to finish; after the box
        // changes to 伟星, the second refresh must show 伟星 products first.
        refresh(root);
        Screens.replies();
        ((EditText) more.findViewById(R.id.ed_search)).setText("伟星");
        refresh(root);
        Screens.waitFor(() -> adapter.getItem(0).getTitle().startsWith("伟星 "));
    }

    @Test
    public void searchNeedsAKeywordThenListsMatchesFromPageOne() {
        MainActivity main = Screens.main();
        Screens.tab(main, "管道").findViewById(R.id.tv_search).performClick();
        Activity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A blank keyword only shows the toast 请输入关键字.
        search(search, " ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        RecyclerView list = search.findViewById(R.id.recyclerView);
        search(search, "PPR");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The texts of the first search row, in layout order.
        assertEquals(Arrays.asList("联塑 PPR管 DN20", "厂家直销 量大从优", "30", "面议或电话交流"), Screens.texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        assertEquals("4101", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
        loadMore(search.getWindow().getDecorView());
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // A new keyword after two pages have loaded resets the list to 10 rows.
        search(search, "智能水表");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /**
     * Types the keyword into ed_search and clicks tv_search; both searching screens in these tests
     * use these ids.
     */
    private static void search(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.ed_search)).setText(keyword);
        activity.findViewById(R.id.tv_search).performClick();
    }

    /** Scrolls the list to its end and pulls up there, as a user reaching the end does. */
    static void loadMore(View root) {
        ((RecyclerView) root.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        // A negative offset drags upward, the pull-up gesture at the end of the list; the
        // 100000-pixel scroll before it is far larger than these lists, so it reaches the end.
        Screens.drag(root.findViewById(R.id.smartRefreshLayout), -200);
    }

    /** Scrolls the list to its top and pulls down there. */
    static void refresh(View root) {
        ((RecyclerView) root.findViewById(R.id.recyclerView)).scrollBy(0, -100000);
        // A positive offset drags downward, the pull-to-refresh gesture at the top.
        Screens.drag(root.findViewById(R.id.smartRefreshLayout), 200);
    }
}
