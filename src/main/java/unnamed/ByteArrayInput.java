package unnamed;

import java.io.ByteArrayInputStream;

/**
 * An input stream over a part of a byte array.
 */
public final class ByteArrayInput extends ByteArrayInputStream {
    /**
     * Reads buf from offset up to offset + length; the array is shared, not copied.
     */
    public ByteArrayInput(byte[] buf, int offset, int length) {
        super(buf, offset, length);
    }
}
