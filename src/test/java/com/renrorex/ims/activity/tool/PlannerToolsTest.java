package com.renrorex.ims.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.tool.bridge.ChoiceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/** P23: the single-choice list of the bridge and PoE planners. */
@RunWith(RobolectricTestRunner.class)
public class PlannerToolsTest {

    private static HashMap<String, String> row(String title, String tip) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("tip", tip);
        return map;
    }

    @Test
    public void choiceListMarksOnlyTheChosenRowAndHidesTipsWhenAsked() {
        ChoiceAdapter adapter = new ChoiceAdapter(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.setDataNew(Arrays.asList(row("100 m", "short link"), row("1 km", "long link")), 1, true);

        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertEquals("1 km", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("long link", ((TextView) second.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(second.findViewById(R.id.rl_item).isSelected());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_choose).getVisibility());
        assertFalse(first.findViewById(R.id.rl_item).isSelected());
        assertEquals(View.GONE, first.findViewById(R.id.iv_choose).getVisibility());

        // a recycled row is reset; a position outside the list selects none; no tips
        adapter.setDataNew(Arrays.asList(row("100 m", "short link"), row("1 km", "long link")), 5, false);
        View recycled = adapter.getView(1, second, parent);
        assertFalse(recycled.findViewById(R.id.rl_item).isSelected());
        assertEquals(View.GONE, recycled.findViewById(R.id.iv_choose).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_tip).getVisibility());
    }
}
