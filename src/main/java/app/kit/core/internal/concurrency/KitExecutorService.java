package app.kit.core.internal.concurrency;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool the kits initialize on: one thread a core and one more, daemon threads that end when
 * idle.
 */
public class KitExecutorService extends ThreadPoolExecutor {
    private KitExecutorService(int threads) {
        super(threads, threads, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> {
            Thread thread = new Thread(runnable, "KitManager");
            thread.setDaemon(true);
            return thread;
        });
        allowCoreThreadTimeOut(true);
    }

    public static KitExecutorService create() {
        return new KitExecutorService(Runtime.getRuntime().availableProcessors() + 1);
    }
}
