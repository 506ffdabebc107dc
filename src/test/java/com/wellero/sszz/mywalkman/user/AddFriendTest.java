/*
 * Checks the add-friend screen against Bmob's user table, which here is stored as bmob/_User.json
 * under the app's files directory and is read back as text. Querying lists every user, and adding
 * one writes a friends relation on the signed-in user that holds the friend's id. Users are
 * created and logged in with helpers inherited from UserTestBase. Results arrive asynchronously
 * and are awaited with waitFor, either on the adapter or on the latest toast.
 */
package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.ui.friend_circle.AddFriendActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add friend: list the users, add one to the signed-in user's friends relation. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest extends UserTestBase {

    @Test
    public void queryListsUsersAndAddLinksTheFriend() throws Exception {
        // bmobUser's return value is the id that later appears in the relation's objects list; the
        // friend is created before the signed-in user.
        String friend = bmobUser("friend_b", "小红");
        String me = bmobUser("user_a", "小明");
        login("user_a", me);
        AddFriendActivity a = openFromDrawer(R.id.item_add_friend, AddFriendActivity.class);
        RecyclerView users = a.findViewById(R.id.users_rv);

        a.findViewById(R.id.btn_query_friend).performClick();
        // Only two users exist, so a full result has exactly two rows, the signed-in user
        // included.
        waitFor("users", () -> users.getAdapter().getItemCount() == 2);
        assertEquals("查询朋友成功", ShadowToast.getTextOfLatestToast());

        // A fixed-size measure and layout makes the RecyclerView create view holders for its rows.
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 1920);
        View row = users.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is expected to be friend_b, the first user created.
        assertEquals("用户名：friend_b", ((TextView) row.findViewById(R.id.tv_joke_user)).getText().toString());
        row.findViewById(R.id.btn_add_friend).performClick();
        waitFor("added", () -> "多对多关联添加成功".equals(ShadowToast.getTextOfLatestToast()));

        String table = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "bmob/_User.json").toPath()), StandardCharsets.UTF_8);
        // Matches the exact JSON of the stored relation: a Relation to _User whose objects list
        // holds only the friend's id.
        assertTrue(table, table.contains("\"friends\":{\"__type\":\"Relation\",\"className\":\"_User\",\"objects\":[\"" + friend + "\"]}"));
    }

    @Test
    public void addFriendByNameLinksThatUser() throws Exception {
        String friend = bmobUser("friend_c", "小刚");
        login("user_d", bmobUser("user_d", "小华"));
        AddFriendActivity a = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        // Calls the screen's method with a username directly, without going through the queried
        // list.
        a.addFriend("friend_c");
        waitFor("added", () -> "多对多关联添加成功".equals(ShadowToast.getTextOfLatestToast()));
        String table = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "bmob/_User.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(table, table.contains("\"objects\":[\"" + friend + "\"]"));
    }

    @Test
    public void queryNeedsALogin() {
        // No login in this test, so the query is refused and the list stays empty.
        AddFriendActivity a = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        a.findViewById(R.id.btn_query_friend).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.users_rv)).getAdapter().getItemCount());
    }
}
