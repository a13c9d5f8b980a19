package unnamed;

/**
 * The settings that the start form gives the search.
 */
public final class Config {
    //false: liệt kê các lớp tìm thấy, true: giải nén chúng
    public boolean extractMode;
}
