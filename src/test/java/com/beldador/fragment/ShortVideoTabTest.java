/*
 * Checks the 微影 tab: its four type pages each list five videos with a player per row, and its
 * three-page banner opens VideoBannerDetailActivity. A last case adds a type fragment the server
 * refuses and expects an empty list with no crash. To detect that crash, that test swaps in a
 * default uncaught-exception handler that records background-thread exceptions, and it restores
 * the old handler in finally.
 */
package com.beldador.fragment;

import static com.beldador.Screens.page;
import static com.beldador.Screens.picture;
import static com.beldador.Screens.row;
import static com.beldador.fragment.EntertainmentTabsTest.click;
import static com.beldador.fragment.EntertainmentTabsTest.list;
import static com.beldador.fragment.EntertainmentTabsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.activity.VideoBannerDetailActivity;
import com.beldador.fragment.yule3.ClassificationVideoFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jzvd.JzvdStd;

/** 微影 (api.choujuvideo.com): the banner, the four type pages and the banner's video screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTabTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    @Test
    public void typePagesListTheirVideosWithPlayers() {
        View tab = Screens.tab(Screens.main(), "微影");
        // First title expected on each type page, indexed like the pages.
        String[] first = {"《龙城守卫》终极预告", "《龙城守卫》片场NG合集", "周末大冒险 第1期", "微电影《回家的路》"};
        for (int t = 0; t < 4; t++) {
            View row = row(list(page(tab, t), R.id.recyclerView, 5), 0);
            assertEquals(first[t], text(row, R.id.tv_name));
            JzvdStd player = row.findViewById(R.id.jz_video);
            // The page index is spliced into the URL, so t = 0 gives ...345001.mp4 and t = 2 gives
            // ...345201.mp4.
            assertEquals("http://video.choujuvideo.com/1187203459012345" + t + "01.mp4", player.jzDataSource.getCurrentUrl());
            // Each row's player thumbnail must show an image, as well as its source URL being set.
            picture(player.thumbImageView);
        }
    }

    @Test
    public void bannerOpensItsVideo() {
        MainActivity main = Screens.main();
        View tab = Screens.tab(main, "微影");
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The banner's adapter and pages appear only after the reply, so both are awaited before
        // counting.
        Screens.waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        assertEquals(3, banner.getAdapter().getCount());
        picture(banner.getChildAt(0));
        // Clicking the first banner page should start the video screen; its intent is launched by
        // hand below.
        Intent intent = click(main, banner.getChildAt(0));
        assertEquals(VideoBannerDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoBannerDetailActivity detail = Robolectric.buildActivity(VideoBannerDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        // The title fills only after the detail reply, so it is awaited before any view is read.
        Screens.waitFor(() -> text(root, R.id.tv_title).length() > 0);
        assertEquals("《龙城守卫》终极预告", text(root, R.id.tv_title));
        assertEquals("预告", text(root, R.id.tv_auther));
        assertEquals("《龙城守卫》终极预告：正式预告发布，精彩抢先看。", text(root, R.id.tv_content));
        picture(root.findViewById(R.id.img_head));
        JzvdStd player = detail.findViewById(R.id.jz_video);
        // The first banner item is the same video as the first row of type page 0.
        assertEquals("http://video.choujuvideo.com/1187203459012345001.mp4", player.jzDataSource.getCurrentUrl());
        picture(player.thumbImageView);
    }

    @Test
    public void typeTheServerRefusesLeavesTheListEmpty() throws InterruptedException {
        MainActivity main = Screens.main();
        Screens.replies();
        // the reply is handled on an OkHttp thread, where an exception ends the app
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler records each exception instead of letting it end the process, so the test
        // can assert there were none.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ClassificationVideoFragment refused = ClassificationVideoFragment.getInstance("纪录片");
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, refused).commitNow();
            Screens.replies();
            // A fixed 300 ms pause gives the reply thread time to run and fail before the checks.
            Thread.sleep(300);
            assertEquals(Collections.emptyList(), crashes);
            // A refused type must leave the list empty.
            assertEquals(0, ((RecyclerView) refused.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        } finally {
            // Restoring the previous handler keeps the swap from leaking into later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
