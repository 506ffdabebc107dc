/*
 * Gives each screen a managed lifecycle: it registers with AppManager on create, leaves it on
 * destroy and builds the presenter and model. It also offers helpers for starting activities, one
 * reusable progress dialog, snackbars and a loading tip that reports reloads. getDialog creates
 * the dialog lazily, hideDialog and dismissDialog hide or drop it, and onDestroy dismisses it.
 * BaseView errors appear as snackbars; stopLoading and showEmptyLayout do nothing until a subclass
 * overrides them.
 */
package com.wellero.sszz.mywalkman.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.wellero.sszz.mywalkman.app.AppManager;
import com.wellero.sszz.mywalkman.fragmentation.SupportActivity;
import com.wellero.sszz.mywalkman.utils.SnackbarUtil;
import com.wellero.sszz.mywalkman.utils.TUtil;
import com.wellero.sszz.mywalkman.widget.loading.CustomDialog;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP activities, without swipe-back (BaseActivity adds it).
 * onCreate order: setContentView(getLayoutId()) -> ButterKnife.bind -> mContext = this ->
 * mPresenter/mModel created from the generic arguments (null for a raw subclass) ->
 * initPresenter() -> initView(). onDestroy unbinds and detaches the presenter.
 */
public abstract class BaseActivityNoSwipe<P extends BasePresenter, M extends BaseModel> extends SupportActivity implements BaseView {
    protected P mPresenter;
    protected M mModel;
    protected Context mContext;
    protected LoadingTip mLoadingTip;
    private Unbinder unbinder;
    private CustomDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so currentActivity already returns this screen
        // while initView runs.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Index 0 is the presenter type P and index 1 the model type M, in the order of the
        // class's type arguments.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The presenter gets its context before initPresenter runs, so that method can rely on it.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * Lets the content draw under a transparent status bar.
     */
    public void setTranslanteBar() {
        Window window = getWindow();
        // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because the
        // status bar colour set below takes effect only with that combination. The two layout
        // flags let the content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showDialog(String msg) {
        // The message is used only when the dialog is first built; later calls show the existing
        // dialog unchanged until dismissDialog drops it.
        getDialog(msg).show();
    }

    public void showDialog() {
        showDialog(null);
    }

    /**
     * Built once and reused until dismissDialog releases it.
     */
    public CustomDialog getDialog(String msg) {
        if (dialog == null) {
            dialog = CustomDialog.instance(this, msg);
            dialog.setCancelable(true);
        }
        return dialog;
    }

    public void hideDialog() {
        if (dialog != null) {
            // hide keeps the instance for reuse, whereas dismissDialog discards it.
            dialog.hide();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showSnackbar(String msg) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The first child of the content frame is the layout from setContentView; the frame itself
        // is used when it has no child.
        View view = viewGroup.getChildAt(0);
        SnackbarUtil.show(view != null ? view : viewGroup, msg);
    }

    /**
     * loadingTip must not be null, because the listener is set on it straight away.
     */
    public void setLoadingTip(LoadingTip loadingTip, OnReloadListener l) {
        this.mLoadingTip = loadingTip;
        mLoadingTip.setOnReloadListener(l);
    }

    /**
     * Throws unless setLoadingTip was called first.
     */
    protected void setLoadingStatus(LoadStatus status) {
        if (mLoadingTip == null)
            throw new RuntimeException("mLoadingTip ---不能为空");
        this.mLoadingTip.setLoadingTip(status);
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);
    }

    @Override
    public void showEmptyLayout() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The dialog is dismissed here so its window isn't left attached to a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Removal comes last and pairs with the add in onCreate.
        AppManager.getAppManager().removeActivity(this);
    }
}
