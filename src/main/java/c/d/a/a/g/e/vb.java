package c.d.a.a.g.e;

import java.util.Arrays;

/**
 * A lite message. Nothing names its fields, so it keeps the bytes it was read from and writes them
 * back unchanged; merging appends the other message's fields, as the wire format merges.
 */
public abstract class vb implements Cloneable {
    byte[] bytes = new byte[0];

    /**
     * A builder that starts from a copy of this message.
     */
    public zza Yx() {
        return new zza(this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Arrays.equals(bytes, ((vb) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public static class zza {
        private final vb message;

        protected zza(vb from) {
            try {
                message = (vb) from.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public zza a(vb other) {
            byte[] merged = Arrays.copyOf(message.bytes, message.bytes.length + other.bytes.length);
            System.arraycopy(other.bytes, 0, merged, message.bytes.length, other.bytes.length);
            message.bytes = merged;
            return this;
        }

        public vb Ca() {
            return message;
        }
    }
}
