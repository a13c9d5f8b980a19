package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A byte buffer that grows as it is written; getBuffer gives its array, which may be longer than
 * getCount, the bytes written.
 */
public final class GrowableByteBuffer extends ByteArrayOutputStream {
    public GrowableByteBuffer(int size) {
        super(size);
    }

    /**
     * Returns the live array, not a copy; only the first getCount bytes are valid.
     */
    public byte[] getBuffer() {
        return buf;
    }

    public int getCount() {
        return count;
    }
}
