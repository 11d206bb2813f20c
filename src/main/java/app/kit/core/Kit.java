package app.kit.core;

import android.content.Context;

import app.identifiers.IdManager;
import app.kit.core.internal.concurrency.DependsOn;
import app.kit.core.internal.concurrency.InitializationTask;

/**
 * A part that KitManager initializes in the background, after the kits named by its DependsOn.
 * Kits sort so that a kit comes after those it depends on.
 */
public abstract class Kit<Result> implements Comparable<Kit> {
    public final InitializationTask<Result> initializationTask = new InitializationTask<>(this::doInBackground);
    public final DependsOn dependsOnAnnotation = getClass().getAnnotation(DependsOn.class);
    public Context context;
    public KitManager kitManager;
    public InitializationCallback<Result> initializationCallback;
    public IdManager idManager;

    public void injectParameters(Context context, KitManager kitManager, InitializationCallback<Result> initializationCallback, IdManager idManager) {
        this.context = context;
        this.kitManager = kitManager;
        this.initializationCallback = initializationCallback;
        this.idManager = idManager;
    }

    /**
     * Hands the work to the executor; it runs once every task this kit depends on has finished.
     */
    public void initialize() {
        initializationTask.executeOnExecutor(kitManager.getExecutorService(), initializationCallback);
    }

    /**
     * The kit's work, run on the executor; its result or exception reaches the callback.
     */
    protected abstract Result doInBackground() throws Exception;

    public abstract String getIdentifier();

    public abstract String getVersion();

    public boolean dependsOn(Kit other) {
        if (dependsOnAnnotation != null) {
            for (Class<?> cls : dependsOnAnnotation.value()) {
                if (cls.isAssignableFrom(other.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int compareTo(Kit other) {
        if (dependsOn(other)) {
            return 1;
        }
        if (other.dependsOn(this)) {
            return -1;
        }
        // Otherwise kits without dependencies come first.
        return Boolean.compare(dependsOnAnnotation != null, other.dependsOnAnnotation != null);
    }
}
