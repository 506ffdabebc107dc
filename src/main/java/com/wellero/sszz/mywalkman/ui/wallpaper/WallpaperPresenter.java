package com.wellero.sszz.mywalkman.ui.wallpaper;

import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.WallpaperCategory;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a fixed category list to AndroidWallpaperFragment. Nothing is fetched.
 */
public class WallpaperPresenter extends BasePresenter {

	public interface ChannelView {
		void returnChannels(List<WallpaperCategory> list);
	}

	private ChannelView mView;

	public void getCategory() {

		// mTitles and mIds are parallel arrays: entry i of each forms one category. Both must keep
		// the same length and order, because the loop is bounded by mTitles.length.
		final String[] mTitles = new String[5];
		mTitles[0] = "美女";
		mTitles[1] = "动漫";
		mTitles[2] = "风景";
		mTitles[3] = "游戏";
		mTitles[4] = "文字";
		final String[] mIds = new String[5];
		mIds[0] = "4e4d610cdf714d2966000000";
		mIds[1] = "4e4d610cdf714d2966000003";
		mIds[2] = "4e4d610cdf714d2966000002";
		mIds[3] = "4e4d610cdf714d2966000007";
		mIds[4] = "5109e04e48d5b9364ae9ac45";

		Flowable<List<WallpaperCategory>> flowable = Flowable.create(new FlowableOnSubscribe<List<WallpaperCategory>>() {

			@Override
			public void subscribe(FlowableEmitter<List<WallpaperCategory>> e) throws Exception {
				List<WallpaperCategory> mChannels = new ArrayList<>();
				for (int i = 0; i < mTitles.length; i++) {
					WallpaperCategory mCategoryBean = new WallpaperCategory();
					mCategoryBean.setId(mIds[i]);
					mCategoryBean.setName(mTitles[i]);
					mChannels.add(mCategoryBean);
				}
				e.onNext(mChannels);
				e.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		// null is passed as the view to CommonSubscriber. Results reach the fragment through mView
		// directly.
		CommonSubscriber<List<WallpaperCategory>> subscriber = new CommonSubscriber<List<WallpaperCategory>>(null) {

			@Override
			public void onNext(List<WallpaperCategory> channels) {
				WallpaperPresenter.this.mView.returnChannels(channels);
			}
		};
		// Subscribes first, then tracks the subscriber, so unSubscribe in destory can dispose of
		// it.
		flowable.compose(RetrofitClient.<List<WallpaperCategory>>schedulersFlowableTransformer()).subscribeWith(subscriber);
		addSubscribe(subscriber);
	}

	/**
	 * Clears the view, then cancels pending work. Called from
	 * AndroidWallpaperFragment.onDestroyView.
	 */
	public void destory() {
		mView = null;
		unSubscribe();
	}

	public static WallpaperPresenter create(ChannelView view) {
		return new WallpaperPresenter(view);
	}

	public WallpaperPresenter(ChannelView mView) {
		this.mView = mView;
	}

}
