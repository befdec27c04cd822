package com.renrorex.ims.activity.tool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.activity.homepage.ToolFragment;

import org.robolectric.Robolectric;


/** The home screen's tool tab, as the diagnostics and planner tests start their screens from it. */
final class ToolGrid {
    private final AppCompatActivity host;
    private final ToolFragment tools = new ToolFragment();

    ToolGrid() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
    }

    /** The label of the tile at the position of a grid. */
    String label(int gridId, int position) {
        GridView grid = tools.requireView().findViewById(gridId);
        return texts(grid.getAdapter().getView(position, null, grid)).trim();
    }

    /** Taps the tile at the position of a grid (R.id.tool_one, tool_three) and returns the screen it opens. */
    Intent tap(int gridId, int position) {
        GridView grid = tools.requireView().findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the tile opened no screen", next);
        return next;
    }

    static void freshTaps() {
        com.renrorex.ims.CloudSignIn.freshTaps();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the activity opened last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        return start(screen, intent);
    }

    /** The row views a RecyclerView holds now, laid out at a phone's size. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** All texts under a view, joined with newlines. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
