/*
 * Reads a two-byte count, then that many local variable entries after the shared header, and
 * writes them back in the same order. Each entry is five two-byte fields, so the body is 2 + 10 ×
 * count bytes; three variables take 32 bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class LocalVariableTableAttribute extends NamedAttribute {

    LocalVariableTableAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        variableCount = p_in.readUnsignedShort();
        variables = new LocalVariableEntry[variableCount];
        for(int i = 0; i < variableCount; i++)
            variables[i] = new LocalVariableEntry(p_in);
    }

    public final void write(DataOutputStream p_out) throws IOException {
        super.write(p_out);
        p_out.writeShort(variableCount);
        for(int i = 0; i < variableCount; i++)
            variables[i].write(p_out);

    }

    private int variableCount; //Số bảng biến cục bộ
    private LocalVariableEntry variables[]; //Bảng biến cục bộ
}
