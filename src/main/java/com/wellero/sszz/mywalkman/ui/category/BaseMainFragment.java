package com.wellero.sszz.mywalkman.ui.category;

import com.wellero.sszz.mywalkman.fragmentation.SupportFragment;

/**
 * Root fragment of a main tab. The hosting activity implements OnBackToFirstListener, which a
 * tab root calls when back should return to the first tab.
 */
public abstract class BaseMainFragment extends SupportFragment {

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
