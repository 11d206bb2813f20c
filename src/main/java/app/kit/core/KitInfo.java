package app.kit.core;

/**
 * A kit's identifier and version as the package lists them.
 */
public class KitInfo {
    public final String identifier;
    public final String version;
    public final String buildType;

    public KitInfo(String identifier, String version, String buildType) {
        this.identifier = identifier;
        this.version = version;
        this.buildType = buildType;
    }
}
