// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * The animators a row plays when it first comes into view.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
