package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One constant-pool entry: its tag, with the body read past. Tag 1 entries are Utf8Constant.
 */
public class ConstantPool {

    ConstantPool(int p_tag) {
        tag = p_tag;
    }

    public final int getTag() {
        return tag;
    }

    /**
     * Reads constant_pool_count and the entries into an array indexed by pool index. Slot 0 and
     * the second slot of each long and double stay null.
     */
    public static ConstantPool[] readPool(DataInputStream p_in) throws IOException {
        // The count is one more than the entries, e.g. 3 holds indexes 1 and 2.
        ConstantPool pool[] = new ConstantPool[p_in.readUnsignedShort()];
        for(int i = 1; i < pool.length; i++) {
            int tag = p_in.readUnsignedByte();
            if(tag == 1) {//Hằng UTF8
                // readUTF reads the u2 length and the modified UTF-8 bytes, as the class file
                // stores them.
                pool[i] = new Utf8Constant(p_in.readUTF());
                continue;
            }
            // Tags past the table or marked -1 throw, since their body size is unknown.
            int size = tag < SIZES.length ? SIZES[tag] : -1;
            if(size < 0)
                throw new IOException("Hằng không hợp lệ: " + tag);
            p_in.readFully(new byte[size]);
            pool[i] = new ConstantPool(tag);
            // Skipping the slot keeps array indexes equal to the class file's pool indexes.
            if(tag == 5 || tag == 6) //long, double chiếm hai ô
                i++;
        }
        return pool;
    }

    //Cỡ thân của mỗi loại hằng theo tag, -1 nếu không có
    private static final int SIZES[] = {-1, -1, -1, 4, 4, 8, 8, 2, 2, 4, 4, 4, 4, -1, -1, 3, 2, 4, 4, 2, 2};
    private int tag;
}
