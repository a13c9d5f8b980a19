/*
 * Writes a frame whose single type byte is its whole encoding, so nothing further is read.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class SameFrame extends StackMapFrame {
    SameFrame(int p_frameType){ frameType = p_frameType; }
    final void write(DataOutputStream p_out) throws IOException {
        p_out.writeByte(frameType);
    }
}
