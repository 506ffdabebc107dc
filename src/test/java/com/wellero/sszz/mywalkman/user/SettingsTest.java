/*
 * Tests SettingActivity and its user-info screen under Robolectric. The tests cover the rows for a
 * logged-out and a logged-in user, cache clearing, logout, two avatar paths and the feedback
 * WebView. Helpers build the activity and idle the main looper, read a TextView's text, and click
 * a view and idle. The avatar tests mimic the outside apps: they reply to the gallery or camera
 * intent captured by the activity shadow, then to the crop intent. After that the upload runs, and
 * the test waits until the preference and the backend user row hold the new head URL.
 */
package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.google.android.material.navigation.NavigationView;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.main.SettingActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.ui.user.TucaoActivity;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Settings (SettingActivity hosting UserInfoFragment): head, rows, logout, avatar change, feedback page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends UserTestBase {

    static SettingActivity settings() {
        // Idling after setup lets the user info the screen loads asynchronously appear before
        // tests read the views.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        return activity;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void drawerOpensSettingsLoggedOutShowsPromptAndRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.item_more_setting, 0);
        // Running posted work up to 500 ms ahead lets the delayed start of SettingActivity happen
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the screen is built from the captured intent.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        idle();
        assertEquals("点击头像登录", text(a, R.id.tv_user_name));
        assertEquals(View.GONE, a.findViewById(R.id.ll_setting_login_out).getVisibility());
        // Logged out: the head shows the login prompt and the logout row is GONE. The cache size
        // label is filled in even so.
        assertFalse(text(a, R.id.tv_cash_size).isEmpty());

        click(a, R.id.ll_user_tucao);
        assertEquals(TucaoActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a, R.id.ll_setting_share);
        Intent share = nextStarted();
        // The share row starts a chooser and wraps the real share intent in EXTRA_INTENT, so the
        // shared text is read from that inner intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/app"));
        // The update check (Bugly Beta, not initialised here) does not leave the screen.
        click(a, R.id.ll_setting_update);
        assertFalse(a.isFinishing());
        // The head asks a logged-out user to log in.
        click(a, R.id.headImage);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndUpdatesTheSize() throws Exception {
        // Writes 4096 bytes to the cache directory so there is something to clear, and the size
        // label must change once the file is gone.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (OutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity a = settings();
        String before = text(a, R.id.tv_cash_size);
        click(a, R.id.ll_user_clear_cash);
        assertFalse(junk.exists());
        assertNotEquals(before, text(a, R.id.tv_cash_size));
    }

    @Test
    public void loggedInShowsUserAndLogoutGoesBackToLogin() {
        // Logged in with no object id, the screen shows the phone number as the name and a fixed
        // description. Logout clears the stored objectId to an empty string and starts
        // LoginActivity.
        login("13800000000", null);
        SettingActivity a = settings();
        assertEquals("13800000000", text(a, R.id.tv_user_name));
        assertEquals("我就是我,颜色不一样的烟火", text(a, R.id.tv_user_des));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_setting_login_out).getVisibility());

        click(a, R.id.ll_setting_login_out);
        assertFalse(LoginUtils.isLogin());
        assertEquals("", SharePrefUtil.getInstance().getObjectId());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndSaved() throws Exception {
        // The id returned by bmobUser is passed to login so the upload can update that user's row.
        String id = bmobUser("13800000001", "小明");
        login("13800000001", id);
        // Granting storage and camera up front means no runtime permission request interrupts the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity a = settings();
        ShadowActivity shadow = shadowOf(a);

        click(a, R.id.headImage);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing the gallery row dismisses the popup and starts ACTION_PICK for a result.
        popup.getContentView().findViewById(R.id.ll_select_from_photos).performClick();
        idle();
        assertFalse(popup.isShowing());

        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Replying with a media content URI makes the screen start the crop intent as its next
        // request.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop app writes the square picture where EXTRA_OUTPUT points.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes a real PNG from the stubs directory to the crop's EXTRA_OUTPUT path, so
        // the upload that follows has an image file to send.
        try (OutputStream o = new FileOutputStream(new File(out.getPath()))) {
            o.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/img.banner.mywalkman/banner/3.png")));
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        String url = "http://img.banner.mywalkman/banner/3.png";
        // Upload and save are asynchronous. The test first waits for the saved head URL in
        // preferences, then fetches the user's JSON and checks its headIcon field holds the same
        // URL.
        waitFor("head saved", () -> url.equals(SharePrefUtil.getInstance().getUserHead()));
        final String[] row = new String[1];
        BmobUser.fetchUserJsonInfo(new FetchUserInfoListener<String>() {
            @Override
            public void done(String json, BmobException e) {
                row[0] = json;
            }
        });
        waitFor("user row", () -> row[0] != null);
        assertTrue(row[0], row[0].contains("\"headIcon\":\"" + url + "\""));
    }

    @Test
    public void avatarFromTheCameraGoesThroughTheFileProviderToTheCrop() {
        // Permissions are granted and the camera row is used instead of the gallery. Both the
        // capture output and the crop input must be content URIs with the app's fileprovider
        // authority.
        login("13800000004", "u4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity a = settings();
        click(a, R.id.headImage);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_take_picture).performClick();
        idle();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.wellero.sszz.fileprovider", camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getAuthority());
        // An empty OK result is enough: the screen takes the photo from the URI it passed in
        // EXTRA_OUTPUT.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("com.wellero.sszz.fileprovider", crop.getData().getAuthority());
    }

    @Test
    public void feedbackPageLoadsInTheWebViewWithItsProgressBar() {
        TucaoActivity a = Robolectric.buildActivity(TucaoActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // The page URL is TU_CHAO_URL followed by TU_CHAO_ID, read from the WebView shadow's last
        // load.
        assertEquals(ApiService.TU_CHAO_URL + ApiService.TU_CHAO_ID, shadowOf(web).getLastLoadedUrl());
        View bar = a.findViewById(R.id.progress_bar);
        // Progress values are given straight to the chrome client. At 40 the bar is shown, and at
        // 100 it is hidden with GONE.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
