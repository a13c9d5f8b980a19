/*
 * Reads and writes a signature attribute whose body, after the shared name and length header, is a
 * single two-byte constant pool index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SignatureAttribute extends NamedAttribute {

    SignatureAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        signatureIndex = p_in.readUnsignedShort();
    }

    public final void write(DataOutputStream p_out) throws IOException {
        super.write(p_out);
        p_out.writeShort(signatureIndex);
    }
    
    private int signatureIndex;
}
