/*
 * Adapts the platform's Application.ActivityLifecycleCallbacks interface to an
 * ActivityLifecycleManager.Callbacks object, so a Callbacks subclass receives activity events once
 * the wrapper registers this forwarder with the Application. Each platform event goes unchanged,
 * with the same activity and bundle, to the matching Callbacks method, where events the subclass
 * does not override reach its no-op defaults.
 */
package app.kit.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityCallbacksForwarder implements Application.ActivityLifecycleCallbacks {

    public final ActivityLifecycleManager.Callbacks callbacks;
    public final ActivityLifecycleManager.ActivityLifecycleCallbacksWrapper wrapper;

    /**
     * Built by ActivityLifecycleCallbacksWrapper.register, which passes itself as the wrapper and
     * then registers this object with the Application.
     */
    public ActivityCallbacksForwarder(ActivityLifecycleManager.ActivityLifecycleCallbacksWrapper wrapper, ActivityLifecycleManager.Callbacks callbacks) {
        this.wrapper = wrapper;
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callbacks.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        callbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        callbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        callbacks.onActivityStopped(activity);
    }
}
