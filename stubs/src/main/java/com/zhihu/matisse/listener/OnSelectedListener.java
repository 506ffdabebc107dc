// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

/**
 * Hears the picked items (content uris and file paths).
 */
public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
