package app.kit.core;

import java.util.Collection;

/**
 * A kit that brings further kits; KitManager registers them beside it.
 */
public interface KitContainer {
    Collection<? extends Kit> getKits();
}
