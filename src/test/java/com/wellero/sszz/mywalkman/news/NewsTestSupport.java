package com.wellero.sszz.mywalkman.news;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellero.sszz.mywalkman.TestSupport;

import java.io.IOException;

import org.junit.Before;

/** Serves stubs/data in process for every test; finds the fragment on screen. */
abstract class NewsTestSupport extends TestSupport {

    @Before
    public void startServer() throws IOException {
        serve();
    }

    /** The first visible fragment of the type, searching children too. */
    static <T extends Fragment> T findVisible(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T inner = findVisible(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lays the list out so its rows exist as views. */
    static void layout(View view) {
        layout(view, 720, 1280);
    }
}
