/*
 * Reads and writes a source file attribute whose body after the shared header is one two-byte
 * constant pool index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SourceFileAttribute extends NamedAttribute {

    SourceFileAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        sourceFileIndex = p_in.readUnsignedShort();
    }

	public final void write(DataOutputStream p_out) throws IOException {
		super.write(p_out);
		p_out.writeShort(sourceFileIndex);
	}

	private int sourceFileIndex;

}
