/*
 * Checks the shared PrefsCache singleton with four entries: three wrapped in SExpModel with
 * lifetimes of 60 000, 0 and -1, plus a bare string. Each read passes a default and a class, and
 * the default comes back for an entry whose lifetime is over.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltevex.vep.bean.SExpModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entries stored with a lifetime are read while it lasts and dropped once it is over. */
@RunWith(RobolectricTestRunner.class)
public class PrefsCacheTest {

    @Test
    public void timedEntriesExpireAndUntimedOnesStay() {
        PrefsCache prefs = PrefsCache.getInstance();
        prefs.put("fresh", new SExpModel("kept", 60_000));
        // A lifetime of 0 is over at once, so the read below returns the default and contains then
        // reports the key gone.
        prefs.put("stale", new SExpModel("gone", 0));
        prefs.put("forever", new SExpModel("always", -1));
        prefs.put("plain", "text");

        assertEquals("kept", prefs.get("fresh", "default", String.class));
        assertEquals("default", prefs.get("stale", "default", String.class));
        assertFalse(prefs.contains("stale"));
        assertEquals("always", prefs.get("forever", "default", String.class));
        assertEquals("text", prefs.get("plain", "default", String.class));
        assertTrue(prefs.contains("fresh"));
    }
}
