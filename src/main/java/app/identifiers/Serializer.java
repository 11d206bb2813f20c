package app.identifiers;

import java.io.IOException;
import java.io.InputStream;

public class Serializer {
    /**
     * Told each stored element in turn: its bytes and its length.
     */
    public interface ElementReader {
        void read(InputStream in, int length) throws IOException;
    }
}
