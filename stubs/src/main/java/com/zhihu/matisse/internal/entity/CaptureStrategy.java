// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse.internal.entity;

/**
 * Where camera captures go: public or private storage, the FileProvider authority, a sub-folder.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
