package com.wellero.sszz.mywalkman.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.TestSupport;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Serves stubs/data in process for every test; starts screens and walks the drawer and lists. */
abstract class MovieTestBase extends TestSupport {

    @Before
    public void startServer() throws IOException {
        serve();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps a drawer item of MainActivity and returns the intent it starts (checked to open the given screen). */
    static Intent fromDrawer(int item, Class<?> screen) {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        while (nextStarted() != null) {
            // what MainActivity started on its own
        }
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the item acts 100 ms after the tap
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Scrolls to the end (binding BRVAH's load-more row, which asks for the next page) and reads that row. */
    static String loadMoreRowText(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
        return row == null ? null : ((android.widget.TextView) ((android.view.ViewGroup) row.itemView).getChildAt(0)).getText().toString();
    }

    /** Brings the row into view and clicks it. */
    static void clickRow(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        waitFor("row " + adapterPosition, () -> list.findViewHolderForAdapterPosition(adapterPosition) != null);
        View row = list.findViewHolderForAdapterPosition(adapterPosition).itemView;
        row.performClick();
        idle();
    }
}
