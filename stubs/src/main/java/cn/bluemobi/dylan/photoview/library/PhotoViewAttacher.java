// Stand-in for PhotoView (cn.bluemobi.dylan.photoview, not served by the registry): only the members this app calls.
package cn.bluemobi.dylan.photoview.library;

import android.view.View;

/**
 * Holder of the tap listener type of PhotoView.
 */
public class PhotoViewAttacher {
    private PhotoViewAttacher() {
    }

    /** A tap on the photo; x and y are fractions (0..1) of the view's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
