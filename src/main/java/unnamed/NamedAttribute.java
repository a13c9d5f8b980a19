package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//Thuộc tính có tên
public abstract class NamedAttribute extends Attribute {

    /**
     * Reads the u4 attribute length that follows the name index already consumed by readAttribute.
     */
    NamedAttribute(DataInputStream datainputstream, int p_nameIndex)
		throws IOException {
		nameIndex = p_nameIndex;
        length = datainputstream.readInt();
    }
    //Phương thức khởi tạo tùy chỉnh
    NamedAttribute(int p_nameIndex, int p_length) {
        nameIndex = p_nameIndex;
        length = p_length;
    }
    //Viết vào dòng
    public void write(DataOutputStream dataoutputstream)
		throws IOException {
        dataoutputstream.writeShort(nameIndex);//chỉ số tên thuộc tính
        dataoutputstream.writeInt(length);//Chiều dài thuộc tính
    }

    private int nameIndex;//chỉ số tên thuộc tính
    /**
     * Byte count of the body; subclasses that change their contents must keep it in step.
     */
    protected int length;//Chiều dài thuộc tính

}
