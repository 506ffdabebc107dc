/*
 * Hosts the wallpaper list. Its layout holds a single container, and initView places a new
 * AndroidWallpaperFragment there, replacing any fragment already in it. commitAllowingStateLoss
 * lets the transaction run even after the activity's state has been saved.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.ui.wallpaper.AndroidWallpaperFragment;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;

/**
 * 壁纸主页面
 */
public class PictureMainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AndroidWallpaperFragment fragment = new AndroidWallpaperFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_container, fragment, MediaSelectionFragment.class.getSimpleName()).commitAllowingStateLoss();
    }
}
