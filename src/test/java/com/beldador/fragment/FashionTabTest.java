/*
 * Drives the 时尚 tab and the article screens it opens, checking that a list row passes its article
 * id to LoadRichTextBannerWebViewActivity. That screen fills its title and loads the article's
 * paragraphs and images, wrapped in an html/head shell, into its WebView. Each test starts its
 * screens through the shared Screens helpers after the class-wide Screens.stub call. It then reads
 * the toasts and views the activity leaves behind. The failure cases are an error reply, an
 * unreachable server, a URL-driven screen whose article has no content, and PhotoBannerActivity
 * for a good and an error id.
 */
package com.beldador.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.Screens;
import com.beldador.activity.PhotoBannerActivity;
import com.beldador.webview.LoadRichTextBanner1WebViewActivity;
import com.beldador.webview.LoadRichTextBannerWebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FashionTabTest {

    /**
     * Base of the URLs given to LoadRichTextBanner1WebViewActivity; each test appends an article
     * id and the query string, so 31002 yields an article and 31007 yields an empty one.
     */
    private static final String NEWS = "http://api.startvshow.com/v16/news/";

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    @Test
    public void articlesOpenTheirCleanedContent() {
        MainActivity main = Screens.main();
        RecyclerView list = Screens.tab(main, "时尚").findViewById(R.id.recyclerView);
        // The adapter fills only after the reply is bound, so the test polls until all seven rows
        // exist before reading row 0.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 7);
        View row = Screens.row(list, 0);
        assertEquals(Arrays.asList("秋冬大衣这样选，显高又显瘦", "12034人阅读"), Screens.texts(row));
        row.performClick();
        // The click only records the start request in the activity's shadow; the recorded intent
        // is then launched by hand so the article screen itself can be inspected.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("31001", intent.getStringExtra("id"));
        Activity article = Screens.open(LoadRichTextBannerWebViewActivity.class, intent);
        assertEquals("秋冬大衣这样选，显高又显瘦", title(article));
        // The WebView shadow keeps the last loadDataWithBaseURL call, which lets the built HTML be
        // read without rendering it.
        String html = shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // The HTML is the assertion message, so a failure prints exactly what was loaded.
        assertTrue(html, html.startsWith("<html><head>") && html.contains("<p>今年秋冬，长款大衣依旧是衣橱里的主角。")
                && html.contains("<img src=\"http://img.startvshow.com/news/31001_1.jpg\">"));
    }

    @Test
    public void articleErrorsShowTheirToasts() throws IOException {
        // Id "0" gets an error reply; the title stays empty because no article is ever bound.
        Activity article = Screens.open(LoadRichTextBannerWebViewActivity.class, byId("0"));
        assertEquals("请求结果出错", ShadowToast.getTextOfLatestToast());
        assertEquals("", title(article));

        // the server out of reach
        Screens.offline(() -> Screens.open(LoadRichTextBannerWebViewActivity.class, byId("31001")));
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast must be longer than its fixed prefix, so the failure detail has to be appended
        // after it.
        assertTrue(toast, toast.startsWith("请求出错,请稍后再试") && toast.length() > "请求出错,请稍后再试".length());
    }

    @Test
    public void urlScreenShowsArticleOrEmptyContentToast() {
        Activity article = Screens.open(LoadRichTextBanner1WebViewActivity.class, byUrl(NEWS + "31002?ver=5.4.3&client=android&app=mobile&jwt_token="));
        assertEquals("林小雨机场街拍：简约白衬衫的高级感", title(article));
        Activity empty = Screens.open(LoadRichTextBanner1WebViewActivity.class, byUrl(NEWS + "31007?ver=5.4.3&client=android&app=mobile&jwt_token="));
        assertEquals("咦...内容丢失了", ShadowToast.getTextOfLatestToast());
        assertEquals("", title(empty));
    }

    @Test
    public void photoBannerChecksTheReplyCode() {
        for (String id : new String[]{"31001", "0"}) {
            Activity photos = Robolectric.buildActivity(PhotoBannerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PhotoBannerActivity.class).putExtra("id", id)).setup().get();
            // Waits for OkHttp's dispatcher to have no running calls, then idles the main looper
            // so the callbacks posted back to it run; for both ids only the layout's own 图集 label
            // is expected.
            Screens.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("图集"), Screens.texts(photos.findViewById(android.R.id.content)));
        }
    }

    /**
     * Intents are built straight for the activity class, so these tests skip the list and only
     * exercise the article screen.
     */
    private static Intent byId(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), LoadRichTextBannerWebViewActivity.class).putExtra("id", id);
    }

    private static Intent byUrl(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), LoadRichTextBanner1WebViewActivity.class).putExtra("url", url);
    }

    /**
     * Reads tv_title, which stays empty whenever no reply was bound.
     */
    private static String title(Activity article) {
        return ((TextView) article.findViewById(R.id.tv_title)).getText().toString();
    }
}
