package c.d.a.a.g.e;

/**
 * A lite message held by ea.
 */
public final class H extends vb {
    /**
     * A new, empty message to read into.
     */
    public static H ay() {
        return new H();
    }
}
