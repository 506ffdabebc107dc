package com.wellero.sszz.mywalkman.category;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.TestSupport;
import com.wellero.sszz.mywalkman.ui.category.CategoryMainFragment;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.Robolectric;

/** The app started from MainActivity on its 我的 tab; sample data copied for a test to take away. */
abstract class CategoryTestSupport extends TestSupport {

    /** Copies files of stubs/data into dir, so a test can take them away again. */
    static void copy(Path dir, String... names) throws IOException {
        for (String name : names) {
            Path to = dir.resolve(name);
            Files.createDirectories(to.getParent());
            Files.copy(Paths.get("stubs/data").resolve(name), to);
        }
    }

    /** Launches the app's main screen and selects the 我的 tab. */
    static MainActivity openCategoryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(3).select();
        idle();
        return main;
    }

    static CategoryMainFragment categoryPage(MainActivity main) {
        return find(main.getSupportFragmentManager(), CategoryMainFragment.class);
    }

    /** Lays the list out so its rows exist as views, then clicks row 0. */
    static void clickFirstRow(RecyclerView list) {
        layout(list, 720, 1280);
        ((ViewGroup) list).getChildAt(0).performClick();
        idle();
    }
}
