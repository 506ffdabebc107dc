/*
 * Exercises the picture picker fragment inside the publish screen, and the online album screen.
 * Pictures are made by copying one banner image from the stubs folder into the app's files
 * directory under each given name. Picks are answered by feeding a result intent to the activity,
 * or straight to the fragment. The picker tests check the grid's add tile, deletion, and how a
 * picker's maximum limits a second pick. The album tests seed or upload pictures, count the Bmob
 * pictures table with storedPictures, and check date headers, the viewer intent and the upload
 * notification.
 */
package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.SelectPictureFragment;
import com.wellero.sszz.mywalkman.ui.friend_circle.FriendCircleActivity;
import com.wellero.sszz.mywalkman.ui.friend_circle.OnlinePhotoListActivity;
import com.wellero.sszz.mywalkman.ui.friend_circle.OnlinePictureBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.OnlinePictureSection;
import com.wellero.sszz.mywalkman.ui.friend_circle.PublishDynamicActivity;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.zhihu.matisse.Matisse;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The picture picker (in the publish screen) and the online album with its uploads. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest extends UserTestBase {

    /** Small pictures on the device, as a picker returns them. */
    static ArrayList<String> pictures(String... names) throws Exception {
        // Every name gets its own copy of the same banner image; Files.copy throws when the target
        // already exists, so names must not repeat within one test.
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Files.copy(Paths.get("stubs/data/img.banner.mywalkman/banner/1.png"), f.toPath());
            paths.add(f.getPath());
        }
        return paths;
    }

    /** Answers the picker the activity started last with the given paths. */
    static void pick(Activity a, List<String> paths) {
        // Consumes one recorded start-for-result, so it is called once per picker start; the
        // action check fails if the activity started anything else.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // The paths travel in Matisse's selection-path extra, the key the picker reads on return.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(paths)));
    }

    @Test
    public void pickerAddsPicturesFromTheAlbumDialogAndDeletes() throws Exception {
        // Storage permissions are granted before the screen opens; the maximum test, which never
        // opens the album, skips this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        idle();
        // The picker is the screen's first fragment; while nothing is picked, the grid holds only
        // the add tile.
        SelectPictureFragment picker = (SelectPictureFragment) a.getSupportFragmentManager().getFragments().get(0);
        GridView grid = a.findViewById(R.id.select_picture_grid_view);
        assertEquals(1, grid.getAdapter().getCount());

        // Clicking the add tile at position 0 opens a choice dialog, whose first row is checked
        // for its album text and accent colour.
        grid.performItemClick(null, 0, 0);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        TextView album = choices.getAdapter().getView(0, null, choices).findViewById(R.id.dialog_item_bt);
        assertEquals("相册", album.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.colorAccent), album.getCurrentTextColor());
        choices.performItemClick(null, 0, 0);
        idle();
        pick(a, pictures("a.png", "b.png"));
        // Adding runs asynchronously, so the test waits on the fragment's list before counting the
        // grid: two pictures plus the add tile make three items.
        waitFor("pictures added", () -> picker.getSelectedImgs().size() == 2);
        assertEquals(3, grid.getAdapter().getCount());

        // The delete button in cell 0 removes one picture and one grid item, leaving one picture
        // and the add tile.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_delete).performClick();
        assertEquals(1, picker.getSelectedImgs().size());
        assertEquals(2, grid.getAdapter().getCount());

    }

    @Test
    public void theAddTileGoesAtTheMaximumGivenToThePicker() throws Exception {
        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        idle();
        // A picker with a maximum of two; commitNow attaches it synchronously, so its view exists
        // before the result arrives.
        SelectPictureFragment two = SelectPictureFragment.newInstance(2);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fl_select_picture, two).commitNow();
        idle();
        two.onActivityResult(111, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, pictures("c.png", "d.png")));
        waitFor("pictures added", () -> two.getSelectedImgs().size() == 2);
        GridView grid = two.getView().findViewById(R.id.select_picture_grid_view);
        assertEquals("no add tile once two are picked", 2, grid.getAdapter().getCount());
    }

    @Test
    public void aSecondPickTakesOnlyTheFreeSlotsAndKeepsTheFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        idle();
        // A maximum of three with two already picked leaves one free slot.
        SelectPictureFragment three = SelectPictureFragment.newInstance(3);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fl_select_picture, three).commitNow();
        idle();
        three.onActivityResult(111, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, pictures("k.png", "l.png")));
        waitFor("two added", () -> three.getSelectedImgs().size() == 2);

        // the add tile, 相册, and three pictures chosen in the system picker
        GridView grid = three.getView().findViewById(R.id.select_picture_grid_view);
        // Position 2 comes right after the two picked cells.
        grid.performItemClick(null, 2, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 0, 0);
        idle();
        // The system picker returns several items as ClipData; the first uri creates it and the
        // rest are appended, so all three files come in one result.
        ClipData chosen = null;
        for (String path : pictures("m.png", "n.png", "o.png")) {
            if (chosen == null) chosen = ClipData.newRawUri("", Uri.fromFile(new File(path)));
            else chosen.addItem(new ClipData.Item(Uri.fromFile(new File(path))));
        }
        Intent result = new Intent();
        result.setClipData(chosen);
        // This result carries only ClipData, with no Matisse path extra.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // Only one slot is free, so m.png alone is taken from m, n and o; the name order shows the
        // first two are kept ahead of it.
        waitFor("full", () -> three.getSelectedImgs().size() == 3);
        idle();
        List<String> names = new ArrayList<>();
        for (String path : three.getSelectedImgs()) names.add(new File(path).getName());
        assertEquals(Arrays.asList("k.png", "l.png", "m.png"), names);
    }

    /**
     * Counts every OnlinePictureBean row with an unfiltered query; the one-element array carries
     * the list out of the callback, and waitFor keeps waiting until done has stored it.
     */
    static int storedPictures() {
        final Object[] rows = new Object[1];
        new BmobQuery<OnlinePictureBean>().findObjects(new FindListener<OnlinePictureBean>() {
            @Override
            public void done(List<OnlinePictureBean> list, BmobException e) {
                rows[0] = list;
            }
        });
        waitFor("pictures table", () -> rows[0] != null);
        return ((List<?>) rows[0]).size();
    }

    @Test
    public void albumShowsEveryPictureUnderItsDateAndUploadsOnlyNewOnes() throws Exception {
        // Three pictures are seeded in one batch before the album opens, each with only a cover
        // URL set.
        List<BmobObject> seeded = new ArrayList<>();
        for (String name : new String[]{"1", "2", "3"}) {
            OnlinePictureBean bean = new OnlinePictureBean();
            bean.coverUrl = "http://img.banner.mywalkman/banner/" + name + ".png";
            seeded.add(bean);
        }
        final boolean[] saved = new boolean[1];
        new BmobBatch().insertBatch(seeded).doBatch(new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> list, BmobException e) {
                saved[0] = true;
            }
        });
        // The callback sets the flag whatever its result, so this only waits for the batch to
        // complete.
        waitFor("seeded", () -> saved[0]);

        OnlinePhotoListActivity a = Robolectric.buildActivity(OnlinePhotoListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_online_picture);
        // One upload tile, at least one header and three pictures make at least five rows.
        waitFor("album", () -> list.getAdapter().getItemCount() >= 5);
        @SuppressWarnings("unchecked")
        List<OnlinePictureSection> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<OnlinePictureSection, ?>) list.getAdapter()).getData();
        // Row 0 is the upload tile; each date (saved in the same second or not) heads its pictures, none dropped.
        assertTrue(rows.get(0).isHeader && rows.get(1).isHeader);
        // The first date header equals the creation time of the third seeded picture.
        assertEquals(seeded.get(2).getCreatedAt(), rows.get(1).header);
        List<Integer> pictureRows = new ArrayList<>();
        java.util.Set<String> dates = new java.util.HashSet<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isHeader) continue;
            pictureRows.add(i);
            dates.add(rows.get(i).t.getCreatedAt());
        }
        assertEquals(3, pictureRows.size());
        // Upload tile, one header per distinct date, then three pictures: if all three were saved
        // in the same second, that is 1 + 1 + 3 = 5 rows.
        assertEquals(1 + dates.size() + 3, rows.size());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The second picture row opens the viewer at index 1 with all three pictures, so header
        // rows are not counted in the index.
        list.findViewHolderForAdapterPosition(pictureRows.get(1)).itemView.performClick();
        Intent viewer = nextStarted();
        assertEquals(PicturesDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("selectedIndex", -1));
        assertEquals(3, viewer.getParcelableArrayListExtra("GIRLS_URL").size());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(a, pictures("up1.png"));
        // One upload on top of three seeded rows makes four.
        waitFor("first upload", () -> storedPictures() == 4);
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 888 carries the upload progress text, here for the only file.
        assertEquals("正在上传第1/1张图片", shadowOf(shadowOf(nm).getNotification(888)).getContentText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(a, pictures("up2.png", "up3.png"));
        // Two more files make six; waiting for at least six, idling, then requiring exactly six
        // would catch up1.png being saved again.
        waitFor("second upload", () -> storedPictures() >= 6);
        idle();
        assertEquals("earlier uploads are not saved again", 6, storedPictures());
    }

    @Test
    public void uploadsShowWhenTheAlbumIsOpenedAgainFromTheFriendCircle() throws Exception {
        // Nothing is seeded here, so after two uploads the table holds exactly two rows.
        FriendCircleActivity circle = openFromDrawer(R.id.item_friend_circle, FriendCircleActivity.class);
        circle.findViewById(R.id.m_friend_online_photo).performClick(); // 网络相册
        idle();
        Intent album = nextStarted();
        // The album is built from the intent the friend circle started; the same intent opens it
        // again later.
        OnlinePhotoListActivity a = Robolectric.buildActivity(OnlinePhotoListActivity.class, album).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_online_picture);
        layout(list, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(a, pictures("g.png", "h.png"));
        waitFor("upload", () -> storedPictures() == 2);

        OnlinePhotoListActivity again = Robolectric.buildActivity(OnlinePhotoListActivity.class, album).setup().get();
        RecyclerView grid = again.findViewById(R.id.rv_online_picture);
        // The reopened album has the upload tile, at least one header and the two pictures, so at
        // least four rows.
        waitFor("album", () -> rows(grid) >= 4);
        layout(grid, 1080, 1920);
        List<ImageView> thumbnails = new ArrayList<>();
        for (int i = 0; i < rows(grid); i++) {
            // Only picture rows have an iv_photo view, so the null check skips the tile and the
            // headers.
            ImageView photo = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_photo);
            if (photo != null) thumbnails.add(photo);
        }
        assertEquals(2, thumbnails.size());
        // Thumbnails load asynchronously; waiting for both drawables shows the uploaded files can
        // be displayed.
        waitFor("thumbnails", () -> thumbnails.get(0).getDrawable() != null && thumbnails.get(1).getDrawable() != null);

        ((View) thumbnails.get(1).getParent()).performClick();
        PicturesDetailActivity viewer = Robolectric.buildActivity(PicturesDetailActivity.class, nextStarted()).setup().get();
        ViewPager pages = viewer.findViewById(R.id.vp_picture_detail);
        // The viewer's first page must end up showing a loaded image.
        waitFor("picture", () -> ((ImageView) pages.getChildAt(0).findViewById(R.id.photoView)).getDrawable() != null);
    }
}
