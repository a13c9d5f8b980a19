package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Five u2 fields, 10 bytes in all. The variable covers code from startPc up to, but not including,
 * startPc+length.
 */
public final class LocalVariableEntry {
    LocalVariableEntry(DataInputStream p_in) throws IOException {
        startPc = p_in.readUnsignedShort();
        length = p_in.readUnsignedShort();
        nameIndex = p_in.readUnsignedShort();
        descriptorIndex = p_in.readUnsignedShort();
        index = p_in.readUnsignedShort();
    }

    public final void write(DataOutputStream p_out)	throws IOException {
        p_out.writeShort(startPc);
        p_out.writeShort(length);
        p_out.writeShort(nameIndex);
        p_out.writeShort(descriptorIndex);
        p_out.writeShort(index);
    }

    private int startPc;
    private int length;
    private int nameIndex;// Chỉ số tên biến trong bảng hằng
    private int descriptorIndex;// Chỉ số mô tả kiểu biến trong bảng hằng
    private int index;// chỉ số. Số nguyên này cho biết giá trị của chỉ mục biến cục bộ này
}
