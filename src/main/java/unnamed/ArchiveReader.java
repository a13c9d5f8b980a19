package unnamed;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a .jar or .zip entry by entry, stored and deflated alike; read gives the bytes of the
 * current entry. CLDC can't inflate, so this stands on the emulator's java.util.zip.
 */
public final class ArchiveReader extends ZipInputStream {
    public ArchiveReader(BufferedStreamSource source) {
        super(source);
    }

    //Mục kế tiếp, null sau mục cuối
    public ArchiveEntry nextEntry() throws IOException {
        // getNextEntry first closes the current entry, so its unread bytes are skipped.
        ZipEntry entry = getNextEntry();
        // Only the name is kept; sizes and the compression method are dropped.
        return entry == null ? null : new ArchiveEntry(entry.getName());
    }
}
