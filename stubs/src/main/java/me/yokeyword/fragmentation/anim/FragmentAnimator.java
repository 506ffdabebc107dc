// Stand-in for Fragmentation (me.yokeyword, not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * The four animation resources of fragment transitions (enter, exit, pop enter, pop exit); 0 means
 * none.
 */
public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
