package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Types 64-127: the offset delta is in the type byte, followed by one stack item.
 */
public final class SameLocals1StackItemFrame extends StackMapFrame {
    /**
     * No delta field: it is frameType - 64, e.g. type 70 means delta 6.
     */
    SameLocals1StackItemFrame(DataInputStream p_in, int p_frameType) throws IOException {
        frameType = p_frameType;
        stack = VerificationTypeInfo.read(p_in);
    }

    final void write(DataOutputStream p_out) throws IOException {
        // Writing the type byte back keeps the delta.
        p_out.writeByte(frameType);
        stack.write(p_out);
    }

    private VerificationTypeInfo stack; //Mục ngăn xếp
}
