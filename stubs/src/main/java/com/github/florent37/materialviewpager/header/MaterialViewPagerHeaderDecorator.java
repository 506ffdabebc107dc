// Stand-in for MaterialViewPager (com.github.florent37, not served by the registry): only the members this app calls.
package com.github.florent37.materialviewpager.header;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap above the first row of the list (there is no pager header here, only the margin).
 */
public class MaterialViewPagerHeaderDecorator extends RecyclerView.ItemDecoration {
    private static final int HEADER_MARGIN_DP = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = Math.round(HEADER_MARGIN_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
