package app.identifiers;

import android.content.Context;

import app.cache.Fetcher;

/**
 * The package name of the store that installed the app, or "" when none did.
 */
public class InstallerPackageFetcher implements Fetcher<String> {
    public final InstallerPackageResolver resolver;

    public InstallerPackageFetcher(InstallerPackageResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public String fetch(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
