/*
 * Lets a logged-in user post a moment of text and up to nine pictures. initView wires the toolbar,
 * the publish button and a SelectPictureFragment, and publish builds a FriendCircleBean from them
 * and saves it through Bmob. The save result arrives later in a callback. On success the screen
 * finishes with RESULT_OK; on failure it stays open with an error toast so the user can try again.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.SelectPictureFragment;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.MomentContent;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.PraiseBean;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表动态：文字和最多 9 张图片（SelectPictureFragment），保存到 Bmob 表 FriendCircleBean，
 * 成功后返回 RESULT_OK，朋友圈重新加载
 */
public class PublishDynamicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Handed to SelectPictureFragment.newInstance as the picture limit; publish itself does not
     * count the pictures again.
     */
    private static final int MAX_IMAGE = 9;
    private EditText mContentEt;
    private SelectPictureFragment mSelectPictureFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        toolbar.setTitle("发表动态");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContentEt = findViewById(R.id.et_dynamic_content);
        findViewById(R.id.tv_publish_dynamic).setOnClickListener(this);

        // After recreation the picker is already restored in the fragment manager, so it is looked
        // up first and a new one is loaded into fl_select_picture only when none exists, which
        // avoids a second picker in the same container.
        mSelectPictureFragment = findFragment(SelectPictureFragment.class);
        if (mSelectPictureFragment == null) {
            mSelectPictureFragment = SelectPictureFragment.newInstance(MAX_IMAGE);
            loadRootFragment(R.id.fl_select_picture, mSelectPictureFragment);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_publish_dynamic) {
            publish();
        }
    }

    private void publish() {
        String text = mContentEt.getText().toString().trim();
        List<String> pictures = mSelectPictureFragment.getSelectedImgs();
        // A post needs text or at least one picture, and whitespace-only text counts as empty
        // because it was trimmed above; for example "  " with no pictures shows the toast and
        // returns.
        if (TextUtils.isEmpty(text) && pictures.isEmpty()) {
            ToastUtils.showShort("说点什么吧");
            return;
        }
        // Checked after the empty test, so an empty form warns without a login check; when isLogin
        // returns false nothing is saved.
        if (!LoginUtils.isLogin(this)) {
            return;
        }
        FriendCircleBean bean = new FriendCircleBean();
        bean.author = FriendCirclePresenter.currentUser();
        bean.content = new MomentContent();
        bean.content.text = text;
        bean.content.pics = pictures;
        // Both lists start empty rather than null, so readers of this bean get lists to iterate.
        bean.praiseList = new ArrayList<PraiseBean>();
        bean.commentList = new ArrayList<CommentInfo>();
        // done runs when Bmob replies, with e null on success; setResult comes before finish so
        // the caller receives RESULT_OK and can reload.
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    ToastUtils.showShort("发表成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("发表失败：" + e.getMessage());
                }
            }
        });
    }
}
