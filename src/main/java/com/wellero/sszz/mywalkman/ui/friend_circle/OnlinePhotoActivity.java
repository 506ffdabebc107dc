package com.wellero.sszz.mywalkman.ui.friend_circle;

/**
 * 网络相册的旧名字（只剩下 OnlinePhotoActivity_ViewBinding，绑定的三个 id 与 OnlinePhotoListActivity 相同）；
 * 界面就是 OnlinePhotoListActivity。
 */
public class OnlinePhotoActivity extends OnlinePhotoListActivity {

    @Override
    public void initPresenter() {
        // 父类的泛型参数不在本类上，presenter 和 model 自己建
        mPresenter = new OnlinePicturePresenter();
        mModel = new OnlinePhotoModel();
        mPresenter.mContext = this;
        super.initPresenter();
    }
}
