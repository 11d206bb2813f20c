/*
 * Round-trip tests for the message type ea, written by rd.toByteArray and parsed by ea.p: size,
 * equality, hash and output bytes must all agree. lite() and bytes() let a test set a nested
 * message's raw bytes from plain ints.
 */
package c.d.a.a.g.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MessageTest {
    private static <T extends vb> T lite(T message, int... bytes) {
        message.bytes = bytes(bytes);
        return message;
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so a value such as 0xEA becomes a negative byte
            // with the same bit pattern.
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void aMessageWrittenParsesBackEqual() {
        ea message = new ea();
        message.JBa = -5;
        message.VBa = 300;
        message.MBa = 1L << 40;
        message.NBa = -1L;
        message.RBa = "héllo";
        message.nta = "field sixteen";
        message.ZBa = true;
        message.bCa = false;
        message.KBa = new ca[]{rd.a(new ca(), bytes(8, 7)), rd.a(new ca(), bytes(18, 1, 65))};
        message.LBa = new O[]{lite(O.ay(), 8, 1), lite(O.ay(), 8, 2)};
        message.cCa = new H[]{lite(H.ay(), 18, 1, 65)};
        message.mCa = lite(L.ay(), 8, 9);
        message.nCa = new int[]{1, -2, 300};
        byte[] written = rd.toByteArray(message);
        // zA must report exactly the number of bytes that toByteArray writes.
        assertEquals(written.length, message.zA());
        ea parsed = ea.p(written);
        // Equality and hash must survive parsing, and writing the parsed message must reproduce
        // the first output byte for byte.
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
        assertArrayEquals(written, rd.toByteArray(parsed));
    }

    @Test
    public void packedField45ParsesLikeUnpacked() {
        // The two inputs encode the same list in packed and unpacked form. The packed one must
        // parse to {1, 300, 5} and compare equal to the unpacked one.
        ea packed = ea.p(bytes(0xEA, 0x02, 4, 1, 0xAC, 0x02, 5));
        ea unpacked = ea.p(bytes(0xE8, 0x02, 1, 0xE8, 0x02, 0xAC, 0x02, 0xE8, 0x02, 5));
        assertArrayEquals(new int[]{1, 300, 5}, packed.nCa);
        assertEquals(unpacked, packed);
    }

    @Test
    public void anUnknownFieldSurvivesARoundTrip() {
        // Field 1 = 3, then field 50 as the string "hi", which ea does not know.
        byte[] input = bytes(8, 3, 0x92, 0x03, 2, 'h', 'i');
        ea parsed = ea.p(input);
        assertEquals(Integer.valueOf(3), parsed.JBa);
        assertArrayEquals(input, rd.toByteArray(parsed));
        // A message parsed from only the known field is not equal, so the retained unknown field
        // takes part in equals.
        assertNotEquals(ea.p(bytes(8, 3)), parsed);
    }

    @Test
    public void aSecondField44MergesIntoTheFirst() {
        ea parsed = ea.p(bytes(0xE2, 0x02, 2, 8, 1, 0xE2, 0x02, 2, 16, 2));
        // Both occurrences' bytes end up in mCa in input order; the second does not replace the
        // first.
        assertArrayEquals(bytes(8, 1, 16, 2), parsed.mCa.bytes);
    }
}
