/*
 * An empty and a null array both hash to 0, so hashCode stays consistent with equals for messages'
 * repeated fields.
 */
package c.d.a.a.g.e;

import java.util.Arrays;

/**
 * Helpers for messages. For arrays, null and empty are equal.
 */
public final class pd {
    public static final Object NAa = new Object();

    public static boolean equals(int[] a, int[] b) {
        // Example: null and new int[0] compare equal; a non-empty array never equals null.
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static boolean equals(Object[] a, Object[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static int hashCode(int[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(Object[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }
}
