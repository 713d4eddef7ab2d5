/*
 * Robolectric tests for screens opened with intent extras: each screen is built from string
 * extras, its title, body, web content or picture is checked, and its back control is tapped.
 * Glide is reset before each test so a load left pending by an earlier test cannot block
 * Screens.picture. Web content is read from the WebView shadow's last loadDataWithBaseURL call
 * rather than from a rendered page.
 */
package com.beldador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.Screens;
import com.beldador.been.LearningModel;
import com.beldador.webview.BookActivity;
import com.beldador.webview.Details1Activity;
import com.beldador.webview.InfoDetailActivity;
import com.beldador.webview.Web1Activity;
import com.beldador.webview.Web2Activity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {

    @BeforeClass
    public static void stub() {
        Screens.stub();
    }

    /**
     * Runs before every test, since several of them wait for Glide pictures.
     */
    @Before
    public void freshGlide() {
        Screens.freshGlide();
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the screen's back control (the image described "返回") and checks that it closes. */
    private static void backCloses(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Matches by content description, not by id, so the one helper fits screens whose back
        // controls may have different ids.
        activity.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // An empty result throws IndexOutOfBoundsException, which fails a test on a screen without
        // a control described 返回.
        found.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jumpShowsItsTitle() {
        JumpActivity jump = start(JumpActivity.class, "title", "娱乐", "url", "http://www.example.com/");
        assertEquals("娱乐", text(jump, R.id.tv_title));
        backCloses(jump);
    }

    @Test
    public void detailsShowsTitleHtmlAndImage() {
        // Here the url extra carries HTML, and the screen shows it as text with the tags dropped.
        DetailsActivity details = start(DetailsActivity.class, "title", "新闻", "url", "<p>今天<b>天气</b>好</p>",
                "imgurl", "http://img.example.com/a.jpg");
        assertEquals("新闻", text(details, R.id.tv_title));
        // Trimmed so that only the visible words are compared.
        assertEquals("今天天气好", text(details, R.id.detail_tv_details).trim());
        Screens.picture(details.findViewById(R.id.details_image));
        backCloses(details);
    }

    @Test
    public void detailsWithoutTitleOrImage() {
        // With neither title nor imgurl, the default title is shown and the image view is GONE.
        DetailsActivity details = start(DetailsActivity.class, "url", "正文");
        assertEquals("资讯详情", text(details, R.id.tv_title));
        assertEquals(View.GONE, details.findViewById(R.id.details_image).getVisibility());
    }

    @Test
    public void movieDetailOpens() {
        assertFalse(start(MovieDetailActivity.class).isFinishing());
    }

    @Test
    public void infoDetailShowsThePageContent() {
        InfoDetailActivity info = start(InfoDetailActivity.class, "title", "公告", "url", "http://www.example.com/notice/1.html");
        assertEquals("公告", text(info, R.id.tv_title));
        WebView web = info.findViewById(R.id.webview);
        // The page content is loaded asynchronously, so the test waits for the first
        // loadDataWithBaseURL call before reading it.
        Screens.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<div class=\"pageContent\">")
                && html.contains("www.example.com/notice/1.html 的页面内容")
                && html.contains("src=\"http://www.example.com/images/notice/1.html.png\""));
        backCloses(info);
    }

    @Test
    public void infoDetailDefaultTitle() {
        assertEquals("公告详情", text(start(InfoDetailActivity.class, "url", "http://www.example.com/"), R.id.tv_title));
    }

    @Test
    public void web1ShowsLoadingForTwoSeconds() {
        Web1Activity web1 = start(Web1Activity.class);
        // The first idle runs the posted work that shows the loading dialog; two virtual seconds
        // later it is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        backCloses(web1);
    }

    @Test
    public void web2ShowsTheHeaderImage() {
        Web2Activity web2 = start(Web2Activity.class, "id", "1", "imgurl", "http://img.example.com/b.png");
        Screens.picture(web2.findViewById(R.id.img_pic));
        backCloses(web2);
    }

    @Test
    public void web2WithoutImageShowsThePlaceholder() {
        Web2Activity web2 = start(Web2Activity.class, "id", "1");
        // Without imgurl no Glide load replaces the placeholder, so the drawable is still the one
        // created from R.mipmap.licai.
        assertEquals(R.mipmap.licai, shadowOf(((ImageView) web2.findViewById(R.id.img_pic)).getDrawable())
                .getCreatedFromResId());
    }

    @Test
    public void details1Closes() {
        backCloses(start(Details1Activity.class, "id", "1"));
    }

    @Test
    public void bookShowsItsFields() {
        // Gson's fromJson reads leniently, so the unquoted names and single-quoted values parse.
        LearningModel.BooksBean book = new Gson().fromJson("{title:'三体',subtitle:'地球往事',publisher:'重庆出版社',"
                + "pages:'302',summary:'科幻',image:'http://img.example.com/book.jpg'}", LearningModel.BooksBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("data", book);
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // containsAll ignores order and any other texts on the screen; each field is shown as
        // "label :value".
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(
                "标题 :三体", "出版社 :重庆出版社", "页数 :302", "副标题 :地球往事", "丛书 :科幻")));
        Screens.picture(activity.findViewById(R.id.image));
        backCloses(activity);
    }
}
