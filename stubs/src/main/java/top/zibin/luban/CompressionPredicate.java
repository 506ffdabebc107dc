// Stand-in for Luban (top.zibin.luban, not served by the registry): only the members this app calls.
package top.zibin.luban;

/**
 * Which paths are compressed (true) and which are handed back as they are (false).
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
