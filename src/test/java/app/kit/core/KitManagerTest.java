/*
 * Runs KitManager under Robolectric with small kits that append to the shared finished list when
 * their background work ends. start() resets the singleton, then builds a manager whose
 * initialization callback records each outcome and counts down a one-shot latch, and installs that
 * manager. Tests then wait on the latch or on the executor's completed task count before checking
 * order, how success and failure are reported, kit lookup, activity tracking and logging. @After
 * clears the instance so each test begins without one.
 */
package app.kit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import app.kit.core.internal.concurrency.DependsOn;
import app.kit.core.internal.concurrency.UnmetDependencyException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class KitManagerTest {
    /**
     * Static, shared by every kit and test, and written from worker threads, so it is
     * synchronized; start() clears it.
     */
    static final List<String> finished = Collections.synchronizedList(new ArrayList<>());

    static class First extends Kit<String> {
        @Override
        protected String doInBackground() throws Exception {
            // The pause means a dependent kit that did not wait for this one would finish first,
            // so the ordering test would catch it.
            Thread.sleep(100);
            finished.add("first");
            return "first";
        }

        @Override
        public String getIdentifier() {
            return "first";
        }

        @Override
        public String getVersion() {
            return "1";
        }
    }

    /**
     * Second overrides the sleeping work with an immediate one. Without this dependency it would
     * add "second" before "first".
     */
    @DependsOn(First.class)
    static class Second extends First {
        @Override
        protected String doInBackground() {
            finished.add("second");
            return "second";
        }
    }

    // An interface that no registered kit implements adds no dependency.
    @DependsOn(Runnable.class)
    static class Failing extends First {
        @Override
        protected String doInBackground() {
            throw new IllegalStateException("broken");
        }
    }

    static final AtomicInteger arrived = new AtomicInteger();

    // Independent of each other, both end their work at the same moment: each spins until the
    // other has arrived, so neither waits to be woken.
    static class EndsTogether extends First {
        @Override
        protected String doInBackground() {
            // Rounds the arrival count up to an even number: arrivals 1 and 2 both give 2, and 3
            // and 4 give 4. Each pair therefore waits for its partner, even though the counter is
            // never reset across rounds.
            int pair = (arrived.incrementAndGet() + 1) / 2 * 2;
            // Busy-waiting keeps both threads running, so the two kits complete as close together
            // as possible. That closeness is what the success-once test needs.
            while (arrived.get() < pair) {
                Thread.onSpinWait();
            }
            return "together";
        }
    }

    /**
     * A class of its own, because getKitFindsAKitByItsExactClassOnly shows kits are told apart by
     * exact class.
     */
    static class AlsoEndsTogether extends EndsTogether {
    }

    /**
     * Holds the manager for each onSuccess and the exception for each onFailure, so tests can spot
     * a duplicate or mixed report.
     */
    private final List<Object> outcomes = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counted down by either callback. Tests await only the first report, then sleep to give any
     * second report time to arrive.
     */
    private final CountDownLatch reported = new CountDownLatch(1);

    // The app's own start registers its kits anew.
    @After
    public void forgetTheManager() {
        KitManager.instance = null;
    }

    private KitManager start(Kit... kits) {
        finished.clear();
        // Cleared here as well as in @After because twoKitsEndingTogetherReportSuccessOnce calls
        // start 300 times within one test.
        KitManager.instance = null;
        KitManager.Builder builder = new KitManager.Builder(RuntimeEnvironment.getApplication()).setKits(kits);
        builder.initializationCallback = new InitializationCallback<KitManager>() {
            @Override
            public void onSuccess(KitManager result) {
                outcomes.add(result);
                reported.countDown();
            }

            @Override
            public void onFailure(Exception e) {
                outcomes.add(e);
                reported.countDown();
            }
        };
        KitManager manager = builder.build();
        KitManager.setInstance(manager);
        return manager;
    }

    @Test
    public void kitsStartAfterTheirDependenciesAndSuccessComesOnceAfterAll() throws Exception {
        // Second is registered before First, so a finished order of first then second proves
        // dependency order, not registration order.
        KitManager manager = start(new Second(), new First());
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        // After the first report, this pause gives a second success time to arrive before outcomes
        // is checked for exactly one entry.
        Thread.sleep(200);
        assertEquals(Arrays.asList("first", "second"), finished);
        assertEquals(Collections.singletonList(manager), outcomes);
        assertTrue(manager.initialized.get());
    }

    @Test
    public void twoKitsEndingTogetherReportSuccessOnce() throws Exception {
        // The race depends on timing, so it is repeated 300 times to make a double report likely
        // to appear in at least one round.
        for (int round = 0; round < 300; round++) {
            outcomes.clear();
            KitManager manager = start(new EndsTogether(), new AlsoEndsTogether());
            // Four tasks: the kit info loader, the initializer and the two kits.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) manager.executorService;
            // Polls once per millisecond until all four tasks have completed, for at most about
            // 5000 polls. The loop never fails by itself; the assertion after it does.
            for (int waited = 0; pool.getCompletedTaskCount() < 4 && waited < 5000; waited++) {
                Thread.sleep(1);
            }
            // The round number in the message tells which iteration reported no success or two.
            assertEquals("round " + round, Collections.singletonList(manager), outcomes);
        }
    }

    @Test
    public void aFailingKitPassesItsFailureOnAndSuccessNeverComes() throws Exception {
        // Failing's dependency on Runnable adds none, so it runs alongside First and throws. The
        // callback must receive that exception, no success may follow, and initialized stays
        // false.
        KitManager manager = start(new Failing(), new First());
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertEquals(1, outcomes.size());
        assertEquals("broken", ((Exception) outcomes.get(0)).getMessage());
        assertFalse(manager.initialized.get());
    }

    @Test
    public void aDependencyOnAnUnregisteredKitThrows() {
        // Second depends on First, which is not registered here, so building the manager in start
        // throws.
        assertThrows(UnmetDependencyException.class, () -> start(new Second()));
    }

    @Test
    public void getKitFindsAKitByItsExactClassOnly() {
        First first = new First();
        start(first, new Second());
        // Second extends First, yet getKit(First.class) still returns the First instance, and
        // Kit.class, a superclass of both, finds nothing.
        assertSame(first, KitManager.getKit(First.class));
        assertNull(KitManager.getKit(Kit.class));
    }

    @Test
    public void theCurrentActivityFollowsCreatedStartedAndResumed() {
        // No kits are registered; the manager is still built, so its activity tracking can be
        // checked.
        KitManager manager = start();
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).create();
        assertSame(a.get(), manager.getCurrentActivity());
        // After b is created, starting a makes a current. Resuming a after b has resumed makes a
        // current again, and pausing, stopping and destroying b does not move the current activity
        // away from a.
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).create();
        a.start();
        assertSame(a.get(), manager.getCurrentActivity());
        b.start().resume();
        a.resume();
        assertSame(a.get(), manager.getCurrentActivity());
        b.pause().stop().destroy();
        assertSame(a.get(), manager.getCurrentActivity());
    }

    @Test
    public void theLoggerDropsMessagesBelowItsLevelUnlessForced() {
        // With no manager set, getLogger's logger admits INFO but not DEBUG.
        KitManager.instance = null;
        Logger logger = KitManager.getLogger();
        assertFalse(logger.isLoggable("Kits", Log.DEBUG));
        assertTrue(logger.isLoggable("Kits", Log.INFO));
        logger.d("Kits", "dropped");
        // The final true forces a DEBUG message through despite the threshold, so the tag's log
        // holds "forced" and "kept" but not "dropped".
        logger.logMessage(Log.DEBUG, "Kits", "forced", true);
        logger.w("Kits", "kept");
        List<String> written = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Kits")) {
            written.add(item.msg);
        }
        assertEquals(Arrays.asList("forced", "kept"), written);
        // A DefaultLogger built with DEBUG admits DEBUG, so the threshold comes from the
        // constructor argument.
        assertTrue(new DefaultLogger(Log.DEBUG).isLoggable("Kits", Log.DEBUG));
    }
}
