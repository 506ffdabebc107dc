// Stand-in for Fragmentation (me.yokeyword, not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * The default (vertical) fragment transition; the stand-in carries no animation resources, so all
 * four are 0 (no animation).
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super();
    }
}
