// Stand-in for multiline-collapsingtoolbar (net.opacapp, not served by the registry): only the members this app calls.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Material CollapsingToolbarLayout under this name (titles are not wrapped onto more lines).
 */
public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
