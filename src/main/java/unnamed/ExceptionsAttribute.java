/*
 * Reads and writes the list of exception class indexes that a method declares: a two-byte count,
 * then that many two-byte constant pool indexes. The public constructor builds an empty list whose
 * length of 2 covers just the count field.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ExceptionsAttribute extends NamedAttribute {

    ExceptionsAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        exceptionCount = p_in.readUnsignedShort();
        exceptionIndexes = new int[exceptionCount];
        for(int i = 0; i < exceptionCount; i++)
            exceptionIndexes[i] = p_in.readUnsignedShort();

    }

    private ExceptionsAttribute(int p_nameIndex, int p_length, int p_exceptionCount, int p_exceptionIndexes[]) {
        super(p_nameIndex, 2);
        exceptionCount = 0;
        exceptionIndexes = null;
    }

    public ExceptionsAttribute(int p_nameIndex) {
        this(p_nameIndex, 2, 0, null);
    }

    public final void write(DataOutputStream p_out)	throws IOException {
        super.write(p_out);
        p_out.writeShort(exceptionCount);
        // The loop runs on the stored count, so an empty list writes only a zero count.
        for(int i = 0; i < exceptionCount; i++)
            p_out.writeShort(exceptionIndexes[i]);
    }

    private int exceptionCount;
    private int exceptionIndexes[];
}
