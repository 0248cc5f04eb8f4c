/*
 * Saves a RenderingCache through the store that StoreManager hands out for the Robolectric
 * application. It then checks that the file left under the app's files directory holds neither the
 * content nor the key in plain text, and that readEntity returns an equal record. An AppletStore
 * round trip follows. The singleton field is cleared by reflection before each test so that
 * getInstance builds its stores on this test's application.
 */
package com.syvonix.lib.applet.filestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.db.entity.RenderingCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Records saved through StoreManager are written encoded and read back as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {

    /** Other tests may have made the store singleton on their own application: start from none. */
    @Before
    public void releaseStores() throws Exception {
        Field instance = StoreManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void savesEncodedRecordAndReadsItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreManager stores = StoreManager.Companion.getInstance(app, true);
        RenderingCacheStore store = stores.getRenderingCacheStore();

        store.save(new RenderingCache("page-1", "{\"title\":\"hello\"}"));

        // The file is named by the record's key, so this path is where page-1 lands, yet its
        // contents must not show that key.
        File file = new File(app.getFilesDir(), "finapplet/store/renderingcache/page-1");
        assertTrue(file.isFile());
        String onDisk = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(onDisk.contains("hello"));
        assertFalse(onDisk.contains("page-1"));

        assertEquals(new RenderingCache("page-1", "{\"title\":\"hello\"}"), store.readEntity("page-1"));
        // A key that was never saved reads back as null.
        assertNull(store.readEntity("page-2"));

        AppletStore applets = stores.getAppletStore();
        applets.save(new FinApplet("a1"));
        assertEquals(new FinApplet("a1"), applets.load("a1", true));
    }
}
