/*
 * Covers the 电影 tab, whose grid of ten movies and four-page banner both open BannerDetailActivity
 * with a url extra that carries movie_id. It checks the detail screen's texts and poster pager,
 * the 想看 toast, and the rating dialog with both the preselected and a picked entry. Another test
 * replaces the grid adapter's data to show that a click opens the movie in that row's current
 * item, not the one at its old position. The last test opens the detail with a URL whose reply has
 * another status.
 */
package com.beldador.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.banner.BannerDetailActivity;
import com.beldador.been.MovieListBeen;
import com.beldador.phone.adapter.MovieListdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovieTabTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Test
    public void bannerAndGridOpenMovieDetailWithItsActions() {
        MainActivity main = Screens.main();
        View page = Screens.tab(main, "电影");
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        View cell = Screens.row(grid, 1);
        // texts returns the cell's TextView contents in layout order: name, want count, then the
        // button label.
        assertEquals(Arrays.asList("星海迷航", "18320人想看", "购票"), Screens.texts(cell));

        // The banner view wraps its ViewPager as child 0, which is where the page count and the
        // clickable pages live.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        Intent bannerIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), bannerIntent.getComponent().getClassName());
        // The id is matched between & separators so that 4446 cannot match inside a longer id.
        assertTrue(bannerIntent.getStringExtra("url").contains("&movie_id=4446&"));

        cell.performClick();
        // The detail is opened from the intent recorded by the cell click.
        BannerDetailActivity detail = Screens.open(BannerDetailActivity.class, shadowOf(main).getNextStartedActivity());
        // After the reply binds, the detail's texts read: title and release, score, runtime and
        // genre, synopsis, director, cast, price line, then the two action labels.
        assertEquals(Arrays.asList("星海迷航    2019-06-28上映", "评分 : 7.9", "136分钟|美国|科幻/冒险",
                "简介 : 一支深空探测队在银河边缘收到神秘信号，踏上一段有去无回的旅程。", "导演 : 汤姆·里弗斯",
                "演员 : 艾米莉·卡特/詹姆斯·李", "38元起, 有51家影院上映388场", "想看", "评分"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        ViewPager posters = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, posters.getAdapter().getCount());

        detail.findViewById(R.id.tv_want).performClick();
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        // 确定 on the preselected item thanks, as does picking one
        detail.findViewById(R.id.tv_comment).performClick();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("评分", shadowOf(rating).getTitle().toString());
        // Confirming without touching the list submits the entry that is already selected.
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the click run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交成功,感觉您的评价", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tv_comment).performClick();
        rating = ShadowAlertDialog.getLatestAlertDialog();
        // Selects the second entry (position 1) before confirming, so a picked rating gives the
        // same toast.
        rating.getListView().performItemClick(null, 1, 1);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交成功,感觉您的评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridRowsOpenTheMovieTheyShow() {
        MainActivity main = Screens.main();
        RecyclerView grid = Screens.tab(main, "电影").findViewById(R.id.recyclerView);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // a reply in another order with eleven movies: 星海迷航 (5181) comes first and last
        MovieListdapter adapter = (MovieListdapter) grid.getAdapter();
        List<MovieListBeen.DataBean.MovieDataBean> movies = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            // i % 10 maps i = 1..9 to positions 1..9, i = 10 to 0 and i = 11 to 1, so position 1's
            // movie is at both ends of the new list.
            movies.add(adapter.getItem(i % 10));
        }
        adapter.setNewData(movies);
        // Position 10 exists only in the new eleven-item data, so clicking 0 and 10 proves the URL
        // comes from the current list.
        for (int position : new int[]{0, 10}) {
            Screens.row(grid, position).performClick();
            String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
            // The URL must end with the fixed signature parameter after the id; the URL is the
            // message so a mismatch shows it in full.
            assertTrue(url, url.contains("&movie_id=5181&") && url.endsWith("&.sig=b47b9d690e7d21ea270117e5978c5236"));
        }
    }

    @Test
    public void replyWithOtherStatusLeavesLayoutText() {
        // movie_id=1 gets a reply whose status is not the success one, so nothing is bound.
        BannerDetailActivity detail = Screens.open(BannerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BannerDetailActivity.class).putExtra("url", "http://mobile2.leying365.com/movie/movie-info?movie_id=1&city_id=499&group=0"));
        // Only the two labels from the layout remain; no movie text is filled in.
        assertEquals(Arrays.asList("想看", "评分"), Screens.texts(detail.findViewById(android.R.id.content)));
    }
}
