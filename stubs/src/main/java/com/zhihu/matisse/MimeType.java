// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Media types the picker may offer, each with its MIME name and file extensions.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"),
    AVI("video/avi", "avi");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public boolean isImage() {
        return mMimeTypeName.startsWith("image/");
    }

    /** Whether the content at uri is of this type (by the resolver's type, else the extension). */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return false;
        }
        String type = resolver == null ? null : resolver.getType(uri);
        if (type != null) {
            return mMimeTypeName.equals(type);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension != null && mExtensions.contains(extension.toLowerCase(Locale.US));
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
