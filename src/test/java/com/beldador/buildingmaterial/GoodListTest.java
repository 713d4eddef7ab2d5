/*
 * Robolectric tests for the goods list reached from the tab labelled 建材 in the main activity. Each
 * test opens the list through open(), which clicks a view on that tab, checks that the click asked
 * for GoodListActivity, builds that activity from the captured intent and waits for the first 20
 * rows. names() reads product names from the list's BaseQuickAdapter, so assertions cover every
 * loaded row and not only the ones on screen. The tests then drive category filtering, keyword
 * search, load-more and pull-down, and check the rows or the started intents.
 */
package com.beldador.buildingmaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.buildingmaterial.activity.BuildingGoodsDetailActivity;
import com.beldador.buildingmaterial.activity.GoodListActivity;
import com.beldador.buildingmaterial.been.BuildingHomeBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodListTest {

    /**
     * Screens.stub runs once for the class, before the first test builds any activity through
     * Screens.
     */
    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    /** Clicks the view on the 建材 tab and opens the GoodListActivity it asks for. */
    private static GoodListActivity open(int id) {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "建材");
        View target = page.findViewById(id);
        // The banner view is a container, so the click goes to the first child of the ViewPager
        // that is its child 0.
        if (id == R.id.banner) {
            target = ((ViewPager) ((ViewGroup) target).getChildAt(0)).getChildAt(0);
        }
        target.performClick();
        // The click only records a start request on the main activity, so the test pops that
        // intent and builds the list activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        GoodListActivity activity = Robolectric.buildActivity(GoodListActivity.class, intent).setup().get();
        // 20 rows is one full first page, so every caller starts from a loaded first page.
        Screens.waitFor(() -> names(activity).size() == 20);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        // The loop reads items through getItem rather than child views, so rows outside the
        // visible area are included.
        BaseQuickAdapter<BuildingHomeBeen.DataBeanX.DataBean, ?> adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(adapter.getItem(i).getName());
        }
        return out;
    }

    @Test
    public void moreAndBannerListAllGoods() {
        // Both the "more" text and the first banner page must open the unfiltered list, whose
        // first two rows are fixed.
        for (int id : new int[]{R.id.tv_more, R.id.banner}) {
            List<String> names = names(open(id));
            assertEquals("马可波罗 抛光砖 800×800 CZ-0001", names.get(0));
            assertEquals("九牧 智能马桶 WY-0101", names.get(1));
        }
    }

    @Test
    public void categoryButtonListsThatCategoryAndOpensAProduct() {
        GoodListActivity activity = open(R.id.tv_building_3);
        // Every row must contain " DB-", which shows that the third category button filtered the
        // list.
        for (String name : names(activity)) {
            assertTrue(name, name.contains(" DB-"));
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Tapping the first row must open the product detail with its id and a price formatted
        // with two decimals.
        Screens.row(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuildingGoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("20201", intent.getStringExtra("id"));
        assertEquals("89.00", intent.getStringExtra("price"));
    }

    @Test
    public void searchListsMatchesAndAMissShowsAToast() {
        GoodListActivity activity = open(R.id.tv_more);
        EditText keyword = activity.findViewById(R.id.ed_good_name);
        keyword.setText("智能马桶");
        activity.findViewById(R.id.tv_search).performClick();
        // The keyword has 7 matches, fewer than a page, so the list shrinks from 20 rows to 7.
        Screens.waitFor(() -> names(activity).size() == 7);
        for (String name : names(activity)) {
            assertTrue(name, name.contains("智能马桶"));
        }
        keyword.setText("没有这种东西");
        activity.findViewById(R.id.tv_search).performClick();
        // A keyword with no match shows this toast and leaves the previous 7 rows in place.
        Screens.waitFor(() -> "没找到该商品信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, names(activity).size());
        // load-more pages the search shown, also after a miss
        keyword.setText("CZ-");
        activity.findViewById(R.id.tv_search).performClick();
        Screens.waitFor(() -> names(activity).size() == 20);
        keyword.setText("没有这种东西");
        activity.findViewById(R.id.tv_search).performClick();
        // Letting the missed search complete first means the load-more below runs after the miss.
        Screens.replies();
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        // 40 rows that all contain "CZ-" show that the next page came from the last search with
        // matches, not from the missed keyword.
        Screens.waitFor(() -> names(activity).size() == 40);
        for (String name : names(activity)) {
            assertTrue(name, name.contains("CZ-"));
        }
    }

    @Test
    public void afterFailedPagesEndAppendsTheNextPageAndPullDownReloadsTheFirst() throws IOException {
        GoodListActivity activity = open(R.id.tv_more);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Inside Screens.offline the test tries a load-more at the end and then a pull-down at the
        // top; after the block, the next load-more must still append page 2.
        Screens.offline(() -> {
            list.scrollBy(0, 100000);
            Screens.replies();
            list.scrollToPosition(0);
            Screens.waitFor(() -> !list.canScrollVertically(-1));
            Screens.drag(activity.findViewById(R.id.smartRefreshLayout), 300);
            Screens.replies();
        });
        list.scrollBy(0, 100000);
        Screens.waitFor(() -> names(activity).size() == 40);
        // With 20 rows per page, index 20 is the first row of page 2, so this name shows that the
        // failed attempts did not skip a page.
        assertEquals("马可波罗 大理石瓷砖 750×1500 CZ-0005", names(activity).get(20));
        list.scrollToPosition(0);
        Screens.waitFor(() -> !list.canScrollVertically(-1));
        // A pull-down at the top replaces the 40 rows with the first page's 20.
        Screens.drag(activity.findViewById(R.id.smartRefreshLayout), 300);
        Screens.waitFor(() -> names(activity).size() == 20);
    }
}
