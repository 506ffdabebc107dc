/*
 * Swaps Glide's stock GlideUrl-to-InputStream loader for one that passes each URL through ApiHost
 * before fetching. registerComponents installs a factory, and each loader it builds hands the
 * rewritten address to Glide's HttpUrlFetcher.
 */
package com.wellero.sszz.mywalkman.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Sends every Glide load of an http(s) URL through the host setting ({@link ApiHost}). Registered in
 * AndroidManifest.xml as a meta-data with the value "GlideModule", so it covers every Glide call in the app.
 */
public class HostGlideModule implements GlideModule {

    /**
     * HttpUrlFetcher takes its timeout in milliseconds, so this is ten seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders Glide had for GlideUrl to InputStream, so this one serves
        // every such load.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                        GlideUrl url = new GlideUrl(ApiHost.rewrite(model.toStringUrl()));
                        // The untouched model stays the cache key, so cached pictures don't depend
                        // on the host setting.
                        return new LoadData<>(model, new HttpUrlFetcher(url, TIMEOUT_MS));
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl model) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
