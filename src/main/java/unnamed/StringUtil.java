package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

// Tiện ích chuỗi
public final class StringUtil {

    //Tách chuỗi theo dấu phân cách (CLDC không có String.split)
    public static String[] split(String s, String separator) {
        Vector parts = new Vector();
        int start = 0, at;
        // Empty pieces are kept: "a,,b" gives a, "", b, and a trailing separator gives an empty
        // last part.
        while((at = s.indexOf(separator, start)) != -1) {
            parts.addElement(s.substring(start, at));
            start = at + separator.length();
        }
        parts.addElement(s.substring(start));
        String[] ret = new String[parts.size()];
        parts.copyInto(ret);
        return ret;
    }

    /**
     * True when a UTF-8 entry of the class's constant pool contains the keyword.
     */
    public static boolean classContains(DataInputStream in, String keyword) throws IOException {
        // Magic and version are read but not checked.
        in.readInt(); //magic
        in.readInt(); //phiên bản
        // Only the pool is read; the rest of the class stays unread.
        ConstantPool[] pool = ConstantPool.readPool(in);
        // Null slots fail instanceof, so slot 0 and the second slots of longs and doubles are
        // passed over.
        for(int i = 0; i < pool.length; i++) {
            if(pool[i] instanceof Utf8Constant && ((Utf8Constant) pool[i]).getValue().indexOf(keyword) != -1)
                return true;
        }
        return false;
    }
}
