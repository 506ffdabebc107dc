/*
 * Covers the friend circle screen end to end against the app's sample moments and its backend
 * table. feed() opens the screen and waits for at least 100 rows. row() forces a layout so view
 * holders exist, menu() works row 0's popup, and stored() reads the moments table through an
 * asynchronous query. Tests that depend on ownership log in first: praise and comment, publish
 * (the feed reloads with the user's moment on top, 101 rows) and delete (back to 100 rows and an
 * empty table). The last two tests cover an author-less moment and a publish attempt with no text
 * or no login.
 */
package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.global.DataCenter;
import com.wellero.sszz.mywalkman.ui.friend_circle.FriendCircleActivity;
import com.wellero.sszz.mywalkman.ui.friend_circle.FriendCircleAdapter;
import com.wellero.sszz.mywalkman.ui.friend_circle.OnlinePhotoListActivity;
import com.wellero.sszz.mywalkman.ui.friend_circle.PublishDynamicActivity;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.MomentContent;
import com.wellero.sszz.mywalkman.utils.DialogUtils;
import com.wellero.sszz.mywalkman.widget.friend_circle.EmojiPanelView;
import com.wellero.sszz.mywalkman.widget.friend_circle.ExpandableTextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Friend circle: feed, praise, comment with the emoji panel, publish (reload), delete, album link. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest extends UserTestBase {

    /**
     * Returns the activity and hands the adapter back through the one-element array, which acts as
     * an out parameter. The wait for at least 100 items covers the sample moments, which is why a
     * published moment makes 101.
     */
    static FriendCircleActivity feed(FriendCircleAdapter[] adapter) {
        FriendCircleActivity a = openFromDrawer(R.id.item_friend_circle, FriendCircleActivity.class);
        RecyclerView list = a.findViewById(R.id.m_friend_recyclerview);
        waitFor("feed", () -> list.getAdapter().getItemCount() >= 100);
        adapter[0] = (FriendCircleAdapter) list.getAdapter();
        return a;
    }

    static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.m_friend_recyclerview);
        // Without a measure and layout pass the RecyclerView has no bound holders, and
        // findViewHolderForAdapterPosition returns null, which would throw here. The fixed
        // 1080×4000 size keeps the first rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens row 0's menu and taps praise (or cancel) or comment in the popup. */
    static void menu(Activity a, int item) {
        row(a, 0).findViewById(R.id.menu_img).performClick();
        // The popup is taken as the latest PopupWindow the application shadow saw, so if the menu
        // click opened nothing, an older popup could be used.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        idle();
    }

    static List<FriendCircleBean> stored() {
        // The anonymous listener can only write through a captured final reference, so the array
        // carries the result out. It stays null until done() runs, and that null is what the wait
        // below tests.
        final Object[] rows = new Object[1];
        new BmobQuery<FriendCircleBean>().findObjects(new FindListener<FriendCircleBean>() {
            @Override
            public void done(List<FriendCircleBean> list, BmobException e) {
                rows[0] = list;
            }
        });
        waitFor("moments table", () -> rows[0] != null);
        // The cast only ever sees the List<FriendCircleBean> handed to the listener, so the
        // suppressed warning cannot hide a wrong type.
        @SuppressWarnings("unchecked") List<FriendCircleBean> list = (List<FriendCircleBean>) rows[0];
        return list;
    }

    @Test
    public void feedPraiseAndCommentWithEmoji() {
        login("13800000002", "me-2");
        FriendCircleAdapter[] adapter = new FriendCircleAdapter[1];
        FriendCircleActivity a = feed(adapter);
        FriendCircleBean first = adapter[0].getItem(0);
        // Sample moments have no objectId, which marks them as not belonging to the logged-in
        // user.
        assertNull("sample moments are not mine", first.getObjectId());

        // Praise toggles: the second tap on the same row cancels the first.
        menu(a, R.id.tv_pop_praise);
        assertTrue(adapter[0].getItem(0).isPraised());
        menu(a, R.id.tv_pop_praise);
        assertFalse(adapter[0].getItem(0).isPraised());

        menu(a, R.id.tv_pop_comment);
        EmojiPanelView panel = a.findViewById(R.id.emoji_panel_view);
        assertTrue(panel.isShowing());
        // The switch button swaps the keyboard for the emoji grid. Its adapter already holds at
        // least 16 entries because the emoji table is loaded at startup.
        panel.findViewById(R.id.iv_emoji_switch).performClick();
        GridView emojis = panel.findViewById(R.id.gv_emoji);
        assertTrue("emoji table loaded at start", emojis.getAdapter().getCount() >= 16);
        assertEquals(DataCenter.emojiDataSources.get(0).getEmojiList().get(0).getEmojiName(), "[微笑]");
        // Clicking grid position 0 inserts that emoji's name, which the line above shows is
        // "[微笑]". Appending the typed text then gives the comment content "[微笑]好看".
        emojis.performItemClick(null, 0, 0);
        ((EditText) panel.findViewById(R.id.et_comment_input)).append("好看");
        panel.findViewById(R.id.btn_send_comment).performClick();
        idle();

        List<CommentInfo> comments = adapter[0].getItem(0).commentList;
        // The new comment is appended at the end of the row's list. Its author id is the id passed
        // to login(), and reply is null because it answers the moment itself, not another comment.
        CommentInfo mine = comments.get(comments.size() - 1);
        assertEquals("[微笑]好看", mine.content);
        assertEquals("me-2", mine.author.getObjectId());
        assertNull(mine.reply);
        assertTrue(mine.canDelete());
        assertFalse(panel.isShowing());

        a.findViewById(R.id.m_friend_online_photo).performClick();
        idle();
        // The album link starts OnlinePhotoListActivity as a plain start, not for a result.
        assertEquals(OnlinePhotoListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void publishReloadsTheFeedWithMyMomentFirstAndDeleteRemovesIt() {
        login("13800000003", "me-3");
        FriendCircleAdapter[] adapter = new FriendCircleAdapter[1];
        FriendCircleActivity a = feed(adapter);
        ShadowActivity shadow = shadowOf(a);

        a.findViewById(R.id.m_friend_publish_dynamic_tv).performClick();
        idle();
        // Robolectric records the start-for-result but does not run the activity, so the test
        // builds PublishDynamicActivity itself from the captured intent.
        ShadowActivity.IntentForResult publish = shadow.getNextStartedActivityForResult();
        assertEquals(PublishDynamicActivity.class.getName(), publish.intent.getComponent().getClassName());
        PublishDynamicActivity p = Robolectric.buildActivity(PublishDynamicActivity.class, publish.intent).setup().get();
        ((EditText) p.findViewById(R.id.et_dynamic_content)).setText("第一条动态");
        p.findViewById(R.id.tv_publish_dynamic).performClick();
        // Publishing is asynchronous; the activity finishes with RESULT_OK only after the save
        // completes.
        waitFor("published", p::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());

        // Returning the result to the feed triggers a reload. That gives 100 samples plus the new
        // moment, with the user's own moment first.
        shadow.receiveResult(publish.intent, Activity.RESULT_OK, null);
        waitFor("reloaded", () -> adapter[0].getItemCount() == 101 && adapter[0].getItem(0).isMe());
        assertEquals("第一条动态", adapter[0].getItem(0).content.text);
        // The table holds exactly one row, so the moment was stored as well as shown.
        assertEquals(1, stored().size());

        View delete = row(a, 0).findViewById(R.id.tv_delete_moment);
        // The delete control is visible on the user's own moment. Its confirm dialog's right
        // button deletes the moment from both the feed and the table.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_view_button_right).performClick();
        waitFor("deleted", () -> adapter[0].getItemCount() == 100);
        assertFalse(adapter[0].getItem(0).isMe());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aMomentWithoutAuthorShowsItsOwnRowAndAnUntitledDialogItsMessage() {
        FriendCircleAdapter[] adapter = new FriendCircleAdapter[1];
        FriendCircleActivity a = feed(adapter);
        // The row is laid out once first so that a holder exists for position 0 before its data is
        // replaced.
        row(a, 0);
        FriendCircleBean nobody = new FriendCircleBean();
        nobody.content = new MomentContent();
        nobody.content.text = "无名";
        // Position 0 is replaced with a moment that has text but no author, and notifyItemChanged
        // makes the second row() call rebind it. The nick then shows a fixed name instead of an
        // author's.
        adapter[0].getData().set(0, nobody);
        adapter[0].notifyItemChanged(0);
        View row = row(a, 0);
        assertEquals("无名", ((ExpandableTextView) row.findViewById(R.id.item_text_field)).getText().toString());
        assertEquals("江城子", ((TextView) row.findViewById(R.id.item_friend_nick)).getText().toString());

        // With a null title, the dialog still shows its message line.
        DialogUtils.showCommonDialog(a, null, "确定删除吗？", "取消", null, "删除", null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_view_message_text);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("确定删除吗？", message.getText().toString());
    }

    @Test
    public void publishWithNothingToSayOrLoggedOutSavesNothing() {
        // Built with no intent and no login. The first click with empty content must not finish
        // the screen. The second, with text but logged out, must not finish it either or store a
        // row.
        PublishDynamicActivity p = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        p.findViewById(R.id.tv_publish_dynamic).performClick();
        assertFalse(p.isFinishing());
        ((TextView) p.findViewById(R.id.et_dynamic_content)).setText("hi");
        p.findViewById(R.id.tv_publish_dynamic).performClick();
        idle();
        assertFalse(p.isFinishing());
        assertTrue(stored().isEmpty());
    }
}
