/*
 * Hosts a pager of video channel tabs. initData asks a VideoChannelPresenter for channels, and the
 * answer comes back through returnChannels, which turns the first bean's channel types into one
 * VideosFragment per tab, led by a fixed recommended tab. Switching pages and tearing down the
 * view both call Jzvd.releaseAllVideos so playback stops when its tab is left. The presenter is
 * created in initData and destroyed in onDestroyView.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.ui.category.BaseViewPagerFragment;
import com.wellero.sszz.mywalkman.ui.video.VideoChannelPresenter;
import com.wellero.sszz.mywalkman.ui.video.VideosFragment;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class VideosMainFragment extends BaseViewPagerFragment implements VideoChannelPresenter.ChannelView {

	private BaseFragmentAdapter fragmentAdapter;
	private VideoChannelPresenter presenter;
	
	@Override
	protected void initData(View view) {
		presenter = VideoChannelPresenter.create(this);
		presenter.getVideoChannels();
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// Stops any video still playing in the tab being left whenever a new page is
				// selected.
				Jzvd.releaseAllVideos();
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}
	
	@Override
	public void onDestroyView() {
		// Cleanup errors are logged and swallowed so that super.onDestroyView still runs.
		try {
			if (presenter != null)presenter.destory();
			Jzvd.releaseAllVideos();
		} catch (Exception e) {
			LogUtils.loge("VideosMainFragment-onDestroyView:" + e.getMessage());
		}
		super.onDestroyView();
	}
	
	@Override
	public void returnChannels(List<VideoChannelBean> typesBeans) {
		VideoChannelBean videoChannelBean;
		// Only the first bean's types are used. A null or empty list, null first bean or null types
		// leaves the pager unchanged.
		if (typesBeans != null && !typesBeans.isEmpty() && (videoChannelBean = typesBeans.get(0)) !=  null&& videoChannelBean.getTypes() != null) {
			List<VideoChannelBean.TypesBean> types = typesBeans.get(0).getTypes();
			// The recommended tab with id 0 is inserted at index 0 of the bean's own types list,
			// so the list the presenter returned is changed in place.
			VideoChannelBean.TypesBean typesBean = new VideoChannelBean.TypesBean();
			typesBean.setName("推荐");
			typesBean.setId(0);
			types.add(0, typesBean);
			List<String> channelNames = new ArrayList<>();
			List<Fragment> channelFragments = new ArrayList<>();
			// Tab position equals list index, e.g. types [id 5, id 9] become 推荐 with clientvideo_0
			// at 0, then clientvideo_5 at 1 and clientvideo_9 at 2.
			for (int i = 0; i < types.size(); i++) {
				typesBean = types.get(i);
				channelFragments.add(createFragments("clientvideo_" + typesBean.getId(), i));
				channelNames.add(typesBean.getName());
			}
			// The adapter is built on the first result; later results reuse it with the new
			// fragments and names before the pager is set up again.
			if (fragmentAdapter == null) {
				fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), channelFragments, channelNames);
			} else {
				fragmentAdapter.setFragments(getChildFragmentManager(), channelFragments, channelNames);
			}
			initViewPager(fragmentAdapter);
		}
	}
	
	/**
	 * 创建一个视频频道fragment
	 */
	private Fragment createFragments(String posid, int position) {
		// The channel id and tab index travel as fragment arguments under VIDEO_CHANNELS and
		// VIDEO_POSITION, which survive fragment recreation.
		VideosFragment fragment = new VideosFragment();
		Bundle args = new Bundle();
		args.putString("VIDEO_CHANNELS", posid);
		args.putInt("VIDEO_POSITION", position);
		fragment.setArguments(args);
		return fragment;
	}
}
