package c.d.a.a.g.e;

/**
 * The lite message held by ea's field 44.
 */
public final class L extends vb {
    /**
     * A new, empty message to read into.
     */
    public static L ay() {
        return new L();
    }

    @Override
    public zza Yx() {
        return new zza(this);
    }

    public static final class zza extends vb.zza {
        zza(L from) {
            super(from);
        }
    }
}
