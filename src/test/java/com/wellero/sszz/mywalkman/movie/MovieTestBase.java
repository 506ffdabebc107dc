package com.wellero.sszz.mywalkman.movie;


import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.mywalkman.TestSupport;

import java.io.IOException;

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
