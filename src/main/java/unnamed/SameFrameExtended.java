/*
 * Reuses ChopFrame's layout of a type byte followed by a two-byte offset delta.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class SameFrameExtended extends ChopFrame {
    SameFrameExtended(DataInputStream p_dataInputStream, int p_frameType) throws IOException{ super(p_dataInputStream, p_frameType); }

}
