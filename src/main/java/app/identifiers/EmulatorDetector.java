package app.identifiers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Tells an emulator by its build properties or by a missing Android id.
 */
public class EmulatorDetector {
    public boolean isEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null || Build.FINGERPRINT.startsWith("generic") || "sdk".equals(Build.PRODUCT)
                || "google_sdk".equals(Build.PRODUCT) || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
