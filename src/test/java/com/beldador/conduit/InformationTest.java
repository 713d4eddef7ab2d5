/*
 * Robolectric tests for the industry news tab labelled 行业资讯 and the article detail it opens. The
 * tab is a tab strip over a ViewPager of fragments, one per category. Clicking each strip entry
 * must load that fragment's first 10 articles, reached through adapter.getItem(i). The last
 * category is then paged through a failed load, a second page and a one-article third page, and a
 * row opens InfrmationDetailActivity, whose texts are checked against BODY. Other tests cover a
 * fragment restored from saved state and an article id that returns nothing.
 */
package com.beldador.conduit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.conduit.activity.InfrmationDetailActivity;
import com.beldador.conduit.fragment.InformationFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * The full article body the detail screen must show; a list row shows the category name
     * followed by the start of this text, cut off with an ellipsis.
     */
    private static final String BODY = "随着城镇化建设持续推进，管道行业迎来新的发展机遇，产品质量和施工规范越来越受到重视。\n\n"
            + "业内人士建议，采购和施工时应选择符合国家标准的正规产品，并严格按照规范进行安装和验收。";

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    @Test
    public void everyPageListsItsCategoryPagedAndARowOpensTheArticle() throws IOException {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "行业资讯");
        // The strip entries are children of the TabLayout's first child, so strip.getChildAt(i) is
        // the tab for category i.
        ViewGroup strip = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tablayout)).getChildAt(0);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewpage)).getAdapter();
        String[][] pages = {{"最新", "管道行业年度发展报告发布"}, {"技术应用", "PPR管热熔连接技术要点"}, {"设备百科", "热熔机使用与保养"},
                {"管道百科", "常见塑料管材的区别"}, {"原料百科", "PPR原料的性能特点"}, {"施工技术", "给水管道安装流程"},
                {"国家标准", "冷热水用聚丙烯管道系统标准解读"}};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(Arrays.asList(pages[i][0]), Screens.texts(strip.getChildAt(i)));
            strip.getChildAt(i).performClick();
            // getItem returns the adapter's fragment for position i, and after the click its view
            // holds that category's list.
            RecyclerView rows = adapter.getItem(i).getView().findViewById(R.id.recyclerView);
            Screens.waitFor(() -> rows.getAdapter().getItemCount() == 10);
            // Each first row shows the title, the category name joined to the body's opening
            // words, the source and the date.
            assertEquals(Arrays.asList(pages[i][1], pages[i][0] + "｜随着城镇化建设持续推进，管道行业…", "中国管道网", "2019-09-20"),
                    Screens.texts(rows.getChildAt(0)));
        }
        View last = adapter.getItem(6).getView();
        RecyclerView rows = last.findViewById(R.id.recyclerView);
        Screens.picture(rows.getChildAt(0).findViewById(R.id.img_cover));
        // A load-more fails inside Screens.offline; the next one outside must still take the count
        // from 10 to 20.
        Screens.offline(() -> {
            CoduitHomeTest.loadMore(last);
            Screens.replies();
        });
        CoduitHomeTest.loadMore(last);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // page 3 holds one article, without a picture
        CoduitHomeTest.loadMore(last);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 21);
        Screens.row(rows, 20);

        Screens.row(rows, 0).performClick();
        Activity detail = Robolectric.buildActivity(InfrmationDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The body arrives asynchronously, so the test waits until tv_content is non-empty before
        // reading all texts.
        Screens.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_content)).length() > 0);
        assertEquals(Arrays.asList("咨询详情", "冷热水用聚丙烯管道系统标准解读", "中国管道网", "2019-09-20", BODY),
                Screens.texts(detail.findViewById(android.R.id.content)));
    }

    @Test
    public void pagesThatTheSystemRecreatesListTheirCategories() {
        MainActivity main = Screens.main();
        Screens.tab(main, "行业资讯");
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment information = null;
        // Keeps the last InformationFragment found among the manager's fragments.
        for (Fragment page : manager.getFragments()) {
            information = page instanceof InformationFragment ? page : information;
        }
        // a new instance with the saved state re-creates its pages as the system does
        InformationFragment recreated = new InformationFragment();
        recreated.setInitialSavedState(manager.saveFragmentInstanceState(information));
        // commitNow applies the swap at once, so the restored child fragments can be read right
        // after.
        manager.beginTransaction().remove(information).add(R.id.viewpage, recreated).commitNow();
        List<Fragment> pages = recreated.getChildFragmentManager().getFragments();
        // After restoration the child manager holds 2 page fragments, and each must load its own
        // 10 rows.
        assertEquals(2, pages.size());
        for (Fragment page : pages) {
            RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
            Screens.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        }
    }

    @Test
    public void anUnknownArticleKeepsOnlyTheRowsAuthorAndTime() {
        Intent intent = new Intent().putExtra("id", "1").putExtra("auther", "中国管道网").putExtra("time", "2019-09-20");
        Activity detail = Robolectric.buildActivity(InfrmationDetailActivity.class, intent).setup().get();
        // No visible change marks the end of this load, so the test waits until OkHttp's
        // dispatcher has no running calls and then idles the main looper to run the response
        // callbacks.
        Screens.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the fixed title and the author and time from the intent remain; no article title or
        // body is added.
        assertEquals(Arrays.asList("咨询详情", "中国管道网", "2019-09-20"), Screens.texts(detail.findViewById(android.R.id.content)));
    }
}
