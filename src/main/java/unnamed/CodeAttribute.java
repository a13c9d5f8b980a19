/*
 * Holds a method's Code attribute: stack and local limits, bytecode kept one byte per int, the
 * exception table and nested attributes. These are read in class-file order and written back in
 * the same order. The setters replace the code or the exception table and adjust the inherited
 * length by the size change, so the length header stays consistent after a rewrite.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CodeAttribute extends NamedAttribute {

    private CodeAttribute(int p_nameIndex, int p_length, int p_maxStack, int p_maxLocals, int p_codeLength, int[] p_code, int p_exceptionTableLength, CodeExceptionEntry[] p_exceptionTable, int p_attributeCount, Attribute p_attributes[]) {
        // 13 is the body size with one code byte: 2 for stack, 2 for locals, 4 for code length, 1
        // code byte, 2 for the table count and 2 for the attribute count.
        super(p_nameIndex, 13);
        maxStack = 0;
        maxLocals = 0;
        codeLength = 1;
        code = p_code;
        exceptionTableLength = 0;
        exceptionTable = null;
        attributeCount = 0;
        attributes = null;
    }

    public CodeAttribute(int p_nameIndex) {
        // Builds a minimal attribute with a one-byte body, an empty exception table and no nested
        // attributes.
        this(p_nameIndex, 13, 0, 0, 1, new int[]{177}, 0, null, 0, null);
    }

    CodeAttribute(DataInputStream p_in, int p_nameIndex, ConstantPool p_pool[]) throws IOException {
        super(p_in, p_nameIndex);
        maxStack = p_in.readUnsignedShort();
        maxLocals = p_in.readUnsignedShort();
        codeLength = p_in.readInt();
        code = new int[codeLength];
        // readUnsignedByte keeps each value in 0 to 255, and write emits the low byte back out.
        for(int i = 0; i < codeLength; i++)
            code[i] = p_in.readUnsignedByte();

        exceptionTableLength = p_in.readUnsignedShort();
        exceptionTable = new CodeExceptionEntry[exceptionTableLength];
        for(int i = 0; i < exceptionTableLength; i++)
            exceptionTable[i] = new CodeExceptionEntry(p_in);

        attributeCount = p_in.readUnsignedShort();
        attributes = new Attribute[attributeCount];
        // Nested attributes are resolved against the same pool, so a LineNumberTable inside Code
        // goes through the same dispatch.
        for(int i = 0; i < attributeCount; i++)
            attributes[i] = Attribute.readAttribute(p_in, p_pool);

    }


    public final int[] getCode() {
        return code;
    }

    public final void setCode(int[] p_code, int p_codeLength) {
        code = p_code;
        // Example: replacing 10 code bytes with 14 adds 4 to length.
        length += p_codeLength - codeLength;
        codeLength = p_codeLength;
    }

    public final CodeExceptionEntry[] getExceptionTable() {
        return exceptionTable;
    }

    public final void setExceptionTable(CodeExceptionEntry p_exceptionTable[], int p_exceptionTableLength) {
        if(p_exceptionTable == null) {
            exceptionTable = null;
        } else {
            exceptionTable = new CodeExceptionEntry[p_exceptionTableLength];
            // Copies the first p_exceptionTableLength entries, so the source array must hold at
            // least that many.
            System.arraycopy(p_exceptionTable, 0, exceptionTable, 0, exceptionTable.length);
        }
        // Each exception entry is four shorts, or 8 bytes, so two extra entries add 16 to length.
        length += 8 * (p_exceptionTableLength - exceptionTableLength);
        exceptionTableLength = p_exceptionTableLength;
    }

    public final void write(DataOutputStream p_out)	throws IOException {
        super.write(p_out);
        p_out.writeShort(maxStack); //Kích thước ngăn xếp tối đa
        p_out.writeShort(maxLocals); //Ghi độ dài biến cục bộ lớn nhất
        p_out.writeInt(codeLength); //Độ dài mã
        // Only codeLength entries are written, so the array may be longer than the declared code.
        for(int i = 0; i < codeLength; i++)
            p_out.writeByte(code[i]); //Viết dữ liệu mã byte

        p_out.writeShort(exceptionTableLength); //Viết độ dài bảng ngoại lệ
        for(int i = 0; i < exceptionTableLength; i++) {
            CodeExceptionEntry entry = exceptionTable[i]; //Viết dữ liệu bảng ngoại lệ
            p_out.writeShort(entry.startPc);
            p_out.writeShort(entry.endPc);
            p_out.writeShort(entry.handlerPc);
            p_out.writeShort(entry.catchType);
        }

        p_out.writeShort(attributeCount); //Số lượng thuộc tính của bảng viết
        for(int i = 0; i < attributeCount; i++)
            attributes[i].write(p_out); //Viết bảng dữ liệu thuộc tính

    }

    private int maxStack;
    private int maxLocals;
    private int codeLength;
    private int code[];
    private int exceptionTableLength;
    private CodeExceptionEntry exceptionTable[];
    private int attributeCount;
    private Attribute attributes[];
}
