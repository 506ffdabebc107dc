/*
 * Fetches one daily sentence from a fixed base URL and shows it with two pictures. initView makes
 * the status bar transparent over the top image, registers this activity as the loading tip's
 * reload listener, and starts initData. In onNext, refreshData shows picture2 on top and fills the
 * content and note texts, and setBackground draws picture blurred behind them. An error sets the
 * error state and closes the activity. The RxUtils subscription made here is released in
 * onDestroy.
 */
package com.wellero.sszz.mywalkman.ui.tianxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.DailySentenceBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.theme.StatusBarSetting;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.RxUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DailySentenceActivity extends BaseActivity implements OnReloadListener {

    @BindView(R.id.tv_daily_sentence_english)
    TextView mSentenceEnglishTv;
    @BindView(R.id.tv_daily_sentence_translate)
    TextView mSentenceTranslateTv;
    @BindView(R.id.iv_daily_img)
    ImageView mDailyIv;
    @BindView(R.id.iv_daily_sentence_bg)
    ImageView mBgIv;
    @BindView(R.id.loadedTip)
    LoadingTip mLoadingTip;

    public static void starAction(Context context) {
        Intent intent = new Intent(context, DailySentenceActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_sentence;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarSetting.setTransparentForImageView(this, mDailyIv);
        setLoadingTip(mLoadingTip, this);
        initData();
    }

    private void initData() {
        // LOADING is shown before the request; onNext sets FINISH and onError sets ERROR.
        setLoadingStatus(LoadStatus.LOADING);
        // The client is built on each call, so reload runs the same path as the first load.
        ApiService dailyService = RetrofitClient.getInstance(this, "http://open.iciba.com/").create(ApiService.class);
        RxUtils.addSubscribe(dailyService.getDailySentence()
                .compose(RetrofitClient.schedulersFlowableTransformer())
                .subscribeWith(new CommonSubscriber<DailySentenceBean>(null) {
                    @Override
                    public void onNext(DailySentenceBean dailySentenceBean) {
                        setLoadingStatus(LoadStatus.FINISH);
                        // Two different image fields are used: picture2 for the top image and
                        // picture for the blurred background.
                        refreshData(dailySentenceBean);
                        //设置背景
                        setBackground(dailySentenceBean.getPicture());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the error state is set and the screen is
                        // closed.
                        super.onError(e);
                        setLoadingStatus(LoadStatus.ERROR);
                        finish();
                    }
                }));
    }

    /**
     * 设置背景图，毛玻璃效果
     */
    private void setBackground(String imageUrl) {
        // bitmapTransform applies only the radius-50 blur; unlike the dialogue screen, no error
        // image or disk cache strategy is set.
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50)))
                .into(mBgIv);
    }

    private void refreshData(DailySentenceBean bean) {
        // The content goes in the English text view and the note in the translation view.
        ImageLoaderUtils.display(this, mDailyIv, bean.getPicture2());
        mSentenceEnglishTv.setText(bean.getContent());
        mSentenceTranslateTv.setText(bean.getNote());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions registered through RxUtils.addSubscribe in initData.
        RxUtils.unSubscribe();
    }

    @Override
    public void reload() {
        // Called from the loading tip; repeats the request, including the switch back to LOADING.
        initData();
    }
}
