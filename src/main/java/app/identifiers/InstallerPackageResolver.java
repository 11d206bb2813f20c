/*
 * Looks up the installer package name for a context through a Cache filled by an
 * InstallerPackageFetcher. An empty string or any exception becomes null, and exceptions are
 * logged.
 */
package app.identifiers;

import android.content.Context;

import app.cache.Cache;
import app.cache.Fetcher;
import app.kit.core.KitManager;

public class InstallerPackageResolver {
    public final Fetcher<String> installerPackageFetcher;
    public final Cache<String> installerPackageCache;

    public InstallerPackageResolver() {
        this.installerPackageFetcher = new InstallerPackageFetcher(this);
        this.installerPackageCache = new Cache<>();
    }

    public String lookupInstallerPackage(Context context) {
        try {
            String resolved = this.installerPackageCache.get(context, this.installerPackageFetcher);
            // An empty cached value means no installer, so "" returns null.
            return "".equals(resolved) ? null : resolved;
        } catch (Exception e) {
            KitManager.getLogger().e("Fabric", "Failed to determine installer package name", e);
            return null;
        }
    }
}
