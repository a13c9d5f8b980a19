package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Type 255: an offset, a u2 local count with its types, then a u2 stack count with its types,
 * written back in that same order.
 */
public final class FullFrame extends StackMapFrame {
    FullFrame(DataInputStream p_in, int p_frameType) throws IOException {
        frameType = p_frameType;
        //bù byte
        offsetDelta = p_in.readUnsignedShort();
        //Số lượng biến cục bộ
        localCount = p_in.readUnsignedShort();
        locals = new VerificationTypeInfo[localCount];
        for(int i = 0; i < localCount; i++)
            locals[i] = VerificationTypeInfo.read(p_in);
        //Số mục nhập trong mảng ngăn xếp
        stackCount = p_in.readUnsignedShort();
        stack = new VerificationTypeInfo[stackCount];
        for(int i = 0; i < stackCount; i++)
            stack[i] = VerificationTypeInfo.read(p_in);

    }
    //Viết vào dòng
    final void write(DataOutputStream p_out)
		throws IOException {
        p_out.writeByte(frameType);
        p_out.writeShort(offsetDelta);

        p_out.writeShort(localCount);
        for(int i = 0; i < localCount; i++)
            locals[i].write(p_out);

        p_out.writeShort(stackCount);
        for(int i = 0; i < stackCount; i++)
            stack[i].write(p_out);

    }
    //bù byte
    private int offsetDelta;
    //Số lượng biến cục bộ
    private int localCount;
    //Mô tả mục nhập, liệt kê tất cả các mục nhập trong bảng biến cục bộ
    private VerificationTypeInfo locals[];
    //ngăn xếp
    private int stackCount;
    //mô tả
    private VerificationTypeInfo stack[];
}
