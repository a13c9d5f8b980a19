/*
 * Parses the stack map frames of a Code attribute. Each frame starts with a type byte whose range
 * picks the frame class, and that class reads any remaining bytes itself. Writing emits the shared
 * header, the frame count and then each frame in order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StackMapTableAttribute extends NamedAttribute {
    StackMapTableAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        frameCount = p_in.readUnsignedShort();
        frames = new StackMapFrame[frameCount];
        for(int i = 0; i < frameCount; i++) {
            int frameType = p_in.readUnsignedByte();
            // The ranges are disjoint, so at most one branch below assigns the frame even without
            // else. Types 0 to 63 carry the offset in the type byte itself, so no further bytes
            // are read for them.
            if(frameType >= 0 && frameType <= 63)
                frames[i] = new SameFrame(frameType);
            if(frameType >= 64 && frameType <= 127)
                frames[i] = new SameLocals1StackItemFrame(p_in, frameType);
            if(frameType == 247)
                frames[i] = new SameLocals1StackItemFrameExtended(p_in, frameType);
            if(frameType >= 248 && frameType <= 250)
                frames[i] = new ChopFrame(p_in, frameType);
            // Type 251 has the same layout as types 248 to 250, a type byte and a two-byte offset,
            // which is why SameFrameExtended extends ChopFrame.
            if(frameType == 251)
                frames[i] = new SameFrameExtended(p_in, frameType);
            if(frameType >= 252 && frameType <= 254)
                frames[i] = new AppendFrame(p_in, frameType);
            if(frameType == 255)
                frames[i] = new FullFrame(p_in, frameType);
        }

    }

    public final void write(DataOutputStream p_out)	throws IOException {
        super.write(p_out);
        p_out.writeShort(frameCount);
        for(int i = 0; i < frameCount; i++)
            frames[i].write(p_out);

    }

    private int frameCount; //Số lượng bảng bản đồ khung ngăn xếp
    private StackMapFrame frames[]; //bảng bản đồ khung ngăn xếp
}
