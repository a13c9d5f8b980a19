/*
 * Reads and writes an attribute body of two constant pool indexes, class then method, in that
 * fixed order after the shared name and length header.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EnclosingMethodAttribute extends NamedAttribute {

	EnclosingMethodAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        classIndex = p_in.readUnsignedShort();
        methodIndex = p_in.readUnsignedShort();
    }

    public final void write(DataOutputStream p_out) throws IOException {
        super.write(p_out);
        p_out.writeShort(classIndex);
        p_out.writeShort(methodIndex);
    }

    private int classIndex;
    private int methodIndex;
}
