/*
 * Builds a comma-separated list in a shared StringBuilder from the ints passed to read, ignoring
 * the stream; for example, 3, 7, 9 gives "3, 7, 9".
 */
package app.identifiers;

import java.io.InputStream;

public class IntListReader implements Serializer.ElementReader {
    public final Serializer outer;
    public final StringBuilder builder;
    public boolean first;

    public IntListReader(Serializer outer, StringBuilder builder) {
        this.outer = outer;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public void read(InputStream stream, int i) {
        // The separator is written only between items, never before the first.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(", ");
        }

        this.builder.append(i);
    }
}
