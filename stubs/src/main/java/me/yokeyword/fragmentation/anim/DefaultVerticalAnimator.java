// Stand-in for Fragmentation (me.yokeyword, not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * Vertical slide transitions: the framework's slide-in/fade-out pairs (no animation resources of
 * its own).
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
