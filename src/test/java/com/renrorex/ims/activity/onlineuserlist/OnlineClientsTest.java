/*
 * Tests OptionSelectAdapter directly, with no screen: each adapter gets three string options and a
 * list of 0/1 flags whose slot 0 stands for "all", and the tests toggle items and read the flags
 * back.
 */
package com.renrorex.ims.activity.onlineuserlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrorex.ims.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import optionpicker.OptionSelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online clients: the client-type filter the list screen offers (slot 0 is "all"). */
@RunWith(RobolectricTestRunner.class)
public class OnlineClientsTest {

    private OptionSelectAdapter adapter(Integer... flags) {
        List<Integer> options = Arrays.asList(R.string.p18_hint_ip, R.string.p18_hint_mask, R.string.p18_hint_gateway);
        // The three hint strings only serve as labels; the flags are wrapped in an ArrayList so
        // the adapter receives a list that can change size and values.
        return new OptionSelectAdapter(RuntimeEnvironment.getApplication(), options, new ArrayList<>(Arrays.asList(flags)));
    }

    @Test
    public void allSlotFollowsTheOtherTypes() {
        OptionSelectAdapter adapter = adapter(0, 1, 0);
        // Selecting the last unselected type also sets the all slot: 0,1,0 becomes 1,1,1.
        adapter.toggleItem(2);
        assertEquals(Arrays.asList(1, 1, 1), adapter.getSelected());
        // Clearing one type clears the all slot too: 1,1,1 becomes 0,0,1.
        adapter.toggleItem(1);
        assertEquals(Arrays.asList(0, 0, 1), adapter.getSelected());
        assertEquals(1, adapter.getSelectedCount());
    }

    @Test
    public void toggleAllInvertsFromTheAllSlot() {
        OptionSelectAdapter adapter = adapter(1, 1, 1);
        // toggleAll inverts from the all slot, so a full selection clears every flag and a second
        // call sets every flag again.
        adapter.toggleAll();
        assertEquals(Arrays.asList(0, 0, 0), adapter.getSelected());
        adapter.toggleAll();
        assertEquals(Arrays.asList(1, 1, 1), adapter.getSelected());
    }

    @Test
    public void disabledFilterShowsNoTypeSelected() {
        OptionSelectAdapter adapter = adapter(1, 1, 0);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView first = adapter.getView(1, null, parent).findViewById(R.id.itemOptionText);
        assertTrue(first.isSelected());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.p18_hint_mask), first.getText().toString());
        // After disabling, the same position is drawn unselected although its flag was set.
        adapter.setEnabled(false);
        TextView again = adapter.getView(1, null, parent).findViewById(R.id.itemOptionText);
        assertFalse(again.isSelected());
    }
}
