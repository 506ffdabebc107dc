// Stand-in for Fragmentation (me.yokeyword, not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation;

/**
 * Global settings of the fragment stack: the mode of the stack-view debug aid (0 none, 1 shake,
 * 2 bubble). The stand-in only keeps the value.
 */
public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation INSTANCE;
    private int mode = BUBBLE;

    public static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation();
                }
            }
        }
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
