/*
 * A Robolectric test of the 建材 tab: its three-page banner, its category labels and a two-column
 * list of recommended goods loaded from the stub server. Tapping a good records an intent with its
 * id, from which the test builds the goods detail and checks its texts, banner and description
 * HTML. Glide is reset before the test so Screens.picture waits only on this test's loads.
 */
package com.beldador.buildingmaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.buildingmaterial.activity.BuildingGoodsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BuildingHomeTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    @Test
    public void homeShowsRecommendedGoodsAndOpensTheirDetail() {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "建材");
        // The banner's first child is its ViewPager, whose adapter holds one page per banner
        // picture.
        assertEquals(3, ((ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(Screens.texts(page).containsAll(Arrays.asList("瓷砖", "卫浴", "地板", "灯具", "涂料", "更多")));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waiting for position 1 rather than 0 makes sure both cells of the first grid row are
        // bound.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows exactly two texts in this order: the name, then the price per unit.
        assertEquals(Arrays.asList("马可波罗 抛光砖 800×800 CZ-0001", "58.00/件"), Screens.texts(row));
        Screens.picture(row.findViewById(R.id.img_cover));

        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("20001", intent.getStringExtra("id"));
        BuildingGoodsDetailActivity detail = Robolectric.buildActivity(BuildingGoodsDetailActivity.class, intent).setup().get();
        View root = detail.findViewById(android.R.id.content);
        // More than two texts is taken as the reply having been bound; the full list is then
        // compared in order.
        Screens.waitFor(() -> Screens.texts(root).size() > 2);
        assertEquals(Arrays.asList("详情", "马可波罗 抛光砖 800×800 CZ-0001", "¥58.00", "1-10000件", "材料类别:    瓷砖",
                "品牌:    马可波罗", "型号:    CZ-0001", "规格:    标准装", "产地:    广东佛山"), Screens.texts(root));
        assertEquals(3, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        WebView web = detail.findViewById(R.id.webview);
        // The description is loaded into the WebView as HTML data, not as a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>马可波罗抛光砖 800×800，瓷砖类精选产品"));
    }
}
