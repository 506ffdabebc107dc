/*
 * Base fragment that inflates and keeps a root view, binds views with ButterKnife, creates the
 * presenter and model from its type parameters, and then calls the subclass hooks initPresenter
 * and initView. Visibility changes from setUserVisibleHint are passed to onFragmentVisibleChange
 * once the view exists, and onCreateView makes up for a hint that came before it. It also offers
 * shortcuts for starting activities and a runtime-permission flow that keeps one pending
 * PermissionCall. It also reuses one loading dialog, shows snackbars and switches a LoadingTip
 * between states.
 */
package com.wellero.sszz.mywalkman.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellero.sszz.mywalkman.fragmentation.SupportFragment;
import com.wellero.sszz.mywalkman.help.PermissionCall;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.SnackbarUtil;
import com.wellero.sszz.mywalkman.utils.TUtil;
import com.wellero.sszz.mywalkman.widget.loading.CustomDialog;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

public abstract class CommonBaseFragment<P extends BasePresenter, M extends BaseModel> extends SupportFragment implements BaseView {
    /**
     * Set on every onCreateView and released in onDestroyView, so each view creation is paired
     * with one unbind.
     */
    private Unbinder unbinder;

    protected P mPresenter;
    protected M mModel;
    /**
     * Public and never assigned in this class; while it stays false, every visible hint is
     * reported as a visibility change.
     */
    public boolean isFirst;
    protected View rootView;
    /**
     * Records a visible hint even when it arrives before the view exists, so onCreateView can
     * report it later.
     */
    private boolean isFragmentVisible;
    /**
     * Holds the callback of the one permission request in progress; a new request replaces it, and
     * a result clears it.
     */
    private PermissionCall mPermissionCall;

    private CustomDialog dialog;
    protected LoadingTip mLoadingTip;

    /**
     * The request code this class sends and then matches in onRequestPermissionsResult; other
     * codes go to the superclass.
     */
    private final int permissionRequestCode = 110;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across onDestroyView, so a recreated view hierarchy reuses the
        // first inflated layout instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // Binding runs on every call, even when rootView is reused, because onDestroyView unbinds
        // each time.
        unbinder = ButterKnife.bind(this, rootView);
        // Index 0 fills the P field and index 1 the M field, following the order of the type
        // parameters.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this.getActivity();
        }
        // Runs after mPresenter and its context are set, so subclasses can use them in
        // initPresenter and initView.
        initPresenter();
        initView();

        // Covers a visible hint that arrived before the view existed: setUserVisibleHint set the
        // flag and returned early, so the change is reported here.
        if (isFragmentVisible && !this.isFirst) {
            onFragmentVisibleChange(true);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFragmentVisible is only set to true here. Becoming visible is reported until isFirst is
        // set; becoming hidden is reported, and the flag cleared, only when it was visible.
        if (isVisibleToUser) {
            this.isFragmentVisible = true;
        }
        // Before the view exists only the flag is recorded; onCreateView reports it later.
        if (rootView == null) {
            return;
        }

        if (isVisibleToUser && !this.isFirst) {
            onFragmentVisibleChange(true);
            return;
        }
        if (!isVisibleToUser && this.isFragmentVisible) {
            onFragmentVisibleChange(false);
            this.isFragmentVisible = false;
        }
    }

    /**
     * Empty hook; subclasses override it to react when the fragment is shown or hidden.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 设置根布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 视图创建完成，初始化数据
     */
    protected abstract void initView();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(clazz, null);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    /**
     * Builds an explicit intent for clazz and adds the extras only when a bundle is given; the
     * result comes back with requestCode.
     */
    public void startActivityForResult(Class<? extends Activity> clazz, Bundle b, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle b) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached after unbinding, so it stops reaching views that are no longer
        // bound.
        unbinder.unbind();

        if (this.mPresenter != null) this.mPresenter.detachView();
    }

    /*******************************申请权限*****************************************/
    /**
     * 对使用者透明申请权限,只提供一个方法，该方法会主动检查版本。
     *
     * @param permissions 需要申请的权限数组new String []{Manifest.permission.xx,Manifest.permission.xx,...}
     *                    or new String []{Manifest.permission.xx}
     * @param call        权限申请结果的回调
     */

    public void requestRunTimePermissions(String[] permissions, PermissionCall call) {
        // A null or empty array returns without calling the callback at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        mPermissionCall = call;

        // Below Android M, or when every permission is already granted, the callback succeeds at
        // once without asking the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissionGranted(permissions)) {
            LogUtils.loge("---走到申请权限");
            requestPermission(permissions, permissionRequestCode);
        } else {
            //回调call的成功接口。告知申请成功
            mPermissionCall.requestSuccess();
        }
    }

    /**
     * 当用户选择 是否允许后回调的方法
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.loge("---走到onRequestPermissionsResult,requestCode:" + requestCode);

        switch (requestCode) {
            case permissionRequestCode:
                // An empty grantResults array counts as refusal, as when the request dialog is
                // interrupted.
                if (verifyPermissions(grantResults)) {
                    mPermissionCall.requestSuccess();
                    LogUtils.loge("---成功!!!!111");
                    // Cleared after each outcome, so a later result with this code needs a new
                    // requestRunTimePermissions call first.
                    mPermissionCall = null;

                } else {
                    LogUtils.loge("---被拒绝了----------------");
                    mPermissionCall.refused();
                    mPermissionCall = null;
                }
                break;
            default:
                LogUtils.loge("---应该是被禁止申请了吧");
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestPermission(String[] permissions, int requestCode) {

        // Both branches ask for the permissions; the check only changes which message is logged.
        if (shouldShowRequestPermissionRationale(permissions)) {
            LogUtils.loge("---应该:继续请求权限");
            requestPermissions(permissions, requestCode);
        } else {
            LogUtils.loge("---不应该---请求权限");
            requestPermissions(permissions, permissionRequestCode);
        }
    }

    /**
     * True as soon as any one permission needs a rationale; an empty array gives false.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        boolean shouldShow = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                shouldShow = true;
                break;
            }
        }
        return shouldShow;
    }

    /**
     * 检查权限是否被申请过了
     */

    public boolean checkPermissionGranted(String... permission) {
        // Stops at the first permission not granted; an empty argument list returns true.
        for (String s : permission) {
            if (ContextCompat.checkSelfPermission(getActivity(), s) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 确认结果是否都是允许。
     */

    public boolean verifyPermissions(int[] grantResults) {
        // Zero results count as not allowed, so an empty answer never reads as success.
        if (grantResults.length < 1) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void showDialog(String msg) {
        getDialog(msg).show();
    }

    public void showDialog() {
        this.showDialog(null);
    }

    /**
     * The dialog is made once and then reused, so msg only takes effect on the first call after
     * creation or after dismissDialog.
     */
    public CustomDialog getDialog(String msg) {
        if (this.dialog == null) {
            this.dialog = CustomDialog.instance(this.getActivity(), msg);
            this.dialog.setCancelable(true);
        }
        return this.dialog;
    }

    @Override
    public void stopLoading() {

    }

    /**
     * Hiding keeps the instance for reuse; dismissDialog drops it so the next getDialog creates a
     * new one.
     */
    public void hideDialog() {
        if (dialog != null)
            this.dialog.hide();
    }

    public void dismissDialog() {
        if (dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);
    }

    @Override
    public void showEmptyLayout() {
    }

    /**
     * Anchors the snackbar on the first child of the activity's content frame, and shows nothing
     * until this fragment's view has been inflated.
     */
    public void showSnackbar(String msg) {
        if (rootView != null) {
            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
            View view = viewGroup.getChildAt(0);
            SnackbarUtil.show(view, msg);
        }
    }


    /**
     * loadingTip must not be null, because the listener is set on it straight away.
     */
    public void setLoadingTip(LoadingTip loadingTip, OnReloadListener l) {
        this.mLoadingTip = loadingTip;
        mLoadingTip.setOnReloadListener(l);
    }

    /**
     * Must be called after setLoadingTip, otherwise it throws instead of silently ignoring the
     * status.
     */
    protected void setLoadingStatus(LoadStatus status) {
        if (mLoadingTip == null)
            throw new RuntimeException("mLoadingTip ---不能为空");
        this.mLoadingTip.setLoadingTip(status);
    }
}
