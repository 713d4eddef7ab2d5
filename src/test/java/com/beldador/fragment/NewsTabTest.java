/*
 * Checks the 资讯 tab's 娱乐 and 时尚 pages, their rows opening WebActivity, and a WangzFragment whose
 * reply carries another reason. It also runs lifecycle checks over several tabs: detaching and
 * reattaching a tab's fragment, and rebuilding a page from its class name and arguments as the
 * system does. tab maps a selected tab's view back to its fragment by view identity. counts
 * reduces a tab to its pager and banner sizes so the views before and after a rebuild can be
 * compared.
 */
package com.beldador.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.webview.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Test
    public void pagesListTheirHeadlinesAndRowsOpenWebActivity() {
        MainActivity main = Screens.main();
        ViewPager pager = Screens.tab(main, "资讯").findViewById(R.id.viewpage);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals("娱乐", pages.getPageTitle(0));
        assertEquals("时尚", pages.getPageTitle(1));
        RecyclerView yule = pages.getItem(0).getView().findViewById(R.id.recyclerView);
        RecyclerView shishang = pages.getItem(1).getView().findViewById(R.id.recyclerView);
        // Item counts can be reached before the needed rows are bound, so the wait also requires
        // the two view holders to exist.
        Screens.waitFor(() -> yule.getAdapter().getItemCount() == 5 && shishang.getAdapter().getItemCount() == 5
                && yule.findViewHolderForAdapterPosition(0) != null && shishang.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Arrays.asList("电影节开幕，众多新片亮相红毯", "娱乐快报", "2019-09-20 10:12"),
                Screens.texts(yule.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(Arrays.asList("五款经典包袋值得入手", "潮流指南", "2019-09-20 08:30"),
                Screens.texts(shishang.findViewHolderForAdapterPosition(1).itemView));

        // Row 1 of the 时尚 page is clicked and its intent launched by hand to check WebActivity.
        shishang.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // WebActivity's only text is the article title; the page itself is checked through the URL
        // the WebView shadow last loaded.
        assertEquals(Arrays.asList("五款经典包袋值得入手"), Screens.texts(web.findViewById(android.R.id.content)));
        assertEquals("http://mini.eastday.com/mobile/shishang2.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void replyWithOtherReasonLeavesTheList() {
        MainActivity main = Screens.main();
        WangzFragment other = WangzFragment.getInstance("http://v.juhe.cn/toutiao/index?type=keji&key=YOUR_JUHE_KEY");
        // The fragment is added straight to the content frame, outside any tab.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commitNow();
        // The latest dialog is the loading dialog; its closing marks that the reply has been
        // handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> !loading.isShowing());
        RecyclerView list = other.getView().findViewById(R.id.recyclerView);
        // A reply with another reason must leave the list empty rather than fill it.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Selects the tab and returns its fragment. */
    private static Fragment tab(MainActivity main, String title) {
        View view = Screens.tab(main, title);
        // The fragment is found by comparing its root view with the selected tab's view by
        // identity; if none matches, an AssertionError names the title.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() == view) {
                return f;
            }
        }
        throw new AssertionError(title);
    }

    /** The page count of the tab's pager and the picture count of its banner (-1 where it has none). */
    private static List<Integer> counts(View tab) {
        View pager = tab.findViewById(R.id.viewpage);
        View banner = tab.findViewById(R.id.banner);
        // -1 separates a missing pager or banner from one whose adapter holds 0 items.
        return Arrays.asList(pager == null ? -1 : ((ViewPager) pager).getAdapter().getCount(),
                banner == null ? -1 : ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void tabsRebuildingTheirViewKeepTheirPagesAndBanners() {
        MainActivity main = Screens.main();
        FragmentManager fm = main.getSupportFragmentManager();
        for (String title : new String[]{"电影", "资讯", "娱乐", "橘子", "视频分类", "微影"}) {
            Fragment tab = tab(main, title);
            // Screens.replies is called before each measurement, so both counts are taken at the
            // same point.
            Screens.replies();
            List<Integer> before = counts(tab.getView());
            // Detach then attach destroys and rebuilds the view while keeping the fragment
            // instance, so counts are read from the new view.
            fm.beginTransaction().detach(tab).commitNow();
            fm.beginTransaction().attach(tab).commitNow();
            Screens.replies();
            // The title is the message, so a failure names the tab that lost pages or banner
            // pictures.
            assertEquals(title, before, counts(tab.getView()));
        }
    }

    @Test
    public void pagesTheSystemRecreatesLoadWhatTheirTabGaveThem() {
        MainActivity main = Screens.main();
        String[] titles = {"资讯", "时尚", "娱乐", "橘子", "视频分类", "微影"};
        // Expected row counts of each tab's first list, in the same order as titles.
        int[] rows = {5, 7, 50, 10, 10, 5};
        for (int t = 0; t < titles.length; t++) {
            Fragment page = tab(main, titles[t]);
            ViewPager pager = page.getView().findViewById(R.id.viewpage);
            // For tabs holding a pager, the rebuilt fragment is the first page instead of the tab
            // container.
            if (pager != null) {
                page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            }
            // as the system does it: the empty constructor, then the arguments the fragment had
            Fragment again = Fragment.instantiate(main, page.getClass().getName(), page.getArguments());
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
            // The rebuilt fragment must fill its list to the same count, so its arguments alone
            // must hold everything it loads.
            EntertainmentTabsTest.list(again.getView(), R.id.recyclerView, rows[t]);
        }
    }
}
