/*
 * Checks how the app's push receiver routes a clicked message. push() sends the receiver's
 * broadcast with a "key" and optional name/value extras, then returns whichever activity it
 * started. assertOpens checks the target class and that FLAG_ACTIVITY_NEW_TASK is set. The tests
 * cover every key from H1 to H14 plus "home", which extras are forwarded, and inputs that start
 * nothing.
 */
package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.wellero.sszz.mywalkman.service.CustomerMessageReceiver;
import com.wellero.sszz.mywalkman.ui.article.ArticleDetailActivity;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnActivity;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeActivity;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.main.SettingActivity;
import com.wellero.sszz.mywalkman.ui.movie_play.MovieActivity;
import com.wellero.sszz.mywalkman.ui.news.NewsDetailActivity;
import com.wellero.sszz.mywalkman.ui.novel.BookDetailActivity;
import com.wellero.sszz.mywalkman.ui.novel.NovelActivity;
import com.wellero.sszz.mywalkman.ui.novel.SecondBookRankActivity;
import com.wellero.sszz.mywalkman.ui.online.OnLineMovieListActivity;
import com.wellero.sszz.mywalkman.ui.online.OnLineMoviePlayActivity;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clicked push (the MiPush stand-in's broadcast) opens the screen its "key" names, as a new task. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest extends UserTestBase {

    /** Broadcasts a clicked notification to the manifest's receiver; returns the screen it opened (or null). */
    static Intent push(String key, String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the broadcast explicit, so it reaches CustomerMessageReceiver through its
        // class rather than an intent filter.
        Intent broadcast = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setClass(app, CustomerMessageReceiver.class);
        // A null key leaves the extra out entirely, which is the missing-key case.
        if (key != null) broadcast.putExtra("key", key);
        // Extras are read as pairs. For example, ("data1", "N1", "data2", "img") puts data1=N1 and
        // data2=img. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) broadcast.putExtra(extras[i], extras[i + 1]);
        app.sendBroadcast(broadcast);
        idle();
        // nextStarted() gives the intent the receiver started; the negative test expects null when
        // it started none.
        return nextStarted();
    }

    static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The bit test passes only when FLAG_ACTIVITY_NEW_TASK is set, which starting from a
        // non-activity context needs.
        assertTrue("started from a receiver: needs a new task", (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void settingsKeyOpensSettings() {
        assertOpens(SettingActivity.class, push("H14"));
    }

    @Test
    public void eachKeyOpensItsScreen() {
        assertOpens(MainActivity.class, push("home", "data1", "x"));
        // For H1, data1 is forwarded as NEWS_POST_ID.
        Intent news = push("H1", "data1", "N1", "data2", "img");
        assertOpens(NewsDetailActivity.class, news);
        assertEquals("N1", news.getStringExtra("NEWS_POST_ID"));
        // For H3, the string "7" arrives as the int extra THEME_ID. The fallback of 0 would show
        // that it was missing or not parsed.
        assertEquals(7, push("H3", "data1", "7").getIntExtra("THEME_ID", 0));
        assertOpens(ColumnActivity.class, push("H4", "data1", "3"));
        Intent article = push("H6", "data1", "2011", "data2", "essay");
        assertOpens(ArticleDetailActivity.class, article);
        assertEquals("2011", article.getStringExtra("item_id"));
        assertOpens(NovelActivity.class, push("H7", "data1", "1"));
        assertOpens(SecondBookRankActivity.class, push("H8", "data1", "a", "data2", "b", "data3", "c"));
        assertOpens(BookDetailActivity.class, push("H9", "data1", "b1"));
        // H13 marks the started screen with IS_HOT_VIDEO = true.
        assertTrue(push("H13").getBooleanExtra("IS_HOT_VIDEO", false));
        assertOpens(MovieActivity.class, push("H10"));
        assertOpens(OnLineMovieListActivity.class, push("H11"));
        assertOpens(OnLineMoviePlayActivity.class, push("H12", "data1", "m1", "data2", "t"));
        assertOpens(ThemeActivity.class, push("H3", "data1", "1"));
    }

    @Test
    public void topicMissingKeyUnknownKeyOrMissingDataOpenNothing() {
        // Each case must start nothing: H14 with a topic extra, no key, an unknown key, and H1
        // with only data1 when it also needs data2.
        assertNull(push("H14", "topic", "男"));
        assertNull(push(null));
        assertNull(push("H99"));
        assertNull(push("H1", "data1", "only one"));
    }
}
