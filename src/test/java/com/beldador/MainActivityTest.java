/*
 * Robolectric tests that run after Screens.stub, called once per class: one reads every page title
 * from the ViewPager of the activity Screens.main returns and compares them in order with a fixed
 * list; the other builds WelcomeActivity, advances the main looper by 1000 ms and checks that it
 * started another activity and is finishing.
 */
package com.beldador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Test
    public void splashOpensMainWithEverySectionInOrder() {
        ViewPager pager = Screens.main().findViewById(R.id.viewpage);
        PagerAdapter adapter = pager.getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i).toString();
        }
        assertArrayEquals(new String[]{"电影", "资讯", "明星", "关注", "时尚", "娱乐", "活动", "橘子", "视频",
                "视频分类", "娱乐新闻", "微影", "装修", "案例", "效果图", "攻略", "建材", "选材", "管道", "分类",
                "行业资讯", "我的", "个人中心"}, titles);
    }

    @Test
    public void splashClosesWhenMainOpens() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // idleFor moves the paused main looper's clock forward and runs every task due within that
        // second; a delay above 1000 ms would fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }
}
