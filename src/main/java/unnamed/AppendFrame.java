/*
 * Parses and re-emits a stack map frame whose type byte alone sets how many verification entries
 * follow, so the entry count is never stored in the stream itself.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class AppendFrame extends StackMapFrame {
    AppendFrame(DataInputStream p_in, int p_frameType)	throws IOException {
		frameType = p_frameType;
		offsetDelta = p_in.readUnsignedShort();
		// Type 252 gives one entry, 253 gives two and 254 gives three.
		locals = new VerificationTypeInfo[frameType - 251];
		for(int i = 0; i < locals.length; i++)
			locals[i] = VerificationTypeInfo.read(p_in);
	}
    final void write(DataOutputStream p_out)	throws IOException {
        p_out.writeByte(frameType);
        p_out.writeShort(offsetDelta);
        for(int i = 0; i < locals.length; i++)
            locals[i].write(p_out);

    }

    private int offsetDelta; //Độ lệch byte
    private VerificationTypeInfo locals[]; //Các biến cục bộ được thêm
}
