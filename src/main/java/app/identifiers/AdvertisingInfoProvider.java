package app.identifiers;

import android.content.Context;

import app.kit.core.KitManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Asks Google Play services for the advertising id. Without Play services, or on the main thread,
 * the answer is null.
 */
public class AdvertisingInfoProvider {
    public final Context context;

    public AdvertisingInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public AdvertisingInfo getAdvertisingInfo() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdvertisingInfo(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (Exception e) {
            KitManager.getLogger().d("Fabric", "Advertising id unavailable: " + e);
            return null;
        }
    }
}
