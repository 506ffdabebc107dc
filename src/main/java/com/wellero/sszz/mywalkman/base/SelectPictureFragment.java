/*
 * Lets the user build a grid of up to a set number of pictures, picked from the gallery through
 * Matisse or taken with the camera. mList holds the chosen file paths followed by the ADD_FLAG
 * sentinel, which the adapter shows as an add tile. Tapping that tile opens a gallery-or-camera
 * dialog, then a storage permission request, then the chosen picker. Results come back through
 * onActivityResult and are compressed by CompresManager, and addImage inserts each output path.
 * Other code reads the chosen paths with getSelectedImgs.
 */
package com.wellero.sszz.mywalkman.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.global.Constant;
import com.wellero.sszz.mywalkman.help.GifSizeFilter;
import com.wellero.sszz.mywalkman.help.Glide4Engine;
import com.wellero.sszz.mywalkman.help.PermissionCall;
import com.wellero.sszz.mywalkman.interf.CommonCallBack;
import com.wellero.sszz.mywalkman.manager.CompresManager;
import com.wellero.sszz.mywalkman.utils.CustomSelectDialog;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.NoScrollGridView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class SelectPictureFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled in by SelectPictureFragment_ViewBinding when the view is bound, and set back to null
     * by its unbind.
     */
    @BindView(R.id.select_picture_grid_view)
    NoScrollGridView mGridView;
    private SelectPictureAdapter mAdapter;
    /**
     * Chosen image paths in the order they were added. The list ends with ADD_FLAG while there is
     * room for more; initData puts the sentinel in before the adapter is built.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Request code shared by openPhoto and openImage; onActivityResult reads Matisse result paths
     * under it.
     */
    private final int OPEN_PHOTO = 111;           //相册
    private final int REQUEST_CODE_GALLERY = 112; //相册
    /**
     * Camera request code. Its result is read back from mFile, not from the returned Intent.
     */
    private final int OPEN_CAMERA = 113; //拍照
    private final int PHONE_CROP = 114; //裁剪
    private final int REQUEST_CODE_PREVIEW = 115;

    /**
     * Sentinel kept as the last list entry to stand for the add tile. Any entry equal to this
     * string is treated as the tile, not as an image.
     */
    public static final String ADD_FLAG = "add_image_flag";
    /**
     * Argument key that newInstance writes and initData reads for the picture limit.
     */
    public static final String MAX_IMAGE = "max_image_num";
    /**
     * Upper bound on the number of images in mList. It is 9 unless newInstance passed another
     * value.
     */
    public int mMaxSelected = DEFAULT_IMAGE_NUMBER;
    private static final int DEFAULT_IMAGE_NUMBER = 9;
    private int maxImageNumber = DEFAULT_IMAGE_NUMBER;
    /**
     * Target file of the latest camera launch, kept so onActivityResult can find the photo. Each
     * openCamera call replaces it.
     */
    private File mFile;

    /**
     * Puts the limit into the arguments. initData calls getArguments() without a null check, so
     * the fragment must be created through this factory.
     */
    public static SelectPictureFragment newInstance(int maxImage) {
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_IMAGE, maxImage);
        SelectPictureFragment fragment = new SelectPictureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // initData must run first, because the adapter is given mMaxSelected and a list that
        // already holds the add tile.
        initData();
        initAdapter();
    }

    private void initData() {
        // With no images yet the list is just [ADD_FLAG], so the grid starts with the add tile
        // alone.
        mList.add(ADD_FLAG);
        // Keeps the current value, 9, when the key is absent.
        mMaxSelected = getArguments().getInt(MAX_IMAGE, mMaxSelected);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mAdapter = new SelectPictureAdapter(_mActivity, mList, mMaxSelected);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at positions past the end of the list are ignored.
        if (position >= mList.size()) {
            return;
        }
        hideSoftInput();
        // Only the add tile opens the dialog; taps on an image do nothing here. The tile is gone
        // once the list is full, e.g. nine images with a limit of 9.
        if (position == mList.size() - 1 && mList.get(position).equals(ADD_FLAG)) {
            showSelectDialog();
        }
    }

    /**
     * 选择相机还是相册
     */
    private void showSelectDialog() {
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("拍照");
        // Item 0 leads to the gallery and item 1 to the camera, both after the permission check.
        showDialog(new CustomSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    requestPermission("type_photo");
                } else if (position == 1) {
                    requestPermission("type_camera");
                }
            }
        }, list);
    }

    private CustomSelectDialog showDialog(CustomSelectDialog.SelectDialogListener listener, List<String> names) {
        CustomSelectDialog dialog = new CustomSelectDialog(_mActivity, R.style.transparentFrameWindowStyle, listener, names);
        dialog.setItemColor(ContextCompat.getColor(_mActivity, R.color.colorAccent), ContextCompat.getColor(_mActivity, R.color.colorPrimary));
        // Skips showing the dialog while the fragment is detached, but still returns the built
        // dialog.
        if (!isDetached()) {
            dialog.show();
        }

        return dialog;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case OPEN_PHOTO:
                if (data != null) {
                    // obtainPathResult pulls the picked file paths out of the result Intent.
                    compressImage(Matisse.obtainPathResult(data), false);
                } else {
                    ToastUtils.showCenter("获取图片失败");
                }
                break;
            case OPEN_CAMERA:
                // The camera writes to the EXTRA_OUTPUT file and returns no path, so the saved
                // mFile is checked instead. A missing file means no photo was stored.
                if (mFile == null || !mFile.exists()) {
                    ToastUtils.showCenter("获取图片失败");
                    return;
                }
                compressImage(Arrays.asList(mFile.getPath()), false);
                break;
        }
    }

    /**
     * 压缩图片
     */
    private void compressImage(List<String> compressPathList, boolean isOriginal) {
        // When ListUtils.isEmpty reports the list empty, the method only logs and returns, without
        // calling the compressor.
        if (ListUtils.isEmpty(compressPathList)) {
            LogUtils.loge("地址为空 ");
            return;
        }

        // 压缩后（Luban，小图和 gif 原样返回）再加入列表
        CompresManager.compres(_mActivity, compressPathList, new CommonCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> paths) {
                // Compressed paths are added in the order returned, and the grid is refreshed
                // after each one.
                for (String path : paths) {
                    addImage(path);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure no path is added.
                ToastUtils.showCenter("图片压缩失败");
            }
        });
    }

    /**
     * 获取添加的图片list
     */
    public List<String> getSelectedImgs() {
        // Builds a new list with the sentinel filtered out, so callers get only real paths; e.g.
        // [a, b, ADD_FLAG] gives [a, b].
        if (ListUtils.isEmpty(mList)) {
            return new ArrayList<>();
        }
        List<String> selectedList = new ArrayList<>();

        for (String url : mList) {
            if (!url.equals(ADD_FLAG)) {
                selectedList.add(url);
            }
        }
        return selectedList;
    }

    /**
     * 添加一张图片
     */
    private void addImage(String url) {
        // With 8 images plus ADD_FLAG and a limit of 9, the size equals the limit. The tile is
        // removed and the path appended, leaving 9 images and no add tile.
        if (mList.size() == mMaxSelected) {
            mList.remove(mList.size() - 1);
            mList.add(url);
        } else {
            // Otherwise the path goes just before the tile, so the tile stays last.
            mList.add(mList.size() - 1, url);
        }
        // Redraws the grid from the updated list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_picture;
    }

    public boolean isVideo() {
        return true;
    }

    private void requestPermission(final String type) {
        // Both pickers are gated on storage read and write permission. Once it is granted, the
        // type string picks the route: type_photo opens Matisse, and any other value opens the
        // camera.
        requestRunTimePermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCall() {
            @Override
            public void requestSuccess() {
                LogUtils.loge("请求权限成功");
                if (type.equals("type_photo")) {
                    openPhoto();
                } else {
                    openCamera();
                }
            }

            @Override
            public void refused() {
                // A refusal leaves the grid as it was and shows a toast.
                ToastUtils.showShort("请授予读写和相机权限");
            }
        });
    }

    /**
     * 选择一张图片
     */
    private void openImage() {
        // Opens the system picker limited to images, with the result returned under OPEN_PHOTO.
        Intent it = new Intent(Intent.ACTION_PICK);
        it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(it, OPEN_PHOTO);
    }

    private void openPhoto() {
        // The result comes back to onActivityResult under OPEN_PHOTO. Only the free slots can be
        // picked, so no picture already chosen is replaced.
        Matisse.from(SelectPictureFragment.this)
                .choose(MimeType.ofAll(), true)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Constant.AUTHORITIES, "test"))
                .maxSelectable(mMaxSelected - getSelectedImgs().size())
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    // The selection and original-check listeners only log; the picked paths are
                    // taken in onActivityResult.
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(OPEN_PHOTO);
    }

    /**
     * 调用相机拍照
     */
    private void openCamera() {
        // A random UUID file name keeps each shot from overwriting an earlier one, and mFile keeps
        // the file for onActivityResult.
        mFile = FileUtils.getFile(UUID.randomUUID() + "", 1);
        // FileUtils turns the file into the Uri that the camera app writes to.
        Uri imageUri = FileUtils.getUriFromFile(mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, OPEN_CAMERA);
    }

    /**
     * 拍照
     */
    private void cameraPic() {
        LogUtils.loge("打开相机");
        //创建一个照片的文件
        File outputIamge = new File(getActivity().getExternalCacheDir(), "output.png");
        // Uses one fixed file, output.png, in the app's external cache. Any earlier copy is
        // deleted and an empty file created, and errors are only printed.
        try {
            if (outputIamge.exists()) {
                outputIamge.delete();
            }
            outputIamge.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageUri;
        //如果是7.0以上则需要本地通讯，就是内容提供者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getActivity(), Constant.AUTHORITIES, outputIamge);
        } else {
            //否则直接使用文件Uri
            imageUri = Uri.fromFile(outputIamge);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, OPEN_CAMERA);
    }

}
