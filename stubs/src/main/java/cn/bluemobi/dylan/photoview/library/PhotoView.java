// Stand-in for PhotoView (cn.bluemobi.dylan.photoview, not served by the registry): only the members this app calls.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose taps (clicks) go to an OnPhotoTapListener with the tap point as fractions of the
 * view size (the centre when the click did not come from a touch). No zooming.
 */
public class PhotoView extends AppCompatImageView {
    private float mLastX = -1;
    private float mLastY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setOnPhotoTapListener(final PhotoViewAttacher.OnPhotoTapListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                float x = 0.5f;
                float y = 0.5f;
                if (mLastX >= 0 && getWidth() > 0 && getHeight() > 0) {
                    x = mLastX / getWidth();
                    y = mLastY / getHeight();
                }
                mLastX = -1;
                mLastY = -1;
                listener.onPhotoTap(v, x, y);
            }
        });
    }
}
