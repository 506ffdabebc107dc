/*
 * Tests the picture viewer and the picture-of-the-day screen against served images, with storage
 * permissions granted before each test. The viewer test builds three pictures, opens the viewer
 * the way other screens do, checks the page counter, saves a picture and compares its bytes with
 * the served file, then closes it by pulling down. The Bing test waits for its picture, saves it,
 * and checks the saved file's folder and bytes. The last test makes each screen ask for storage,
 * grants it in the result callback, and counts exactly one saved toast per screen.
 */
package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.ui.pictures.EveryDayPictureActivity;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.utils.RxSaveImage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picture viewer (swipe, n / N, save, pull down) and the Bing picture of the day. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest extends MovieTestBase {

    @Before
    public void grantStorage() {
        // Saving writes to external storage, so each test starts with both permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void viewerSwipesCountsSavesAndClosesOnPullDown() throws Exception {
        ArrayList<PictureBean> pictures = new ArrayList<>();
        // The three pictures share a title and differ only in the number in their URL.
        for (int i = 1; i <= 3; i++) {
            PictureBean p = new PictureBean();
            p.picUrl = "http://img.wallpaper.mywalkman/img/" + i + ".png";
            p.picTitle = "www.wallpaper.mywalkman";
            pictures.add(p);
        }
        // As WallpaperFragment / PicturesFragment open it: from an activity.
        PicturesDetailActivity.startAction(Robolectric.buildActivity(android.app.Activity.class).setup().get(), pictures, 1);
        // startAction only starts an intent from the given activity; that intent is taken here and
        // launched.
        Intent started = nextStarted();
        PicturesDetailActivity activity = start(PicturesDetailActivity.class, started);
        TextView counter = activity.findViewById(R.id.tv_page_text);
        // Index 1 was passed in and is shown 1-based, as 2 of 3.
        assertEquals("2 / 3", counter.getText().toString());
        ((ViewPager) activity.findViewById(R.id.vp_picture_detail)).setCurrentItem(2);
        // Moving the pager to index 2 updates the counter to 3 of 3.
        assertEquals("3 / 3", counter.getText().toString());

        activity.findViewById(R.id.tv_save_big_image).performClick();
        // The expected file comes from RxSaveImage for the current picture's URL and title.
        // Waiting on its length lets the save finish before the bytes are compared.
        File saved = RxSaveImage.getSaveFile(pictures.get(2).picUrl, "www.wallpaper.mywalkman");
        byte[] expected = Files.readAllBytes(Paths.get("stubs/data/img.wallpaper.mywalkman/img/3.png"));
        waitFor("saved picture", () -> saved.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));

        // Pull the picture down by half the screen and let go (once the pager has settled on its page).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The gesture starts at y = 100 and moves in 20-pixel steps to half the layout's height
        // below that. For a height of 800, the moves run from 120 to 500 and the release is at
        // 500.
        View pull = activity.findViewById(R.id.pull_back_layout);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 100 + pull.getHeight() / 2; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 100 + pull.getHeight() / 2, 0));
        // Releasing after a pull this long finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bingPictureShowsAndSavesUnderItsFullAddress() throws Exception {
        // CateGoryHeaderLayout's banner position 1 starts it with no extras.
        EveryDayPictureActivity activity = start(EveryDayPictureActivity.class, intent(EveryDayPictureActivity.class));
        ImageView picture = activity.findViewById(R.id.iv_everyday_pic);
        // The picture loads asynchronously, and a drawable shows that it arrived.
        waitFor("picture", () -> picture.getDrawable() != null);

        activity.findViewById(R.id.tv_save_big_image).performClick();
        String url = "http://s.cn.bing.net/th?id=OHR.MyWalkmanSample_1920x1080.jpg&pid=hp";
        // The saved file name is derived from this full address, query included, with the host as
        // the title.
        File saved = RxSaveImage.getSaveFile(url, "s.cn.bing.net");
        byte[] expected = Files.readAllBytes(Paths.get("stubs/data/s.cn.bing.net/th/OHR.MyWalkmanSample_1920x1080.jpg"));
        waitFor("saved picture", () -> saved.length() == expected.length);
        // The file lands in a MyWalkman folder under the public pictures directory.
        assertEquals(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "MyWalkman"),
                saved.getParentFile());
        assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void savingOnceTheUserGrantsStorageSavesOnce() throws Exception {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PictureBean picture = new PictureBean();
        picture.picUrl = "http://img.wallpaper.mywalkman/img/1.png";
        picture.picTitle = "www.wallpaper.mywalkman";
        ArrayList<PictureBean> one = new ArrayList<>();
        one.add(picture);
        EveryDayPictureActivity bing = start(EveryDayPictureActivity.class, intent(EveryDayPictureActivity.class));
        waitFor("picture", () -> ((ImageView) bing.findViewById(R.id.iv_everyday_pic)).getDrawable() != null);
        Activity viewer = start(PicturesDetailActivity.class, intent(PicturesDetailActivity.class).putParcelableArrayListExtra("GIRLS_URL", one));
        for (Activity screen : new Activity[]{viewer, bing}) {
            // Permissions are denied again on each pass, so the click asks for them instead of
            // saving straight away.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
            screen.findViewById(R.id.tv_save_big_image).performClick();
            // The request code of the recorded permission request is fed back to the activity
            // together with the result.
            int code = shadowOf(screen).getLastRequestedPermission().requestCode;
            // the user allows both in the system dialog
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
            int before = ShadowToast.shownToastCount();
            // 0 is PackageManager.PERMISSION_GRANTED, given here for both permissions.
            screen.onRequestPermissionsResult(code, storage, new int[]{0, 0});
            waitFor("saved", () -> ShadowToast.shownToastCount() > before);
            // After the first toast, the pause and a second of main looper time give any second
            // save the chance to show its toast. Exactly one toast must have appeared.
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(screen.getLocalClassName(), 1, ShadowToast.shownToastCount() - before);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存至"));
        }
    }
}
