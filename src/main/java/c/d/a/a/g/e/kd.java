package c.d.a.a.g.e;

/**
 * Bytes that do not fit the wire format: a writer out of space, or a truncated or malformed input.
 */
public class kd extends RuntimeException {
    public kd(String message) {
        super(message);
    }
}
