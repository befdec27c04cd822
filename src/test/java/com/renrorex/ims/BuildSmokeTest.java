/*
 * Loads the packaged app name string and parses a private config with Gson, checking how a
 * device's trusted ports are sorted and joined into ranges.
 */
package com.renrorex.ims;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.renrorex.ims.network.bean.PrivateConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's own check: the packaged resources load and first-commit code runs under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void resourcesLoadAndTrustedPortsFoldIntoRanges() {
        assertEquals("IMS", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        String json = "{\"devs\":[{\"sn\":\"S1\",\"portInfo\":["
                + "{\"port\":\"3\",\"def_router\":2,\"group\":\"\"},{\"port\":\"1\",\"def_router\":2,\"group\":\"\"},"
                + "{\"port\":\"2\",\"def_router\":2,\"group\":\"\"},{\"port\":\"5\",\"def_router\":2,\"group\":\"\"},"
                + "{\"port\":\"4\",\"def_router\":1,\"group\":\"\"}]}]}";
        PrivateConfigResponse response = new Gson().fromJson(json, PrivateConfigResponse.class);
        // Ports 3, 1, 2 and 5 have def_router 2 and port 4 has def_router 1; sorted, 1 to 3 run on
        // as Port1-3, and without 4 port 5 stands alone.
        assertEquals("Port1-3,Port5", response.getDevs().get(0).getTrustPortStr());
    }
}
