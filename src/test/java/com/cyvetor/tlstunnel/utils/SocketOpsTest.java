/*
 * Checks that SocketOps loads its engine inside the Robolectric app and that zstdVersion reports a
 * three-part version starting with 1, such as 1.5.6.
 */
package com.cyvetor.tlstunnel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketOpsTest {

    @Test
    public void engineLoadsInsideTheAppAndReportsTheRealZstdVersion() {
        Context app = RuntimeEnvironment.getApplication();
        // Confirms that the test runs as the app's own package.
        assertEquals("com.cyvetor.tlstunnel", app.getPackageName());

        SocketOps.INSTANCE.init();
        String version = SocketOps.INSTANCE.zstdVersion();
        assertTrue(version, version.matches("1\\.\\d+\\.\\d+"));
    }
}
