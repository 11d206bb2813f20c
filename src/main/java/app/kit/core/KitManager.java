/*
 * Holds the process-wide registry of kits and drives their startup. The Builder fills in defaults,
 * flattens the given kits and the kits nested in containers into a map keyed by class, and builds
 * the manager. with() does this once under a lock, and setInstance stores the singleton, starts
 * activity tracking and runs initializeKits. Initialization gives each kit its parameters and a
 * shared InitializationLatch sized to the map. It then makes each kit's task wait on a
 * KitInitializer task and on the kits named in its DependsOn annotation, and starts each kit.
 * getInstance and getKit throw until the singleton is set.
 */
package app.kit.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.kit.core.internal.concurrency.DependsOn;
import app.kit.core.internal.concurrency.KitExecutorService;
import app.kit.core.internal.concurrency.UnmetDependencyException;
import app.identifiers.IdManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class KitManager {
    /**
     * Used by getLogger before a singleton exists; it logs at INFO and above.
     */
    public static final Logger defaultLogger = new DefaultLogger();
    /**
     * Volatile so that the double-checked locking in with() hands other threads a fully built
     * instance.
     */
    public static volatile KitManager instance;
    public final Context context;
    public final Map<Class<? extends Kit>, Kit> kits;
    public final ExecutorService executorService;
    public final Handler handler;
    public final Logger logger;
    public final boolean debuggable;
    public final InitializationCallback<KitManager> initializationCallback;
    public final IdManager idManager;
    public final InitializationCallback<?> latchCallback;
    /**
     * Set to true by InitializationLatch once every kit has reported success.
     */
    public AtomicBoolean initialized;
    /**
     * Held weakly so it does not keep the activity from being garbage collected; ActivityTracker
     * replaces it on create, start and resume.
     */
    public WeakReference<Activity> activity;
    public ActivityLifecycleManager lifecycleManager;

    public KitManager(Context context, Map<Class<? extends Kit>, Kit> kits, KitExecutorService executorService, Handler handler, Logger logger, boolean debuggable, InitializationCallback initializationCallback, IdManager idManager, Activity activity) {
        this.context = context;
        this.kits = kits;
        this.executorService = executorService;
        this.handler = handler;
        this.logger = logger;
        this.debuggable = debuggable;
        this.initializationCallback = initializationCallback;
        this.initialized = new AtomicBoolean(false);
        // The latch count is the number of map entries, which includes kits found inside
        // containers, so each of them must report one success.
        this.latchCallback = createLatchCallback(kits.size());
        this.idManager = idManager;
        setActivity(activity);
    }

    /**
     * Sets the singleton, registers activity tracking and initializes the kits.
     *
     * @param instance an instance of the KitManager that was built.
     */
    public static void setInstance(KitManager instance) {
        // The singleton is stored before initialization starts, so getInstance already succeeds
        // while the kits are being initialized.
        KitManager.instance = instance;
        instance.initializeLifecycleCallbacks();
    }

    public static void addKits(Map<Class<? extends Kit>, Kit> map, Collection<? extends Kit> kits) {
        for (Kit kit : kits) {
            // Keyed by runtime class, so a later kit of the same class replaces an earlier one; a
            // container's own kits are added recursively after the container itself.
            map.put(kit.getClass(), kit);
            if (kit instanceof KitContainer) {
                addKits(map, ((KitContainer) kit).getKits());
            }
        }
    }

    public static Map<Class<? extends Kit>, Kit> toKitMap(Collection<? extends Kit> kits) {
        final Map<Class<? extends Kit>, Kit> kitMap = new HashMap<Class<? extends Kit>, Kit>(kits.size());
        addKits(kitMap, kits);
        return kitMap;
    }

    /**
     * Initializes Fabric and all Kits provided.
     *
     * @param context through which Fabric will be initialized;
     * @param kits    to initialize for this app;
     * @return the singleton Fabric
     * @throws IllegalArgumentException if context == null
     */
    public static KitManager with(Context context, Kit... kits) {
        // Double-checked locking means only the first call builds and initializes; later calls,
        // even with another context or other kits, return the existing instance unchanged.
        if (instance == null) {
            synchronized (KitManager.class) {
                if (instance == null) {
                    KitManager.Builder builder = new KitManager.Builder(context);
                    builder.setKits(kits);
                    setInstance(builder.build());
                }
            }
        }
        return instance;
    }

    /**
     * @return true if the singleton instance is set and debuggable; false otherwise.
     */
    public static boolean isDebuggable() {
        return null == instance ? false : instance.debuggable;
    }

    /**
     * <p>
     * Retrieve the Kit matching the passed Class.
     * </p>
     * <p>
     * example: MyKit myKit = KitManager.getKit(MyKit.class)
     * </p>
     *
     * @return the Kit registered with the singleton instance, or null if not found.
     * @throws IllegalStateException if Fabric has not been initialized
     */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        // Unchecked cast. Lookup is by exact class key rather than by subtype, so this returns
        // null when no kit of exactly that class is registered.
        return (T) getInstance().kits.get(kitClass);
    }

    /**
     * @return The singleton Fabric instance configured via {@link #with(Context, Kit...)}
     * @throws IllegalStateException if singleton has not been set
     */
    public static KitManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return instance;
    }

    /**
     * @return the Logger used for all Fabric logging.
     */
    public static Logger getLogger() {
        // Before the singleton exists, this falls back to the shared INFO-level logger.
        return null == instance ? defaultLogger : instance.logger;
    }

    public static Activity findActivity(Context context) {
        // Only an Activity context yields an activity; an application or service context gives
        // null.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public final void initializeLifecycleCallbacks() {
        this.lifecycleManager = new ActivityLifecycleManager(this.context);
        // The result of registerCallbacks is ignored; below API 14 registration fails, and the
        // current activity then stays whatever the Builder found.
        this.lifecycleManager.registerCallbacks(new ActivityTracker(this));
        initializeKits(this.context);
    }

    /**
     * @return the registered activity
     */
    public Activity getCurrentActivity() {
        // Null when no activity was set, when null was set, or once the activity has been
        // collected.
        return activity != null ? activity.get() : null;
    }

    public Collection<Kit> getKits() {
        return kits.values();
    }

    public KitManager setActivity(Activity activity) {
        // Null is wrapped too, so getCurrentActivity then returns null.
        this.activity = new WeakReference<Activity>(activity);
        return this;
    }

    public InitializationCallback<?> createLatchCallback(int size) {
        return new InitializationLatch(this, size);
    }

    public Future<Map<String, KitInfo>> loadKitInfo(Context context) {
        KitInfoLoader loader = new KitInfoLoader(context.getPackageCodePath());
        // The loader runs on the executor, and the returned future goes to KitInitializer.
        return getExecutorService().submit(loader);
    }

    public void initializeKits(Context context) {
        final Future<Map<String, KitInfo>> kitInfoFuture = loadKitInfo(context);
        final Collection<? extends Kit> providedKits = getKits();
        final KitInitializer initializer = new KitInitializer(kitInfoFuture, providedKits);
        // The map values are copied into a list and sorted by the kits' natural ordering, which
        // fixes the order of injection, dependency wiring and initialize calls.
        final List<Kit> kits = new ArrayList<>(providedKits);

        Collections.sort(kits);

        // The initializer gets the empty callback, so its completion does not count toward the
        // latch, which is sized for the kits alone.
        initializer.injectParameters(context, this, InitializationCallback.EMPTY, this.idManager);

        /*
        * Inject content into each kit
        * */
        for (Kit kit : kits) {
            kit.injectParameters(context, this, this.latchCallback, this.idManager);
        }

        // Called before any kit starts; each kit's task is then made to depend on this
        // initializer's task.
        initializer.initialize();

        StringBuilder sb = null;
        // The summary text is built only when DEBUG is loggable, so no string work is done
        // otherwise.
        if (getLogger().isLoggable("Fabric", Log.DEBUG)) {
            sb = new StringBuilder("Initializing " + this.getIdentifier() + " [Version: " + this.getVersion() + "], " + "with the following kits:\n");
        }
        for (Kit kit : kits) {
            kit.initializationTask.addDependency(initializer.initializationTask);
            // Dependencies are wired before kit.initialize(). A missing concrete dependency throws
            // here and leaves the remaining kits unstarted.
            addDependencies(this.kits, kit);
            kit.initialize();

            if (sb != null) {
                sb.append(kit.getIdentifier())
                        .append(" [Version: ")
                        .append(kit.getVersion())
                        .append("]\n");
            }
        }

        if (sb != null) {
            getLogger().d("Fabric", sb.toString());
        }
    }

    public void addDependencies(Map<Class<? extends Kit>, Kit> kitMap, Kit kit) {
        final DependsOn dependsAnnotation = kit.dependsOnAnnotation;

        if (dependsAnnotation != null) {
            for (Class<?> cls : dependsAnnotation.value()) {
                if (cls.isInterface()) {
                    // An interface dependency covers every registered kit implementing it
                    for (Kit opt : kitMap.values()) {
                        if (cls.isAssignableFrom(opt.getClass())) {
                            kit.initializationTask.addDependency(opt.initializationTask);
                        }
                    }
                } else {
                    // A class dependency must be a map key; unlike an interface dependency, a
                    // missing one is an error rather than optional.
                    if (kitMap.get(cls) == null) {
                        throw new UnmetDependencyException("Referenced Kit was null, does the kit exist?");
                    }
                    kit.initializationTask.addDependency(kitMap.get(cls).initializationTask);
                }
            }
        }
    }

    /**
     * @return Fabric's identifier.
     */
    public String getIdentifier() {
        return "io.fabric.sdk.android:fabric";
    }

    /**
     * @return Fabric's version.
     */
    public String getVersion() {
        return "1.4.3.25";
    }

    public static class Builder {
        public final Context context;
        public Kit[] kits;
        public KitExecutorService executorService;
        public Handler handler;
        public Logger logger;
        public boolean debuggable;
        public String appIdentifier;
        public String packageName;
        public InitializationCallback<KitManager> initializationCallback;

        public Builder(Context context) {
            // Checked eagerly, so with(null, ...) fails here with IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public KitManager.Builder setKits(Kit... kits) {
            // Kits can be set only once per builder.
            if (this.kits != null) {
                throw new IllegalStateException("Kits already set.");
            }
            this.kits = kits;
            return this;
        }

        public KitManager build() {
            // Each option left unset gets a default: a new executor, a handler on the main looper,
            // a DefaultLogger, the context's package name and the empty callback.
            if (executorService == null) {
                executorService = KitExecutorService.create();
            }
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            if (logger == null) {
                // Debuggable builds log from DEBUG upward; others log from INFO upward.
                if (debuggable) {
                    logger = new DefaultLogger(Log.DEBUG);
                } else {
                    logger = new DefaultLogger();
                }
            }
            if (packageName == null) {
                packageName = context.getPackageName();
            }
            if (initializationCallback == null) {
                initializationCallback = InitializationCallback.EMPTY;
            }

            Map<Class<? extends Kit>, Kit> kitMap;
            if (kits == null) {
                kitMap = new HashMap<Class<? extends Kit>, Kit>();
            } else {
                kitMap = toKitMap(Arrays.asList(kits));
            }
            // The manager and IdManager keep the application context, while findActivity receives
            // the original context, so an Activity passed in becomes the initial current activity.
            Context appContext = context.getApplicationContext();
            IdManager idManager = new IdManager(appContext, packageName, appIdentifier, kitMap.values());

            return new KitManager(appContext, kitMap, executorService, handler, logger, debuggable, initializationCallback, idManager, findActivity(this.context));
        }
    }
}
