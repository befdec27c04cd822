/*
 * Unit checks, run without an Android runner, of how ProductSorter orders VLAN ids and serial or
 * model strings. Integer lists come back as strings in ascending numeric order. Text compares by
 * its letters first and then by the value of its digits, and product lists sort by model the same
 * way.
 */
package com.renrorex.ims.activity.router.switchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrorex.ims.network.bean.ProductInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sort.ProductSorter;

/** The order in which the switch screens list VLAN ids and serial numbers (ProductSorter). */
public class SwitchManagementTest {

    @Test
    public void vlanIdsAreShownInNumericOrder() {
        assertEquals(Arrays.asList("3", "20", "100"), ProductSorter.toSortedStrings(Arrays.asList(100, 20, 3)));
        assertEquals(Arrays.asList("1", "2", "4094"), ProductSorter.sort(Arrays.asList(4094, 2, 1)));
        // joinVlanIds sends "" for no list: toStrings keeps the null and the given order.
        assertNull(ProductSorter.toStrings(null));
        assertEquals(Arrays.asList("30", "10"), ProductSorter.toStrings(Arrays.asList(30, 10)));
    }

    @Test
    public void serialNumbersAndModelsCompareByTheirNumbers() {
        // The digits compare as numbers: 8 is less than 16, although as plain text "SW16" would
        // come first because '1' sorts before '8'.
        assertTrue(ProductSorter.compareSn("SW8", "SW16") < 0);
        assertTrue(ProductSorter.compareSn("SW16", "SW8") > 0);
        // Leading zeros do not count here: 016 and 16 are the same value, so compare returns
        // exactly 0.
        assertEquals(0, ProductSorter.compare("SW016", "SW16"));
        // The letters decide before the number does: AP comes before SW even though 2 is greater
        // than 1.
        assertTrue(ProductSorter.compareSn("AP2", "SW1") < 0);
        // A null serial sorts before any non-null one.
        assertTrue(ProductSorter.compareSn(null, "A") < 0);

        List<ProductInfo> products = new ArrayList<>();
        for (String model : new String[]{"S24", "S8", "S16"}) {
            ProductInfo p = new ProductInfo();
            p.setModel(model);
            products.add(p);
        }
        // The result is S8, S16, S24; plain text order would have put S8 last.
        List<ProductInfo> sorted = ProductSorter.sortPdtList(products);
        assertEquals("S8", sorted.get(0).getModel());
        assertEquals("S16", sorted.get(1).getModel());
        assertEquals("S24", sorted.get(2).getModel());
    }
}
