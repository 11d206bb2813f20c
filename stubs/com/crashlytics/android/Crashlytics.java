/*
 * Stand-in for the Crashlytics SDK, which no registry serves: a kit of app.kit.core with the two
 * members the app calls. crash() ends the app with an exception; no report is sent anywhere.
 */
package com.crashlytics.android;

import app.kit.core.Kit;
import app.kit.core.KitManager;

public class Crashlytics extends Kit<Boolean> {

    /**
     * The kit registered with KitManager.
     */
    public static Crashlytics getInstance() {
        return KitManager.getKit(Crashlytics.class);
    }

    public void crash() {
        throw new RuntimeException("This is a crash");
    }

    @Override
    protected Boolean doInBackground() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }
}
