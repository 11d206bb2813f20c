/*
 * Collects identity data for the app and device: a per-install id kept in shared preferences, OS
 * and device strings, advertising info, and identifiers offered by kits. Unless the constructor
 * supplies an installation id, getAppInstallationId first loads advertising info once per instance
 * and syncs its id into preferences. That sync can remove the stored installation id, after which
 * a new one is created. Two boolean flags, read once in the constructor, gate collection, and
 * device-id collection is also off whenever the emulator detector reports an emulator.
 */
package app.identifiers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.kit.core.Kit;
import app.kit.core.KitManager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class IdManager {
    /**
     * Matches one non-alphanumeric character; normalizeId deletes every match.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("[^\\p{Alnum}]");
    /**
     * Quoted so replaceAll treats "/" literally rather than as a regex.
     */
    public static final String FORWARD_SLASH_REGEX = Pattern.quote("/");

    public final Context appContext;
    public final String appIdentifier;
    /**
     * Guards the read-then-write of preference keys in createInstallationId and storeAdvertisingId
     * within this instance, so two threads cannot both create and store different ids.
     */
    public final ReentrantLock lock;
    public final Collection<Kit> kits;

    public final boolean collectDeviceIds;
    public final boolean collectUserIds;
    public final InstallerPackageResolver installerPackageResolver;
    public final String appInstallationId;

    public AdvertisingInfoProvider infoProvider;
    public EmulatorDetector emulatorDetector;
    /**
     * Kept apart from cachedInfo so that a null result is cached too and the provider is queried
     * at most once.
     */
    public boolean infoLoaded;
    public AdvertisingInfo cachedInfo;

    public IdManager(Context appContext, String appIdentifier, String appInstallationId, Collection<Kit> kits) {
        this.lock = new ReentrantLock();
        if (appContext == null) {
            throw new IllegalArgumentException("appContext must not be null");
        } else if (appIdentifier == null) {
            throw new IllegalArgumentException("appIdentifier must not be null");
        } else if (kits == null) {
            throw new IllegalArgumentException("kits must not be null");
        } else {
            this.appContext = appContext;
            this.appIdentifier = appIdentifier;
            this.appInstallationId = appInstallationId;
            this.kits = kits;
            this.installerPackageResolver = new InstallerPackageResolver();
            this.infoProvider = new AdvertisingInfoProvider(appContext);
            this.emulatorDetector = new EmulatorDetector();

            boolean deviceIdEnabled = CommonUtils.getBooleanFlag(appContext, "com.crashlytics.CollectDeviceIdentifiers", true);
            if (!deviceIdEnabled) {
                KitManager.getLogger().d("Fabric", "Device ID collection disabled for " + appContext.getPackageName());
            }
            this.collectDeviceIds = deviceIdEnabled;

            boolean userIdEnabled = CommonUtils.getBooleanFlag(appContext, "com.crashlytics.CollectUserIdentifiers", true);
            if (!userIdEnabled) {
                KitManager.getLogger().d("Fabric", "User information collection disabled for " + appContext.getPackageName());
            }
            this.collectUserIds = userIdEnabled;
        }
    }

    /**
     * A constructor-supplied id always wins, and preferences are then never read. Otherwise
     * syncAdvertisingId runs before the read because it may remove the stored id, and the read
     * must see that removal.
     */
    public String getAppInstallationId() {
        String id = this.appInstallationId;
        if (id != null) {
            return id;
        }
        SharedPreferences prefs = CommonUtils.getSharedPreferences(this.appContext);
        this.syncAdvertisingId(prefs);
        id = prefs.getString("crashlytics.installation.id", null);
        // Unlocked fast path; createInstallationId re-reads under the lock so an id stored by a
        // concurrent caller is returned instead of being overwritten.
        if (id == null) {
            id = this.createInstallationId(prefs);
        }
        return id;
    }

    @SuppressLint("CommitPrefEdits")
    public final String createInstallationId(SharedPreferences prefs) {
        this.lock.lock();
        try {
            String id = prefs.getString("crashlytics.installation.id", null);
            if (id == null) {
                // Hyphens are stripped and letters lowercased, e.g.
                // "3F2504E0-4F89-11D3-9A0C-0305E82C3301" becomes
                // "3f2504e04f8911d39a0c0305e82c3301".
                id = this.normalizeId(UUID.randomUUID().toString());
                // commit() writes synchronously before the lock is released, so the next locked
                // reader sees the new id.
                prefs.edit().putString("crashlytics.installation.id", id).commit();
            }
            return id;
        } finally {
            this.lock.unlock();
        }
    }

    public final String normalizeId(String rawId) {
        // Null passes through as null; Locale.US keeps lowercasing independent of the device
        // locale.
        return rawId == null ? null : ID_PATTERN.matcher(rawId).replaceAll("").toLowerCase(Locale.US);
    }

    public final String removeSlashes(String param) {
        // A null param throws NullPointerException; e.g. "8.1/beta" becomes "8.1beta".
        return param.replaceAll(FORWARD_SLASH_REGEX, "");
    }

    public String getAppIdentifier() {
        return this.appIdentifier;
    }

    public String getOsBuildString() {
        // Slashes are removed inside each part so the single joining slash splits them
        // unambiguously, e.g. release "9" and incremental "A12" give "9/A12".
        return String.format(Locale.US, "%s/%s", this.getOsRelease(), this.getBuildIncremental());
    }

    public String getOsRelease() {
        return this.removeSlashes(Build.VERSION.RELEASE);
    }

    public String getBuildIncremental() {
        return this.removeSlashes(Build.VERSION.INCREMENTAL);
    }

    public String getDeviceModel() {
        // Same "part/part" shape as getOsBuildString, with manufacturer first.
        return String.format(Locale.US, "%s/%s", this.removeSlashes(Build.MANUFACTURER), this.removeSlashes(Build.MODEL));
    }

    public boolean isDeviceIdCollectionEnabled() {
        // Both conditions must hold, so an emulator reports false even when the flag is on;
        // isLimitAdTrackingEnabled depends on this.
        return this.collectDeviceIds && !this.emulatorDetector.isEmulator(this.appContext);
    }

    public boolean isUserIdCollectionEnabled() {
        return this.collectUserIds;
    }

    /**
     * Merges the maps from every kit that implements DeviceIdentifierProvider, in the kits
     * collection's iteration order, so a later kit overwrites an earlier kit's value for the same
     * type. The caller gets an unmodifiable view.
     */
    public Map<DeviceIdentifierType, String> getDeviceIdentifiers() {
        Map<DeviceIdentifierType, String> deviceIdentifiers = new HashMap<>();
        Iterator<Kit> kitIterator = this.kits.iterator();

        while(true) {
            Kit kit;
            // Skips kits that are not providers; the outer loop ends only through the return once
            // the iterator is exhausted.
            do {
                if (!kitIterator.hasNext()) {
                    return Collections.unmodifiableMap(deviceIdentifiers);
                }

                kit = kitIterator.next();
            } while(!(kit instanceof DeviceIdentifierProvider));

            Map<DeviceIdentifierType, String> kitIdentifiers = ((DeviceIdentifierProvider)kit).getDeviceIdentifiers();
            Iterator<DeviceIdentifierType> it = kitIdentifiers.keySet().iterator();

            DeviceIdentifierType type;
            while(it.hasNext()) {
                type = it.next();
                // Null values are skipped, so they never erase a value already taken from an
                // earlier kit.
                this.putIfNotNull(deviceIdentifiers, type, kitIdentifiers.get(type));
            }
        }
    }

    public final void putIfNotNull(Map<DeviceIdentifierType, String> identifiers, DeviceIdentifierType type, String value) {
        if (value != null) {
            identifiers.put(type, value);
        }

    }

    public Boolean isLimitAdTrackingEnabled() {
        // Null here means device-id collection is off, which is kept distinct from a false answer.
        return this.isDeviceIdCollectionEnabled() ? this.getLimitAdTracking() : null;
    }

    public final Boolean getLimitAdTracking() {
        AdvertisingInfo info = this.loadInfo();
        // Also null when the provider returned no advertising info.
        return info != null ? info.limitAdTrackingEnabled : null;
    }

    public String getInstallerPackageName() {
        return this.installerPackageResolver.lookupInstallerPackage(this.appContext);
    }

    /**
     * Synchronizes on this object, not on lock. The provider call happens on the first invocation
     * only, even if it returns null.
     */
    public synchronized AdvertisingInfo loadInfo() {
        if (!this.infoLoaded) {
            this.cachedInfo = this.infoProvider.getAdvertisingInfo();
            this.infoLoaded = true;
        }

        return this.cachedInfo;
    }

    public final void syncAdvertisingId(SharedPreferences prefs) {
        AdvertisingInfo info = this.loadInfo();
        if (info != null) {
            // Without advertising info the preferences stay untouched.
            this.storeAdvertisingId(prefs, info.advertisingId);
        }

    }

    // A changed advertising id drops the stored installation id so a new one gets created.
    @SuppressLint({"CommitPrefEdits"})
    public final void storeAdvertisingId(SharedPreferences prefs, String advertisingId) {
        this.lock.lock();

        try {
            // An empty or null advertising id stores nothing and leaves any installation id in
            // place.
            if (TextUtils.isEmpty(advertisingId)) {
                return;
            }

            String storedId = prefs.getString("crashlytics.advertising.id", null);
            // On first sight the id is only recorded; the installation id is not touched.
            if (TextUtils.isEmpty(storedId)) {
                prefs.edit().putString("crashlytics.advertising.id", advertisingId).commit();
            } else if (!storedId.equals(advertisingId)) {
                // Removal and the new value go through one editor and one commit. For example, a
                // stored "a" and a new "b" drop the installation id and store "b", so the next
                // lookup creates a fresh installation id.
                prefs.edit().remove("crashlytics.installation.id").putString("crashlytics.advertising.id", advertisingId).commit();
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Each type carries a fixed integer in protobufIndex; getDeviceIdentifiers keys its result by
     * these types.
     */
    public enum DeviceIdentifierType {
        WIFI_MAC_ADDRESS(1),
        BLUETOOTH_MAC_ADDRESS(2),
        FONT_TOKEN(53),
        ANDROID_ID(100),
        ANDROID_DEVICE_ID(101),
        ANDROID_SERIAL(102),
        ANDROID_ADVERTISING_ID(103);

        public final int protobufIndex;

        DeviceIdentifierType(int index) {
            this.protobufIndex = index;
        }
    }
}
