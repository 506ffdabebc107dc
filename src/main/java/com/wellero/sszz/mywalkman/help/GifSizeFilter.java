/*
 * Refuses GIFs in the image picker that are narrower or lower than the minimum or larger in bytes
 * than the limit, returning a cause the picker shows as a dialog; other types and accepted GIFs
 * yield null.
 */
package com.wellero.sszz.mywalkman.help;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * Picker filter for GIFs: refuses one smaller than minWidth x minHeight or larger than
 * maxSizeInBytes.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = getBounds(context, item);
        // Width, height and byte size are checked separately; any one failing refuses the item.
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            // mMaxSize / (K * K) is integer division, so a limit that is not a whole multiple of
            // K*K is shown rounded down.
            return new IncapableCause(IncapableCause.DIALOG, "GIF图片尺寸需不小于" + mMinWidth + "x" + mMinHeight
                    + "，大小不超过" + mMaxSize / (K * K) + "M");
        }
        return null;
    }

    private static Point getBounds(Context context, Item item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, for width and height; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // A stream that cannot be read gives 0 x 0, which fails any positive minimum, so such
            // a GIF is refused.
            return new Point(0, 0);
        }
        return new Point(options.outWidth, options.outHeight);
    }
}
