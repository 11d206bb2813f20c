/*
 * Counts down one step for each successful kit initialization. When the count set at construction
 * reaches zero, it marks the KitManager initialized and reports success to the manager's callback.
 * Failures go to that callback at once and do not count down.
 */
package app.kit.core;

import java.util.concurrent.CountDownLatch;

public class InitializationLatch implements InitializationCallback {
    public final KitManager kitManager;
    public final int count;
    public final CountDownLatch latch;

    public InitializationLatch(KitManager kitManager, int count) {
        this.kitManager = kitManager;
        this.count = count;
        this.latch = new CountDownLatch(this.count);
    }

    @Override
    public synchronized void onSuccess(Object result) {
        this.latch.countDown();

        // With a count of 3, the third onSuccess brings the latch to zero and fires the callback.
        if (this.latch.getCount() == 0) {
            this.kitManager.initialized.set(true);
            this.kitManager.initializationCallback.onSuccess(this.kitManager);
        }
    }

    @Override
    public void onFailure(Exception e) {
        this.kitManager.initializationCallback.onFailure(e);
    }
}
