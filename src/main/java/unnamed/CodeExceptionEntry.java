package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One exception table entry of a Code attribute: four u2 fields, 8 bytes, written by CodeAttribute.
 */
public final class CodeExceptionEntry {
    /**
     * Reads exactly 8 bytes; end_pc is exclusive, and all pcs are unsigned offsets into the code
     * array.
     */
    CodeExceptionEntry(DataInputStream p_in) throws IOException {
        startPc = p_in.readUnsignedShort();
        endPc = p_in.readUnsignedShort();
        handlerPc = p_in.readUnsignedShort();
        catchType = p_in.readUnsignedShort();
    }

    int startPc;
    int endPc;
    int handlerPc;
    int catchType;// Chỉ số lớp ngoại lệ trong bảng hằng, 0 bắt mọi ngoại lệ
}
