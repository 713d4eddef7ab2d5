/*
 * Robolectric tests for the category screen on the tab labelled 分类 and for
 * ClassifyMoreGoodsListActivity, the product list that a sub-category opens. Picking an entry in
 * the left list shows its sub-categories in the middle list, or, at some positions, a product list
 * while the middle list is hidden. The sub-category list pages 10 products at a time and has a
 * keyword search; paging, failed loads and pulls are checked against the rows held by
 * MOreGoodsListAdapter. loadMore and refresh come from CoduitHomeTest in the same package.
 */
package com.beldador.conduit;

import static com.beldador.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.conduit.activity.ClassifyMoreGoodsListActivity;
import com.beldador.conduit.adapter.ConduitClassifyListAdapter;
import com.beldador.conduit.adapter.MOreGoodsListAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CoduitClassifyTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Test
    public void categoriesShowSubCategoriesOrTheirProducts() {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "分类");
        RecyclerView categories = page.findViewById(R.id.classifyRecyclerView);
        RecyclerView children = page.findViewById(R.id.contentRecyclerView);
        RecyclerView products = page.findViewById(R.id.otherRecyclerView);
        ConduitClassifyListAdapter names = (ConduitClassifyListAdapter) categories.getAdapter();
        // Nine categories load, and the first category's four sub-categories are shown without any
        // click.
        Screens.waitFor(() -> names.getItemCount() == 9);
        assertEquals("热销推荐", names.getItem(8).getName());
        Screens.waitFor(() -> Screens.texts(children).equals(Arrays.asList("PPR管", "PE给水管", "PVC排水管", "PE-RT地暖管")));
        row(categories, 1).performClick();
        Screens.waitFor(() -> Screens.texts(children).equals(Arrays.asList("不锈钢管", "镀锌钢管", "紫铜管")));

        // the positions the code names show their category's products instead
        String[] items = {null, null, "PPR管件", "铜球阀", "智能水表", null, null, "卫浴角阀", "PPR管件"};
        // A null entry marks a position that shows sub-categories and is skipped; for position 3,
        // for example, the expected first product is "联塑 铜球阀 DN20", and the middle list must be
        // hidden.
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                String first = "联塑 " + items[i] + " DN20";
                row(categories, i).performClick();
                Screens.waitFor(() -> products.isShown() && Screens.texts(products).contains(first));
                assertEquals(View.GONE, children.getVisibility());
            }
        }
        // After the loop the product list holds position 8's products, so its first row opens
        // product 3601.
        row(products, 0).performClick();
        assertEquals("3601", shadowOf(main).getNextStartedActivity().getStringExtra("id"));

        row(categories, 0).performClick();
        // The first sub-category of position 0 opens the product list with city_id 41, and the
        // activity is built from that intent.
        row(children, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("41", intent.getStringExtra("city_id"));
        Activity list = Robolectric.buildActivity(ClassifyMoreGoodsListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        MOreGoodsListAdapter goods = (MOreGoodsListAdapter) rows.getAdapter();
        Screens.waitFor(() -> goods.getItemCount() == 10);
        // One load-more takes the list from 10 rows to 20, all from the same sub-category.
        CoduitHomeTest.loadMore(list.getWindow().getDecorView());
        Screens.waitFor(() -> goods.getItemCount() == 20);
        for (int i = 0; i < 20; i++) {
            assertTrue(goods.getItem(i).getTitle().contains(" PPR管 "));
        }
        ((EditText) list.findViewById(R.id.ed_search)).setText("伟星");
        list.findViewById(R.id.tv_search).performClick();
        // The keyword gives 4 matches, and the fourth row opens product 4117.
        Screens.waitFor(() -> goods.getItemCount() == 4);
        row(rows, 3).performClick();
        assertEquals("4117", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        ((EditText) list.findViewById(R.id.ed_search)).setText("铜球阀");
        list.findViewById(R.id.tv_search).performClick();
        // A keyword with no match shows this toast and keeps the 4 previous rows.
        Screens.waitFor(() -> "没搜到相关产品,请换个关键词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, goods.getItemCount());
    }

    @Test
    public void subCategorySearchPagesOnThroughItsMatches() {
        // This activity is built directly with city_id 63, without going through the main screen.
        Activity list = Robolectric.buildActivity(ClassifyMoreGoodsListActivity.class, new Intent().putExtra("city_id", "63")).setup().get();
        MOreGoodsListAdapter goods = (MOreGoodsListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        Screens.replies();
        ((EditText) list.findViewById(R.id.ed_search)).setText("试压泵");
        list.findViewById(R.id.tv_search).performClick();
        Screens.replies();
        CoduitHomeTest.loadMore(list.getWindow().getDecorView());
        Screens.waitFor(() -> goods.getItemCount() == 20);
        for (int i = 0; i < 20; i++) {
            // Ids 6301 to 6320 in order show that the load-more fetched page 2 of the search and
            // not of the unfiltered list.
            assertEquals(String.valueOf(6301 + i), goods.getItem(i).getProduct_id());
        }
    }

    @Test
    public void subCategoryPagesOnAfterAFailedPageAndASearchStartsAtPageOne() throws IOException {
        Activity list = Robolectric.buildActivity(ClassifyMoreGoodsListActivity.class, new Intent().putExtra("city_id", "63")).setup().get();
        View root = list.getWindow().getDecorView();
        EditText keyword = list.findViewById(R.id.ed_search);
        MOreGoodsListAdapter goods = (MOreGoodsListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        Screens.replies();
        // A load-more fails inside Screens.offline; the next one outside must still add page 2,
        // whose first row at index 10 is product 6311.
        Screens.offline(() -> {
            CoduitHomeTest.loadMore(root);
            Screens.replies();
        });
        CoduitHomeTest.loadMore(root);
        Screens.waitFor(() -> goods.getItemCount() == 20);
        assertEquals("6311", goods.getItem(10).getProduct_id());

        keyword.setText("试压泵");
        list.findViewById(R.id.tv_search).performClick();
        // After a search and one load-more reach 20 rows, a new keyword must start again at page
        // one, giving 5 rows rather than an appended page.
        Screens.replies();
        CoduitHomeTest.loadMore(root);
        Screens.waitFor(() -> goods.getItemCount() == 20);
        keyword.setText("联塑");
        list.findViewById(R.id.tv_search).performClick();
        Screens.replies();
        assertEquals(5, goods.getItemCount());

        // a pull with a keyword ends, so the next pull refreshes
        CoduitHomeTest.refresh(root);
        Screens.replies();
        keyword.setText("试压泵");
        // With the keyword changed, this second pull must reload the list and show 10 matches.
        CoduitHomeTest.refresh(root);
        Screens.waitFor(() -> goods.getItemCount() == 10);
    }
}
