/*
 * Holds the advertising id and its limit-ad-tracking flag as AdvertisingInfoProvider read them,
 * both final.
 */
package app.identifiers;

public class AdvertisingInfo {
    public final String advertisingId;
    public final boolean limitAdTrackingEnabled;

    public AdvertisingInfo(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }
}
