package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One verification type of a stack map frame: a u1 tag, then a u2 for tag 7 (Object: a pool
 * index) and tag 8 (Uninitialized: an offset).
 */
public final class VerificationTypeInfo {

    private VerificationTypeInfo(DataInputStream p_in) throws IOException {
        tag = p_in.readUnsignedByte();
        // Other tags carry no payload, e.g. 07 0003 is three bytes, 01 one byte.
        if(tag == 7 || tag == 8)
            value = p_in.readUnsignedShort();
    }

    static VerificationTypeInfo read(DataInputStream p_in) throws IOException {
        return new VerificationTypeInfo(p_in);
    }

    final void write(DataOutputStream p_out) throws IOException {
        p_out.writeByte(tag);
        // Must match the read condition, or the written frame length would change.
        if(tag == 7 || tag == 8)
            p_out.writeShort(value);
    }

    private int tag;
    private int value; //Chỉ số hằng hoặc độ lệch byte
}
