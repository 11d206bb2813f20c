package app.kit.core;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Runs before every kit: waits for the kit info read from the package and adds the info of each
 * provided kit that the package does not list.
 */
public class KitInitializer extends Kit<Map<String, KitInfo>> {
    public final Future<Map<String, KitInfo>> kitInfoFuture;
    public final Collection<? extends Kit> providedKits;

    public KitInitializer(Future<Map<String, KitInfo>> kitInfoFuture, Collection<? extends Kit> providedKits) {
        this.kitInfoFuture = kitInfoFuture;
        this.providedKits = providedKits;
    }

    @Override
    protected Map<String, KitInfo> doInBackground() throws Exception {
        Map<String, KitInfo> kitInfos = kitInfoFuture.get();
        for (Kit kit : providedKits) {
            if (!kitInfos.containsKey(kit.getIdentifier())) {
                kitInfos.put(kit.getIdentifier(), new KitInfo(kit.getIdentifier(), kit.getVersion(), "binary"));
            }
        }
        return kitInfos;
    }

    @Override
    public String getIdentifier() {
        return "io.fabric.sdk.android:fabric";
    }

    @Override
    public String getVersion() {
        return "1.4.3.25";
    }
}
