// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse.internal.ui;

import androidx.fragment.app.Fragment;

/**
 * The picker's grid fragment (only its class name is used by the app).
 */
public class MediaSelectionFragment extends Fragment {
}
