// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * One picked media item as filters see it: content uri, MIME type, size in bytes.
 */
public class Item {
    public final Uri uri;
    public final String mimeType;
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
