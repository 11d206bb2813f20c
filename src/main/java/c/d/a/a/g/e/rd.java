package c.d.a.a.g.e;

/**
 * A message: written by a(jd), sized by zA(), filled from the wire by a(id).
 */
public abstract class rd {
    public abstract void a(jd output) throws kd;

    public abstract int zA();

    public abstract rd a(id input);

    /**
     * Parses the whole of data into msg and returns msg.
     */
    public static <T extends rd> T a(T msg, byte[] data) {
        id input = new id(data, 0, data.length);
        msg.a(input);
        if (input.lastTag != 0) {
            throw new kd("Message ended inside a field");
        }
        return msg;
    }

    public static byte[] toByteArray(rd msg) {
        byte[] bytes = new byte[msg.zA()];
        jd output = new jd(bytes);
        msg.a(output);
        output.checkNoSpaceLeft();
        return bytes;
    }
}
