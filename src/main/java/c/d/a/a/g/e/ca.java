package c.d.a.a.g.e;

/**
 * A message held by ea's field 2. Nothing names its fields, so all of them are kept as read.
 */
public final class ca extends ld<ca> {
    private static final ca[] EMPTY = new ca[0];

    public static ca[] HA() {
        return EMPTY;
    }

    @Override
    public rd a(id input) {
        int tag;
        do {
            tag = input.uz();
        } while (tag != 0 && a(input, tag));
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ca)) {
            return false;
        }
        ca other = (ca) obj;
        return PAa == null || PAa.isEmpty() ? other.PAa == null || other.PAa.isEmpty() : PAa.equals(other.PAa);
    }

    @Override
    public int hashCode() {
        return PAa == null || PAa.isEmpty() ? 0 : PAa.hashCode();
    }
}
