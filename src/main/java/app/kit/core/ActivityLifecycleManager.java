/*
 * Registers activity lifecycle listeners with the Application and removes them again. A caller
 * builds the manager from any Context and then calls registerCallbacks with a Callbacks subclass.
 * The inner wrapper wraps that subclass in an ActivityCallbacksForwarder, registers it with the
 * Application and records it in a set, so unregisterCallbacks can later unregister every recorded
 * forwarder. Below API 14 no wrapper is created, so registering returns false and unregistering
 * does nothing.
 */
package app.kit.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleManager {

    public final Application application;
    public ActivityLifecycleManager.ActivityLifecycleCallbacksWrapper lifecycleCallbacksWrapper;

    public ActivityLifecycleManager(Context context) {
        // The application context must be an Application; any other type fails this cast with a
        // ClassCastException.
        application = (Application) context.getApplicationContext();
        // Application.registerActivityLifecycleCallbacks exists only from API 14, so the wrapper
        // stays null on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            lifecycleCallbacksWrapper = new ActivityLifecycleManager.ActivityLifecycleCallbacksWrapper(application);
        }
    }

    /**
     * Unregisters any previously registered callbacks.
     *
     */
    public void unregisterCallbacks() {
        if (this.lifecycleCallbacksWrapper != null) {
            lifecycleCallbacksWrapper.unregisterAll();
        }
    }

    /**
     * @param callbacks the callbacks to register
     * @return if registration succeeded
     */
    public boolean registerCallbacks(ActivityLifecycleManager.Callbacks callbacks) {
        // Returns false at once when no wrapper exists; otherwise the result is whatever register
        // reports.
        return lifecycleCallbacksWrapper != null && lifecycleCallbacksWrapper.register(callbacks);
    }

    /**
     * Subclasses must implement created, started and resumed; stopped, paused, save-state and
     * destroyed default to doing nothing.
     */
    public abstract static class Callbacks {

        public void onActivityStopped(Activity activity) {

        }

        public abstract void onActivityStarted(Activity activity);

        public abstract void onActivityCreated(Activity activity, Bundle bundle);

        public abstract void onActivityResumed(Activity activity);

        public void onActivityPaused(Activity activity) {

        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {

        }

    }

    static class ActivityLifecycleCallbacksWrapper {
        public final Application application;
        public final Set<Application.ActivityLifecycleCallbacks> registeredCallbacks = new HashSet<Application.ActivityLifecycleCallbacks>();

        public ActivityLifecycleCallbacksWrapper(Application application) {
            this.application = application;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final boolean register(Callbacks callbacks) {
            // Without an Application nothing is registered and false is returned.
            if (application != null) {
                ActivityCallbacksForwarder callbacksForwarder = new ActivityCallbacksForwarder(this, callbacks);
                application.registerActivityLifecycleCallbacks(callbacksForwarder);
                // Each call builds a new forwarder, so registering the same Callbacks twice
                // records two entries and delivers every event twice.
                registeredCallbacks.add(callbacksForwarder);
                return true;
            }

            return false;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final void unregisterAll() {
            for (Application.ActivityLifecycleCallbacks callbacksForwarder : registeredCallbacks) {
                application.unregisterActivityLifecycleCallbacks(callbacksForwarder);
            }
        }
    }
}
