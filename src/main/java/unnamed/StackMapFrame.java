package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Every frame is written starting with its type byte, which the reader uses to pick the subclass.
 */
public abstract class StackMapFrame {
    protected int frameType;//Kiểu khung ngăn xếp

    abstract void write(DataOutputStream dataoutputstream) throws IOException;// Ghi vào dòng

}
