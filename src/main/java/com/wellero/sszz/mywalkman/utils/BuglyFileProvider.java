/*
 * Subclasses the AndroidX FileProvider unchanged, so all file-sharing behavior comes from the
 * parent.
 */
package com.wellero.sszz.mywalkman.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
    public BuglyFileProvider() {
    }
}
