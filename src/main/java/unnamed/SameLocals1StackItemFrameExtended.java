package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Type 247: a u2 offset delta, then one stack item.
 */
public final class SameLocals1StackItemFrameExtended extends StackMapFrame {
    /**
     * A u2 delta, then one verification type; frameType stays 247.
     */
    SameLocals1StackItemFrameExtended(DataInputStream p_in, int p_frameType) throws IOException {
        frameType = p_frameType;
        offsetDelta = p_in.readUnsignedShort();
        stack = VerificationTypeInfo.read(p_in);
    }

    final void write(DataOutputStream p_out) throws IOException {
        p_out.writeByte(frameType);
        // The delta was read unsigned, so writeShort gives back the same two bytes for 0 to 65535.
        p_out.writeShort(offsetDelta);
        stack.write(p_out);
    }

    private int offsetDelta; //Độ lệch byte
    private VerificationTypeInfo stack; //Mục ngăn xếp
}
