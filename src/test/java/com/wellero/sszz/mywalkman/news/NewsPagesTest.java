/*
 * Tests the link browser and the photo-set pager by calling their static startAction methods from
 * a bare host Activity, capturing the intent they start and replaying it into the target activity.
 * The browser tests check the title toolbar, the loaded URL, JavaScript, and which navigations its
 * WebViewClient lets through. The photo test checks the page count and the index-and-caption line
 * as the pager moves.
 */
package com.wellero.sszz.mywalkman.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.NewsPhotoDetail;
import com.wellero.sszz.mywalkman.ui.news.NewsBrowserActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsPhotoDetailActivity;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the link page and the photo-set pager, opened by their startAction intents. */
@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest extends NewsTestSupport {

    /**
     * A plain Activity is enough as host: Robolectric records the intent that startAction fires
     * instead of launching it, and that intent is returned.
     */
    static Intent startedBy(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void browserShowsTheLinkUnderItsTitle() {
        Intent intent = startedBy(host -> NewsBrowserActivity.startAction(host, "http://c.m.163.com/news/a/N0001.html", "头条新闻 1"));
        NewsBrowserActivity browser = Robolectric.buildActivity(NewsBrowserActivity.class, intent).setup().get();
        Toolbar toolbar = browser.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("头条新闻 1", toolbar.getTitle().toString());
        WebView web = browser.findViewById(R.id.webview);
        assertEquals("http://c.m.163.com/news/a/N0001.html", shadowOf(web).getLastLoadedUrl());
        // JavaScript must be on for the loaded article page.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // without a title there is no toolbar
        Intent bare = startedBy(host -> NewsBrowserActivity.startAction(host, "http://c.m.163.com/news/a/N0002.html", null));
        NewsBrowserActivity plain = Robolectric.buildActivity(NewsBrowserActivity.class, bare).setup().get();
        // A null title hides the toolbar entirely (GONE, not just blank).
        assertEquals(View.GONE, plain.findViewById(R.id.toolbar).getVisibility());
    }

    /**
     * A dynamic proxy stands in for WebResourceRequest, which the framework normally supplies. It
     * answers getUrl, hasGesture and isRedirect from the arguments, and isForMainFrame always with
     * true; any other method gets null.
     */
    static WebResourceRequest request(String url, boolean gesture, boolean redirect) {
        return (WebResourceRequest) Proxy.newProxyInstance(NewsPagesTest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, m, args) -> m.getName().equals("getUrl") ? Uri.parse(url) : m.getName().equals("hasGesture") ? gesture
                        : m.getName().equals("isRedirect") ? redirect : m.getName().equals("isForMainFrame") ? Boolean.TRUE : null);
    }

    @Test
    public void browserFollowsRedirectsButKeepsTappedLinksOnItsPage() {
        Intent intent = startedBy(host -> NewsBrowserActivity.startAction(host, "http://c.m.163.com/news/a/N0001.html", "头条新闻 1"));
        WebView web = Robolectric.buildActivity(NewsBrowserActivity.class, intent).setup().get().findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // the link's own server redirect, and the page moving itself on load, are followed
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://3g.163.com/news/a/N0001.html", false, true)));
        // A page moving itself on load has no gesture and no redirect flag and is still let
        // through.
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://3g.163.com/news/a/N0001.html#top", false, false)));
        // a tapped link loads the first link again
        assertTrue(client.shouldOverrideUrlLoading(web, request("http://ad.example/", true, false)));
        // True means the client took over; the last loaded URL is then the original link, not the
        // tapped one.
        assertEquals("http://c.m.163.com/news/a/N0001.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void photoSetPagesThroughItsCaptions() {
        NewsPhotoDetail set = new NewsPhotoDetail();
        set.setTitle("图集");
        set.setPictures(Arrays.asList(new NewsPhotoDetail.Picture("第一张", "http://img.news.mywalkman/news/1.png"),
                new NewsPhotoDetail.Picture(null, "http://img.news.mywalkman/news/2.png")));
        Intent intent = startedBy(host -> NewsPhotoDetailActivity.startAction(host, set));
        NewsPhotoDetailActivity photos = Robolectric.buildActivity(NewsPhotoDetailActivity.class, intent).setup().get();
        TextView caption = photos.findViewById(R.id.photo_detail_title_tv);
        ViewPager pager = photos.findViewById(R.id.viewpager_photo);
        // Two pictures give the pager two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // The caption line is the 1-based index, a slash, the count, a full-width space, then the
        // picture's caption.
        assertEquals("1/2　第一张", caption.getText().toString());
        pager.setCurrentItem(1);
        // Gives the page change time to update the caption.
        idleFor20Millis();
        // a picture without a caption shows the set's title
        assertEquals("2/2　图集", caption.getText().toString());
    }
}
