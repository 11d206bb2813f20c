/*
 * As a Callable it can run on an executor, and its result can be awaited through a Future like the
 * one KitInitializer takes; keys are kit identifiers.
 */
package app.kit.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the kits' info from the package file: each fabric/*.properties entry names one kit. A
 * package that cannot be read gives an empty map.
 */
public class KitInfoLoader implements java.util.concurrent.Callable<Map<String, KitInfo>> {
    public final String packageCodePath;

    public KitInfoLoader(String packageCodePath) {
        this.packageCodePath = packageCodePath;
    }

    @Override
    public Map<String, KitInfo> call() {
        Map<String, KitInfo> kitInfos = new HashMap<>();
        // Try-with-resources closes the zip file whether the scan finishes or throws.
        try (ZipFile apk = new ZipFile(packageCodePath)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Only entries under fabric/ that end in .properties count; fabric/a.properties
                // matches, fabric/a.txt does not.
                if (entry.getName().startsWith("fabric/") && entry.getName().endsWith(".properties")) {
                    Properties properties = new Properties();
                    try (InputStream in = apk.getInputStream(entry)) {
                        properties.load(in);
                    }
                    String identifier = properties.getProperty("fabric-identifier");
                    // An entry without fabric-identifier is skipped; if two entries share an
                    // identifier, the one read later replaces the first; version and build type
                    // may be null.
                    if (identifier != null) {
                        kitInfos.put(identifier, new KitInfo(identifier, properties.getProperty("fabric-version"), properties.getProperty("fabric-build-type")));
                    }
                }
            }
        } catch (IOException e) {
            // Only IOException is caught; entries added before the failure stay in the map
            // returned below.
            KitManager.getLogger().e("Fabric", "Could not read kit info from " + packageCodePath, e);
        }
        return kitInfos;
    }
}
