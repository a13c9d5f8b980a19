/*
 * Holds one pair that maps a bytecode offset to a source line number, each two bytes, read and
 * written in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class LineNumberEntry {

	LineNumberEntry(DataInputStream p_in)	throws IOException {
        startPc = p_in.readUnsignedShort();
        lineNumber = p_in.readUnsignedShort();
    }

    public final void write(DataOutputStream p_out) throws IOException {
        p_out.writeShort(startPc);
        p_out.writeShort(lineNumber);
    }

    private int startPc;
    private int lineNumber;
}
