/*
 * A process-wide singleton that listens for connectivity broadcasts only while it has active
 * observers, and publishes the active NetworkInfo on each broadcast. The receiver is registered in
 * onActive and removed in onInactive, which LiveData calls as a pair when active observers go from
 * none to some and back.
 */
package com.wellero.sszz.mywalkman.test.LiveData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * 网络状态的 LiveData：有观察者时监听网络变化广播，值为当前的 NetworkInfo（没有网络时为 null）
 */
public class NetworkLiveData extends LiveData<NetworkInfo> {

    private static NetworkLiveData mInstance;
    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    private NetworkLiveData(Context context) {
        // The application context is kept so the singleton holds no activity. Whichever context
        // first reaches getInstance supplies it.
        mContext = context.getApplicationContext();
    }

    public static synchronized NetworkLiveData getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NetworkLiveData(context);
        }
        return mInstance;
    }

    private void update() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // setValue must run on the main thread. Both the broadcast and onActive arrive there.
        setValue(manager == null ? null : manager.getActiveNetworkInfo());
    }

    @Override
    protected void onActive() {
        super.onActive();
        mContext.registerReceiver(mReceiver, mFilter);
        // Reading the state immediately gives new observers the current value without waiting for
        // the next broadcast.
        update();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        mContext.unregisterReceiver(mReceiver);
    }
}
