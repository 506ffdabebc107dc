/*
 * Supplies the fixed list of wallpaper categories to a ChannelView. getCategory builds
 * WallpaperCategory objects from parallel title and id arrays inside a Flowable, applies
 * schedulersFlowableTransformer, and hands the list to returnChannels. Callers create the
 * presenter with create(view), call getCategory, and call destory when the view goes away so that
 * it drops the view and cancels the subscription.
 */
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

public class WallpaperPresenter extends BasePresenter {

	public interface ChannelView {
		void returnChannels(List<WallpaperCategory> list);
	}

	private ChannelView mView;

	public void getCategory() {

		// titles and ids are parallel arrays: entry i of each forms one category. Both must keep
		// the same length and order, because the loop is bounded by titles.length.
		final String[] titles = new String[5];
		titles[0] = "美女";
		titles[1] = "动漫";
		titles[2] = "风景";
		titles[3] = "游戏";
		titles[4] = "文字";
		final String[] ids = new String[5];
		ids[0] = "4e4d610cdf714d2966000000";
		ids[1] = "4e4d610cdf714d2966000003";
		ids[2] = "4e4d610cdf714d2966000002";
		ids[3] = "4e4d610cdf714d2966000007";
		ids[4] = "5109e04e48d5b9364ae9ac45";

		// The category list is built only when the Flowable is subscribed.
		Flowable<List<WallpaperCategory>> flowable = Flowable.create(new FlowableOnSubscribe<List<WallpaperCategory>>() {

			@Override
			public void subscribe(FlowableEmitter<List<WallpaperCategory>> e) throws Exception {
				List<WallpaperCategory> channels = new ArrayList<>();
				for (int i = 0; i < titles.length; i++) {
					WallpaperCategory categoryBean = new WallpaperCategory();
					categoryBean.setId(ids[i]);
					categoryBean.setName(titles[i]);
					channels.add(categoryBean);
				}
				e.onNext(channels);
				e.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		CommonSubscriber<List<WallpaperCategory>> subscriber = new CommonSubscriber<List<WallpaperCategory>>(null) {

			@Override
			public void onNext(List<WallpaperCategory> channels) {
				// The list goes to the ChannelView given to the constructor.
				WallpaperPresenter.this.mView.returnChannels(channels);
			}
		};
		flowable.compose(RetrofitClient.<List<WallpaperCategory>>schedulersFlowableTransformer()).subscribeWith(subscriber);
		// Registering the subscriber lets the unSubscribe call in destory cancel it.
		addSubscribe(subscriber);
	}

	public void destory() {
		// The view reference is cleared before the subscriptions are ended.
		mView = null;
		unSubscribe();
	}

	public static WallpaperPresenter create(ChannelView view) {
		return new WallpaperPresenter(view);
	}

	public WallpaperPresenter(ChannelView view) {
		this.mView = view;
	}

}
