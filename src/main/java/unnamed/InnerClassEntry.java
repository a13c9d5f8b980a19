/*
 * Holds one inner class record of four two-byte fields (inner class, outer class, inner name and
 * access flags) and writes them back in the order they were read, 8 bytes in all.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class InnerClassEntry {
    InnerClassEntry(DataInputStream p_in)
		throws IOException {
		innerClassIndex = p_in.readUnsignedShort();
		outerClassIndex = p_in.readUnsignedShort();
		innerNameIndex = p_in.readUnsignedShort();
		accessFlags = p_in.readUnsignedShort();
	}

	final void write(DataOutputStream p_out) throws IOException {
		p_out.writeShort(innerClassIndex);
		p_out.writeShort(outerClassIndex);
		p_out.writeShort(innerNameIndex);
		p_out.writeShort(accessFlags);
	}

	private int innerClassIndex;
	private int outerClassIndex;
	private int innerNameIndex;
	private int accessFlags;

}
