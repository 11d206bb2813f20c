package c.d.a.a.g.e;

/**
 * A lite message held by ea.
 */
public final class O extends vb {
    /**
     * A new, empty message to read into.
     */
    public static O ay() {
        return new O();
    }
}
