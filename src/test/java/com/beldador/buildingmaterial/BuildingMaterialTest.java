/*
 * Robolectric tests of the 选材 tab, whose inner pager holds five theme pages, each a list of posts
 * loaded page by page from the stub server. They check each theme's first row, that a rebuilt view
 * and a page re-created from its class name and arguments keep their theme, that reaching the end
 * appends the next page, that recycled rows show each post's own pictures, and that a failed
 * load-more shows a toast and can be retried. Glide is reset only in the picture test, the one
 * that waits for pictures.
 */
package com.beldador.buildingmaterial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.buildingmaterial.been.BuildingMateriaHomeBeen;
import com.beldador.buildingmaterial.fragment.BuildingMaterialFragment;
import com.beldador.renovation.activity.ColumnDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class BuildingMaterialTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    /** The list of the 选材 tab's page at the given position, once its first rows are shown. */
    private static RecyclerView page(MainActivity main, int position) {
        // Selects the tab, then the inner page, and waits until row 0 is bound so callers can read
        // it at once.
        RecyclerView list = Screens.page(Screens.tab(main, "选材"), position).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<BuildingMateriaHomeBeen.RecordsBean, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<BuildingMateriaHomeBeen.RecordsBean, ?>) list.getAdapter();
    }

    @Test
    public void eachPageListsItsThemesPosts() {
        MainActivity main = Screens.main();
        ViewPager pager = Screens.tab(main, "选材").findViewById(R.id.viewpage);
        String[] titles = {"推荐", "选材", "瓷砖", "家电", "地板"};
        String[] first = {"晒晒我家刚装好的客厅", "水电材料怎么选不踩坑", "客厅瓷砖选亮面还是哑光", "洗碗机用了一年的感受", "实木地板保养心得"};
        String[] users = {"小鹿的家", "装修达人阿杰", "木子设计", "北漂的小窝", "阳光满屋"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
            View row = page(main, i).findViewHolderForAdapterPosition(0).itemView;
            // Each row shows exactly user, date and title, in that order; every first post carries
            // the same date.
            assertEquals(Arrays.asList(users[i], "2019-09-20", first[i]), Screens.texts(row));
        }
    }

    @Test
    public void aRebuiltViewAndARecreatedPageKeepTheirThemes() {
        MainActivity main = Screens.main();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.getFragments().stream().filter(f -> f instanceof BuildingMaterialFragment).findFirst().get();
        // Detaching and attaching destroys and rebuilds the fragment's view, and with it the inner
        // pager.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        ViewPager pager = home.getView().findViewById(R.id.viewpage);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("客厅瓷砖选亮面还是哑光", adapter(page(main, 2)).getItem(0).getTitle());
        // the system re-creates a page from its class name and arguments
        Fragment old = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // The new instance gets only the old page's class name and arguments, so it can find its
        // theme only through the arguments; then it must load the same first ten posts.
        Fragment again = Fragment.instantiate(main, old.getClass().getName(), old.getArguments());
        fm.beginTransaction().add(again, null).commitNow();
        RecyclerView list = again.getView().findViewById(R.id.recyclerView);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("客厅瓷砖选亮面还是哑光", adapter(list).getItem(0).getTitle());
    }

    @Test
    public void endAppendsTheNextPageAndARowOpensThePost() {
        MainActivity main = Screens.main();
        RecyclerView list = page(main, 0);
        // Row 0 opens ColumnDetailActivity with the post's id and title as extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("30001", intent.getStringExtra("id"));
        assertEquals("晒晒我家刚装好的客厅", intent.getStringExtra("title"));
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end triggers the load of the next page: ten rows become twenty,
        // and item 10 is the first post of page two.
        list.scrollBy(0, 100000);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("小户型也能有大收纳（3）", adapter(list).getItem(10).getTitle());
    }

    @Test
    public void reusedRowsShowEachPostsPictures() {
        Screens.freshGlide();
        RecyclerView list = page(Screens.main(), 0);
        for (int i = 0; i < 10; i++) {
            View row = Screens.row(list, i);
            // The first picture is counted without a check, so the assertion expects each of the
            // ten posts to have one to three pictures, e.g. both extra cards visible means three.
            int shown = 1;
            for (int card : new int[]{R.id.card_1, R.id.card_2}) {
                shown += row.findViewById(card).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals("row " + i, adapter(list).getItem(i).getImage_list().size(), shown);
        }
        // a row that shows three pictures, bound again to a post without any
        View row = Screens.row(list, 7);
        // Waits until row 7's first picture has been set, so the rebind below must clear a picture
        // that is really there.
        Screens.picture(row.findViewById(R.id.img_0));
        adapter(list).setNewData(new Gson().fromJson("{records:[{title:'无图',image_list:[]}]}", BuildingMateriaHomeBeen.class).getRecords());
        // Rebinding the same holder at position 0 to a post with no pictures must clear img_0 and
        // leave card_2 INVISIBLE rather than GONE.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 0);
        assertEquals(null, ((ImageView) row.findViewById(R.id.img_0)).getDrawable());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.card_2).getVisibility());
    }

    @Test
    public void failedRequestShowsAToast() throws IOException {
        MainActivity main = Screens.main();
        RecyclerView list = page(main, 0);
        Screens.offline(() -> {
            // With the proxy on a closed port the load-more request fails, and only its toast is
            // awaited before the port is restored.
            list.scrollBy(0, 100000);
            Screens.waitFor(() -> "请求失败,请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The failed load leaves the first ten rows in place, with nothing appended.
        assertEquals(10, list.getAdapter().getItemCount());
        // the failed page is asked for again
        Screens.drag((View) list.getParent(), -300);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("小户型也能有大收纳（3）", adapter(list).getItem(10).getTitle());
    }
}
