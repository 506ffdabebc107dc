// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Settings of one pick, chained; forResult starts the picker. Settings that only shape the
 * original picker's own screens (grid size, orientation, thumbnail scale, engine, capture) are
 * kept but the system picker does not use them.
 */
public final class SelectionCreator {
    static Spec sSpec;

    private final Matisse mMatisse;
    private final Spec mSpec = new Spec();

    static final class Spec {
        Set<MimeType> mimeTypes;
        int maxSelectable = 1;
        final List<Filter> filters = new ArrayList<>();
        boolean countable;
        boolean capture;
        CaptureStrategy captureStrategy;
        int gridExpectedSize;
        int orientation;
        float thumbnailScale = 0.5f;
        ImageEngine imageEngine;
        OnSelectedListener onSelectedListener;
        OnCheckedListener onCheckedListener;
        boolean originalable;
        int originalMaxSize = Integer.MAX_VALUE;
        boolean autoHideToolbar;
    }

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mSpec.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        mSpec.filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    /**
     * Any value is stored in this stub, while Matisse throws IllegalArgumentException for a scale
     * outside (0, 1].
     */
    public SelectionCreator thumbnailScale(float scale) {
        mSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        mSpec.onSelectedListener = listener;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        mSpec.onCheckedListener = listener;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSpec.originalable = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        mSpec.originalMaxSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        mSpec.autoHideToolbar = enable;
        return this;
    }

    /** Starts the system picker for the chosen types; the result comes back under requestCode. */
    public void forResult(int requestCode) {
        sSpec = mSpec;
        boolean images = true;
        boolean videos = true;
        List<String> names = new ArrayList<>();
        for (MimeType type : mSpec.mimeTypes) {
            names.add(type.toString());
            images &= type.isImage();
            videos &= !type.isImage();
        }
        // Unlike Matisse, which opens its own picker activity, this stub starts the system
        // ACTION_GET_CONTENT chooser. This method reads only the MIME types and maxSelectable, so
        // maxSelectable 9 just allows multiple picks, with no cap of 9.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(images ? "image/*" : videos ? "video/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSpec.maxSelectable > 1);
        mMatisse.startForResult(intent, requestCode);
    }
}
