package c.d.a.a.g.e;

/**
 * Wire format rules: a tag is field * 8 + wire type.
 */
public final class ud {
    public static final int[] pza = new int[0];

    /**
     * How many fields with this tag stand in a row from the current one, whose tag was just read.
     * The input is left where it was.
     */
    public static int b(id input, int tag) {
        int count = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.uz() == tag) {
            input.skipField(tag);
            count++;
        }
        input.We(start);
        return count;
    }
}
