/*
 * Posts two FinAppletApiEvents to a fresh EventQueueManager, with a handler that logs name:key and
 * returns false and a failure callback for each event. The ordinary event posted first is not
 * handled on post. The key event posted second is handled first, and the waiting one follows
 * before that post returns.
 */
package com.syvonix.lib.applet.main.events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Route events posted to the queue: an ordinary one waits, a key event jumps ahead and starts
 * the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class EventQueueManagerTest {

    @Test
    public void keyEventRunsFirstThenTheWaitingEvent() {
        List<String> handled = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        ApiEventHandler handler = event -> {
            handled.add(event.getName() + ":" + event.getKey());
            return false;
        };
        EventQueueManager queue = new EventQueueManager();

        queue.post(new FinAppletApiEvent("navigateTo", "page-2", false, handler), () -> {
            failed.add("navigateTo");
            // The failure callbacks are Kotlin functions, so they return Unit.INSTANCE, and the
            // empty failed list shows that neither runs.
            return Unit.INSTANCE;
        });
        assertEquals(0, handled.size());

        queue.post(new FinAppletApiEvent("appLaunch", "page-1", true, handler), () -> {
            failed.add("appLaunch");
            return Unit.INSTANCE;
        });

        assertEquals(Arrays.asList("appLaunch:page-1", "navigateTo:page-2"), handled);
        assertEquals(0, failed.size());
    }
}
