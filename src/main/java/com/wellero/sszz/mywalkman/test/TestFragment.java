/*
 * Demonstrates two loading-state widgets inside one fragment. One set of buttons switches a
 * LoadingTip between loading, error, empty and finished. The btn_new buttons switch a PageLayout
 * wrapped around a container between loading, hidden, empty and error. On setup the page layout
 * shows loading and, three seconds later, a custom inflated page; its retry action reruns the same
 * sequence. A separate private method builds a request observable through RetrofitClient, unwraps
 * the response body and logs each stage of the subscription.
 */
package com.wellero.sszz.mywalkman.test;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;
import com.wellero.sszz.mywalkman.widget.page_layout.PageLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class TestFragment extends BaseFragment implements View.OnClickListener,OnReloadListener {

    private Button mBtnEmpty;
    private Button mBtnError;
    private Button mBtnFinish;
    private Button mBtnLoading;
    private Button mBtnNetError;
    private LoadingTip mLoadedTip;
    private TextView mBtnShowText;
    private Toolbar mCommonToolbar;
    private View view;
    private PageLayout mPageLayout;
    private Button mBtnNew1;
    private Button mBtnNew2;
    private Button mBtnNew3;
    private Button mBtnNew4;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_loading;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Forwards the base fragment's root view to the overload that does the view lookups.
     */
    @Override
    protected void initView() {
        initView(rootView);
    }

    /**
     * Each button that gets a listener here must exist in the layout. findViewById returns null
     * for a missing id, and the following setOnClickListener call would then throw.
     */
    private void initView(View v) {
        mCommonToolbar = v.findViewById(R.id.common_toolbar);


        mBtnLoading = v.findViewById(R.id.btn_loading);
        mBtnLoading.setOnClickListener(this);

        mBtnFinish = v.findViewById(R.id.btn_finish);
        mBtnFinish.setOnClickListener(this);

        mBtnEmpty = v.findViewById(R.id.btn_empty);
        mBtnEmpty.setOnClickListener(this);

        mBtnNetError = v.findViewById(R.id.btn_net_error);
        mBtnNetError.setOnClickListener(this);

        mBtnError = v.findViewById(R.id.btn_error);
        mBtnError.setOnClickListener(this);

        mBtnShowText = v.findViewById(R.id.btn_show_text);

        mLoadedTip = v.findViewById(R.id.loadedTip);

        Button btnShowDialog = v.findViewById(R.id.btn_show_dialog);
        Button btnCloseDialog = v.findViewById(R.id.btn_close_dialog);
        btnShowDialog.setOnClickListener(this);
        btnCloseDialog.setOnClickListener(this);
        mBtnNew1 = v.findViewById(R.id.btn_new_1);
        mBtnNew2 = v.findViewById(R.id.btn_new_2);
        mBtnNew3 = v.findViewById(R.id.btn_new_3);
        mBtnNew4 = v.findViewById(R.id.btn_new_4);

        mBtnNew1.setOnClickListener(this);
        mBtnNew2.setOnClickListener(this);
        mBtnNew3.setOnClickListener(this);
        mBtnNew4.setOnClickListener(this);

        // Hands the tip to the base fragment, with this fragment as its OnReloadListener.
        setLoadingTip(mLoadedTip,this);

        // The page layout takes over the container found here and adds a custom page. That page is
        // inflated with a null parent, so the layout params on its root element are not applied.
        mPageLayout = new PageLayout.Builder(getActivity())
                .initPage(v.findViewById(R.id.fl_test_container))
                .setCustomView(LayoutInflater.from(getActivity()).inflate(R.layout.activity_animation_test, null))
                .setOnRetryListener(new PageLayout.OnRetryClickListener() {
                    @Override
                    public void onRetry() {
                        loadData();
                    }
                })
                .create();

        // Must run after mPageLayout is built, since loadData calls showLoading on it.
        loadData();
    }
    /**
     * Shows loading, then after a fixed 3000 ms delay shows the custom page. Nothing cancels a
     * pending delay, so two quick calls, such as setup followed by a retry, queue two switches to
     * the custom page.
     */
    private void loadData() {
        mPageLayout.showLoading();

        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread, so the runnable can touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("显示自定义布局");
                mPageLayout.showCustom();
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_loading:
                mLoadedTip.setLoadingTip(LoadStatus.LOADING);
                break;
            case R.id.btn_error:
                mLoadedTip.setLoadingTip(LoadStatus.ERROR);
                break;
            case R.id.btn_empty:
                mLoadedTip.setLoadingTip(LoadStatus.EMPTY);
                break;
            case R.id.btn_finish:
                mLoadedTip.setLoadingTip(LoadStatus.FINISH);
                break;
            case R.id.btn_net_error:
                mLoadedTip.setLoadingTip(LoadStatus.ERROR);
                break;
            case R.id.btn_show_dialog:
                showDialog();
                break;
            case R.id.btn_close_dialog:
                dismissDialog();
                break;

            // The four btn_new cases drive the PageLayout, while the cases above drive the
            // LoadingTip; the two widgets keep separate states.
            case R.id.btn_new_1:
                mPageLayout.showLoading();
                break;

            case R.id.btn_new_2:
                mPageLayout.hide();
                break;
            case R.id.btn_new_3:
                mPageLayout.showEmpty();
                break;
            case R.id.btn_new_4:
                mPageLayout.showError();
                break;
            default:
                break;
        }
    }

    /**
     * Reached through OnReloadListener. It only sets the status to loading and starts no new
     * request.
     */
    @Override
    public void reload() {
        setLoadingStatus(LoadStatus.LOADING);
    }

    private void testData() {
        //1.初始化Retrofit类
        RetrofitClient client = RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.tianapi.com/");
        //2.生成接口服务类
        ApiService api = client.create(ApiService.class);
        //3.调用接口方法生成观察者Observable，并传入线程调度
        Observable<List<WxHomeBean>> observable = api.getWXChoiceData("YOUR_API_KEY","YOUR_APP_ID",10,1).map(new Function<BaseResponse<List<WxHomeBean>>, List<WxHomeBean>>() {
            @Override
            public List<WxHomeBean> apply(BaseResponse<List<WxHomeBean>> listBaseResponse) throws Exception {

                // Only the data payload goes downstream, and any other fields of the response
                // wrapper are dropped. If the payload is null, RxJava 2's map signals onError with
                // a NullPointerException instead of emitting.
                return listBaseResponse.getData();
            }
        }).compose(RetrofitClient.schedulersTransformer());

        // compose has already applied the shared scheduler transformer, so these callbacks run on
        // the threads that transformer selects.
        observable.subscribe(new Observer<List<WxHomeBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtils.loge("---------------------"+"请求数据开始onSubscribe");


            }

            @Override
            public void onNext(@NonNull List<WxHomeBean> t) {
                // Receives the whole list in one call, since map turns each response into a single
                // list.
                LogUtils.loge("---------------------"+"请求数据完成 onNext:"+t.toString());

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only a fixed message is logged; the throwable's details are not written out.
                LogUtils.loge("---------------------"+"请求数据失败 error");

            }

            @Override
            public void onComplete() {
                LogUtils.loge("---------------------"+"请求数据完成 onComplete");

            }
        });
    }
}
