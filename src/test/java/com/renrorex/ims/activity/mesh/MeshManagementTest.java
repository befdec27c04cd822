/*
 * Checks that NewWirelessInfoIdComparator puts project SSIDs in descending id order, and places an
 * entry with no id after every numbered one.
 */
package com.renrorex.ims.activity.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renrorex.ims.activity.mesh.projectmanage.NewWirelessInfoIdComparator;
import com.renrorex.ims.network.bean.NewWirelessInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Mesh network management: the rules its screens rest on. */
public class MeshManagementTest {

    private static NewWirelessInfo ssid(Integer id) {
        NewWirelessInfo info = new NewWirelessInfo();
        info.setId(id);
        return info;
    }

    @Test
    public void projectSsidsSortNewestIdFirstWithMissingIdLast() {
        List<NewWirelessInfo> list = new ArrayList<>();
        list.add(ssid(3));
        list.add(ssid(null));
        list.add(ssid(7));
        // The input order 3, null, 7 makes the sort move 7 to the front and move the null from the
        // middle to the end.
        list.sort(NewWirelessInfoIdComparator.INSTANCE);
        assertEquals(Integer.valueOf(7), list.get(0).getId());
        assertEquals(Integer.valueOf(3), list.get(1).getId());
        assertNull(list.get(2).getId());
    }
}
