package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * LineNumberTable attribute: a u2 count followed by that many 4-byte entries.
 */
public final class LineNumberTableAttribute extends NamedAttribute {

    LineNumberTableAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        lineNumberCount = p_in.readUnsignedShort();
        lineNumbers = new LineNumberEntry[lineNumberCount];
        for(int i = 0; i < lineNumberCount; i++)
            lineNumbers[i] = new LineNumberEntry(p_in);

    }

    public final void write(DataOutputStream p_out)	throws IOException {
        super.write(p_out);
        p_out.writeShort(lineNumberCount);
        for(int i = 0; i < lineNumberCount; i++)
            lineNumbers[i].write(p_out);

    }
    //Số mục số dòng
    private int lineNumberCount;
    //Mảng mục số dòng: vị trí lệnh trong mã byte và số dòng tương ứng trong mã nguồn
    private LineNumberEntry lineNumbers[];
}
