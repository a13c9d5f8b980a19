package unnamed;

/**
 * CONSTANT_Utf8 entry: the string, as the class file's modified UTF-8 gives it.
 */
public final class Utf8Constant extends ConstantPool {

    Utf8Constant(String p_value) {
        // Tag 1 is CONSTANT_Utf8; readPool makes these for tag 1 only.
        super(1);
        value = p_value;
    }

    public final String getValue() {
        return value;
    }

    private String value;
}
