/*
 * Keeps KitManager's current activity up to date: an activity that is created, started or resumed
 * becomes the manager's activity. Stop, pause and destroy events use the inherited no-ops, so the
 * last activity stays in place.
 */
package app.kit.core;

import android.app.Activity;
import android.os.Bundle;

public class ActivityTracker extends ActivityLifecycleManager.Callbacks {
    public final KitManager kitManager;

    public ActivityTracker(KitManager kitManager) {
        this.kitManager = kitManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.kitManager.setActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.kitManager.setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.kitManager.setActivity(activity);
    }
}
