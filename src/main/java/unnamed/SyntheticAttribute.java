package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Synthetic attribute: it has no body, so only the header is read and written back.
 */
public final class SyntheticAttribute extends NamedAttribute {

    /**
     * Reads only the header that NamedAttribute reads; no body follows.
     */
    SyntheticAttribute(DataInputStream p_in, int p_nameIndex) throws IOException {
        super(p_in, p_nameIndex);
    }
}
