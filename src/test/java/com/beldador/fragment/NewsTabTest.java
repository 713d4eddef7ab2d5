package com.beldador.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
        Screens.waitFor(() -> yule.getAdapter().getItemCount() == 5 && shishang.getAdapter().getItemCount() == 5
                && yule.findViewHolderForAdapterPosition(0) != null && shishang.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Arrays.asList("电影节开幕，众多新片亮相红毯", "娱乐快报", "2019-09-20 10:12"),
                Screens.texts(yule.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(Arrays.asList("五款经典包袋值得入手", "潮流指南", "2019-09-20 08:30"),
                Screens.texts(shishang.findViewHolderForAdapterPosition(1).itemView));

        shishang.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("五款经典包袋值得入手"), Screens.texts(web.findViewById(android.R.id.content)));
        assertEquals("http://mini.eastday.com/mobile/shishang2.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void replyWithOtherReasonLeavesTheList() {
        MainActivity main = Screens.main();
        WangzFragment other = WangzFragment.getInstance("http://v.juhe.cn/toutiao/index?type=keji&key=YOUR_JUHE_KEY");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commitNow();
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> !loading.isShowing());
        RecyclerView list = other.getView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
