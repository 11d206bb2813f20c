package app.kit.core.internal.concurrency;

import app.kit.core.InitializationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A kit's work. It goes to the executor only once it has been started and every task it depends on
 * has finished, whether that one succeeded or failed; no thread waits for it meanwhile.
 */
public class InitializationTask<T> {
    private final Callable<T> work;
    private final List<InitializationTask<?>> dependents = new ArrayList<>();
    private int unfinishedDependencies;
    private boolean finished;
    private Executor executor;
    private InitializationCallback<T> callback;

    public InitializationTask(Callable<T> work) {
        this.work = work;
    }

    public synchronized void addDependency(InitializationTask<?> dependency) {
        if (dependency.addDependent(this)) {
            unfinishedDependencies++;
        }
    }

    private synchronized boolean addDependent(InitializationTask<?> dependent) {
        if (finished) {
            return false;
        }
        dependents.add(dependent);
        return true;
    }

    public void executeOnExecutor(Executor executor, InitializationCallback<T> callback) {
        synchronized (this) {
            this.executor = executor;
            this.callback = callback;
            if (unfinishedDependencies > 0) {
                return;
            }
        }
        executor.execute(this::run);
    }

    private void dependencyFinished() {
        synchronized (this) {
            unfinishedDependencies--;
            if (unfinishedDependencies > 0 || executor == null) {
                return;
            }
        }
        executor.execute(this::run);
    }

    private void run() {
        try {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            // Outside the catch, so a callback that throws is not also told of a failure.
            callback.onSuccess(result);
        } finally {
            List<InitializationTask<?>> waiting;
            synchronized (this) {
                finished = true;
                waiting = new ArrayList<>(dependents);
            }
            for (InitializationTask<?> dependent : waiting) {
                dependent.dependencyFinished();
            }
        }
    }
}
