/*
 * Shows the settings screen: a toolbar whose back button closes the activity, and UserInfoFragment
 * as the content, which holds every settings row.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.ui.news.UserInfoFragment;

/**
 * 设置：头部是登录的用户（或登录提示），下面是检查更新、分享、清除缓存、吐个槽、退出登录（都在 UserInfoFragment 里）
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        toolbar.setTitle("设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the restored UserInfoFragment is reused; loading another one would
        // stack a second copy in fl_setting_container.
        if (findFragment(UserInfoFragment.class) == null) {
            loadRootFragment(R.id.fl_setting_container, new UserInfoFragment());
        }
    }
}
