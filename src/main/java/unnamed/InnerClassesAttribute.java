/*
 * Reads a two-byte count and that many 8-byte inner class records after the shared header. It
 * writes the header, count and records back in the same order, so a read followed by a write
 * reproduces the same byte layout.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class InnerClassesAttribute extends NamedAttribute {
	InnerClassesAttribute(DataInputStream p_in, int p_nameIndex)
		throws IOException {
		super(p_in, p_nameIndex);
		classCount = p_in.readUnsignedShort();
		classes = new InnerClassEntry[classCount];
		for(int i = 0; i < classCount; i++)
			classes[i] = new InnerClassEntry(p_in);

	}

    public final void write(DataOutputStream p_out) throws IOException {
        super.write(p_out);
        p_out.writeShort(classCount);
        for(int i = 0; i < classCount; i++){
            classes[i].write(p_out);
        }

    }
	private int classCount;
    private InnerClassEntry classes[];

}
