package com.wellero.sszz.mywalkman.app;

import com.amap.api.location.AMapLocationClient;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.global.Constant;
import com.wellero.sszz.mywalkman.global.DataCenter;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import cn.bmob.v3.Bmob;
import me.yokeyword.fragmentation.Fragmentation;

/**
 * The manifest's application: start-up set-up that the code needs.
 */
public class AppApplication extends BaseApplication {
    /**
     * Shared location client; MainActivity stops it on destroy when it was created.
     */
    public static AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        Bmob.initialize(this, Constant.BMOB_APPID);
        // Emoji table for the friend-circle comment panel.
        DataCenter.init();
        // Fragment stack view: the mode DebugToolsActivity saved under "SwitchFragmentStack"
        // (on = 2, off = 0).
        Fragmentation.getDefault().setMode(SharePrefUtil.getInstance().getBoolean("SwitchFragmentStack", false) ? 2 : 0);
        // greenDAO opens on first use through GreenDaoManager.getInstance().
    }
}
