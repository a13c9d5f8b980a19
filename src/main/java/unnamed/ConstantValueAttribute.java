/*
 * Reads and writes a constant value attribute, whose body after the shared name and length header
 * is one two-byte constant pool index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ConstantValueAttribute extends NamedAttribute {

    ConstantValueAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        valueIndex = p_in.readUnsignedShort();
    }

    public final void write(DataOutputStream p_out)	throws IOException {
        super.write(p_out);
        p_out.writeShort(valueIndex);
    }

    private int valueIndex;
}
