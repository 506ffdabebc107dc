/*
 * Fetches a list of dialogue entries over Retrofit and shows the first one. initView makes the
 * status bar transparent over the top image and registers the loading tip with this activity as
 * its reload listener, then starts initData. On a non-empty response, refreshData picks an image,
 * shows it on top, and fills the English, dialogue and source texts. setBackground then draws that
 * same image blurred behind them. A failed request sets the error state and closes the activity;
 * the subscription is registered with RxUtils and released in onDestroy.
 */
package com.wellero.sszz.mywalkman.ui.tianxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.DialogueBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.theme.StatusBarSetting;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.RxUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class DailyDialogueActivity extends BaseActivity implements OnReloadListener {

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
    @BindView(R.id.tv_daily_sentence_from)
    TextView mFromTv;

    /**
     * Image URL chosen in refreshData and read again by setBackground, so the top image and the
     * blurred background show the same picture; it stays null until the first non-empty response.
     */
    private String randomImg;

    /**
     * The bundle put on the intent is empty, so the screen starts without arguments.
     */
    public static void starAction(Context context) {
        Intent intent = new Intent(context, DailyDialogueActivity.class);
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
        // LOADING is shown before the request; onNext later sets FINISH and onError sets ERROR.
        setLoadingStatus(LoadStatus.LOADING);
        // The client is fetched on every call with the same base URL, so reload runs the same path
        // as the first load.
        ApiService service = RetrofitClient.getInstance(this, "http://api.tianapi.com/").create(ApiService.class);
        RxUtils.addSubscribe(service.getDialogue("YOUR_TIANAPI_KEY")
                .compose(RetrofitClient.schedulersFlowableTransformer())
                .subscribeWith(new CommonSubscriber<BaseResponse<List<DialogueBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<DialogueBean>> response) {
                        // FINISH is set even when the response is null or its list empty; in that
                        // case the texts and images keep whatever they showed before.
                        setLoadingStatus(LoadStatus.FINISH);
                        if (response != null && !ListUtils.isEmpty(response.getData())) {
                            // Only index 0 is used; a list of three dialogues shows the first and
                            // ignores the other two.
                            refreshData(response.getData().get(0));
                            //设置背景
                            setBackground(randomImg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the trace is printed, the error state set
                        // and the screen closed.
                        super.onError(e);
                        e.printStackTrace();
                        setLoadingStatus(LoadStatus.ERROR);
                        finish();
                    }
                }));
    }

     /**
     * 设置背景图，毛玻璃效果
     */
    private void setBackground(String imageUrl) {
        // If the load fails, the login_bg mipmap is shown instead; DiskCacheStrategy.ALL keeps
        // both the source and the transformed image in the disk cache, and the blur uses radius
        // 50.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.login_bg)
                .transform(new BlurTransformation(50));
        Glide.with(this)
                .load(imageUrl)
                .apply(options)
                .into(mBgIv);
    }

    /**
     * randomImg must be assigned here before setBackground reads it, which is why onNext calls
     * refreshData first.
     */
    private void refreshData(DialogueBean bean) {
        randomImg = ImageLoaderUtils.getRandomImg();
        ImageLoaderUtils.display(this, mDailyIv, randomImg);
        mSentenceEnglishTv.setText(bean.getEnglish());
        mSentenceTranslateTv.setText(bean.getDialogue());
        // The source is wrapped in 《》 marks, so a source of X shows as 《X》; the view is made
        // visible only after data arrives.
        mFromTv.setText("《" + bean.getSource() + "》");
        mFromTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions registered through RxUtils.addSubscribe in initData.
        RxUtils.unSubscribe();
    }

    @Override
    public void reload() {
        // Called from the loading tip; repeats the whole request, including the switch back to
        // LOADING.
        initData();
    }
}
