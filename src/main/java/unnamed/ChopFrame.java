package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Reads only a u2 offset after the type byte. The number of dropped locals is encoded in the type
 * itself.
 */
public class ChopFrame extends StackMapFrame {
    ChopFrame(DataInputStream p_in, int p_frameType)throws IOException {
        frameType = p_frameType; //kiểu khung
        offsetDelta = p_in.readUnsignedShort();
    }

    final void write(DataOutputStream p_out)throws IOException {
        p_out.writeByte(frameType); //Ghi kiểu khung
        p_out.writeShort(offsetDelta); //Ghi độ lệch byte
    }
    //bù byte
    private int offsetDelta;
}
