package app.identifiers;

import java.util.Map;

/**
 * A kit that knows device identifiers; IdManager gathers them from every such kit.
 */
public interface DeviceIdentifierProvider {
    Map<IdManager.DeviceIdentifierType, String> getDeviceIdentifiers();
}
