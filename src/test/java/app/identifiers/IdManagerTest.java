/*
 * Checks IdManager inside Robolectric's application. Every test builds managers through ids(),
 * which hands the given kits over as a list, and reads back values derived from shared
 * preferences, Build fields, the package manager and provider kits. Several tests build more than
 * one manager over the same context and rely on what an earlier manager stored.
 */
package app.identifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.identifiers.IdManager.DeviceIdentifierType;
import app.kit.core.Kit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A kit that is also a DeviceIdentifierProvider. Tests fill identifiers directly, and
     * getDeviceIdentifiers hands back that same map, nulls included; the background work does
     * nothing because only the map matters here.
     */
    static class Provider extends Kit<Void> implements DeviceIdentifierProvider {
        final Map<DeviceIdentifierType, String> identifiers = new HashMap<>();

        @Override
        public Map<DeviceIdentifierType, String> getDeviceIdentifiers() {
            return identifiers;
        }

        @Override
        protected Void doInBackground() {
            return null;
        }

        @Override
        public String getIdentifier() {
            return "provider";
        }

        @Override
        public String getVersion() {
            return "1";
        }
    }

    /**
     * Each call builds a new IdManager over the same application context, so anything one manager
     * writes to shared preferences is visible to the next.
     */
    private IdManager ids(Kit... kits) {
        return new IdManager(context, context.getPackageName(), null, Arrays.asList(kits));
    }

    @Test
    public void theInstallationIdIsCreatedOnceNormalizedAndKept() {
        // The id must be exactly 32 lowercase hex characters. A second, separate manager returning
        // the same value shows the id is stored, not regenerated per manager.
        String id = ids().getAppInstallationId();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, ids().getAppInstallationId());
    }

    @Test
    public void theInstallationIdIsDroppedOnlyWhenTheAdvertisingIdChanges() {
        IdManager ids = ids();
        // storeAdvertisingId is told which preferences to write to. Passing the app preferences
        // from CommonUtils lets the test observe the effect on the installation id.
        SharedPreferences prefs = CommonUtils.getSharedPreferences(context);
        String first = ids.getAppInstallationId();
        // Storing a first advertising id keeps the installation id, and storing the same value
        // again keeps it too; only the switch from ad-1 to ad-2 yields a new one.
        ids.storeAdvertisingId(prefs, "ad-1");
        assertEquals(first, ids.getAppInstallationId());
        ids.storeAdvertisingId(prefs, "ad-1");
        assertEquals(first, ids.getAppInstallationId());
        ids.storeAdvertisingId(prefs, "ad-2");
        assertNotEquals(first, ids.getAppInstallationId());
    }

    @Test
    public void withoutPlayServicesLimitAdTrackingIsUnknown() throws Exception {
        // The call runs on a worker thread and the test fails if no answer comes within ten
        // seconds. Robolectric has no Play services, so the expected answer is null, meaning
        // unknown, rather than true or false.
        assertNull(Executors.newSingleThreadExecutor().submit(() -> ids().isLimitAdTrackingEnabled()).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void modelAndOsBuildDropSlashes() {
        // Each Build field holds one slash. The expected strings show that slashes inside each
        // field are removed and the two fields are then joined with one slash: Acme/Labs and X/1
        // give AcmeLabs/X1, and 15/b with a/9 gives 15b/a9.
        ShadowBuild.setManufacturer("Acme/Labs");
        ShadowBuild.setModel("X/1");
        ShadowBuild.setVersionRelease("15/b");
        ShadowBuild.setVersionIncremental("a/9");
        assertEquals("AcmeLabs/X1", ids().getDeviceModel());
        assertEquals("15b/a9", ids().getOsBuildString());
    }

    @Test
    public void deviceIdentifiersMergeFromProvidersSkippingNulls() {
        Provider first = new Provider();
        first.identifiers.put(DeviceIdentifierType.ANDROID_ID, "android-1");
        first.identifiers.put(DeviceIdentifierType.WIFI_MAC_ADDRESS, "wifi");
        Provider second = new Provider();
        // The second provider maps ANDROID_ID to null, yet the expected value stays the first
        // provider's android-1. A null therefore neither overwrites nor removes an entry, while
        // the second provider's new key is still added.
        second.identifiers.put(DeviceIdentifierType.ANDROID_ID, null);
        second.identifiers.put(DeviceIdentifierType.ANDROID_SERIAL, "serial");
        // Map.equals compares entries only, so this EnumMap matches whatever Map type
        // getDeviceIdentifiers returns.
        Map<DeviceIdentifierType, String> expected = new EnumMap<>(DeviceIdentifierType.class);
        expected.put(DeviceIdentifierType.ANDROID_ID, "android-1");
        expected.put(DeviceIdentifierType.WIFI_MAC_ADDRESS, "wifi");
        expected.put(DeviceIdentifierType.ANDROID_SERIAL, "serial");
        assertEquals(expected, ids(first, second).getDeviceIdentifiers());
    }

    @Test
    public void theInstallerPackageIsCachedAndNoneReadsAsNull() {
        // Nothing has set an installer yet, so the name must read as null.
        assertNull(ids().getInstallerPackageName());
        IdManager ids = ids();
        // This manager is asked for the first time after the installer is set. Its answer does not
        // change when the installer changes again, so it keeps its first result.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", ids.getInstallerPackageName());
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "org.other.store");
        assertEquals("com.android.vending", ids.getInstallerPackageName());
    }

    @Test
    public void intListReaderJoinsTheLengths() throws Exception {
        StringBuilder lengths = new StringBuilder();
        // The expected string shows each length is appended to the builder with a comma and space
        // between them, and nothing before the first or after the last.
        IntListReader reader = new IntListReader(new Serializer(), lengths);
        for (int length : new int[]{3, 5, 8}) {
            reader.read(null, length);
        }
        assertEquals("3, 5, 8", lengths.toString());
    }
}
