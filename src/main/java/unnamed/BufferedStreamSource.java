/*
 * Serves the wrapped stream through one 4096-byte block: both read methods take bytes from buf
 * between pos and count, and call fill only once pos reaches count. Close passes straight to the
 * wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream over the archive file: reads it in blocks of 4096 bytes.
 */
public final class BufferedStreamSource extends InputStream {
    public BufferedStreamSource(InputStream in) {
        this.in = in;
    }

    public int read() throws IOException {
        if(pos == count && !fill())
            return -1;
        return buf[pos++] & 0xFF;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if(len == 0)
            return 0;
        if(pos == count && !fill())
            return -1;
        // Never gives more than the block still holds: asking for 10 bytes with 3 left returns 3,
        // and the next call refills.
        int n = Math.min(len, count - pos);
        System.arraycopy(buf, pos, b, off, n);
        pos += n;
        return n;
    }

    public void close() throws IOException {
        in.close();
    }

    //Đọc khối kế tiếp, false khi hết dòng
    private boolean fill() throws IOException {
        pos = 0;
        // A -1 at the end of the stream is clamped to 0, so count is never negative and fill
        // reports false.
        count = Math.max(in.read(buf, 0, buf.length), 0);
        return count > 0;
    }

    private final InputStream in;
    private final byte[] buf = new byte[4096];
    private int pos, count;
}
