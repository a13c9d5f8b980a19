package unnamed;

/**
 * One entry of an archive: its path inside the archive.
 */
public final class ArchiveEntry {
    /**
     * Only the path is kept, as the archive names it, e.g. a/b/CharPicker.class.
     */
    ArchiveEntry(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public final String name;
}
