package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An attribute of a kind readAttribute doesn't know: its body is kept as bytes and written back
 * unchanged.
 */
public final class UnknownAttribute extends NamedAttribute {

    UnknownAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
        // length comes from the header read by super, so this must follow the super call.
        body = new byte[length];
        p_in.readFully(body);
    }

    public final void write(DataOutputStream p_out) throws IOException {
        super.write(p_out);
        // Header first, then the body unchanged, so the length stays in step.
        p_out.write(body);
    }

    private byte body[];
}
