package com.wellero.sszz.mywalkman.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the application context so that utils can reach context and resources statically.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getContext() {
        return baseApplication;
    }

    public static Resources getAppResources() {
        return baseApplication.getResources();
    }
}
