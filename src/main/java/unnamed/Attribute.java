/*
 * Reads one attribute from a class file stream. The two-byte name index selects a pool entry, and
 * if that entry has tag 1, its string picks which subclass parses the rest of the attribute. Names
 * that match none of the known ones fall to UnknownAttribute, so every attribute named by a UTF8
 * entry yields an object. Each subclass writes itself back through write.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Attribute {
    //Ghi đối tượng vào dòng đầu ra
    public abstract void write(DataOutputStream dataoutputstream)	throws IOException;

    //Đọc thuộc tính
	public static Attribute readAttribute(DataInputStream dataInputstream, ConstantPool[] p_pool)
		throws IOException {
		int attributeNameIndex = dataInputstream.readUnsignedShort();
        // The index is used unchecked: an index past the pool end throws
        // ArrayIndexOutOfBoundsException, and an empty slot throws NullPointerException.
        int tag = p_pool[attributeNameIndex].getTag();
        if(tag == 1) {//Hằng UTF8
            String name = ((Utf8Constant) p_pool[attributeNameIndex]).getValue();
            // Matching is exact and case-sensitive, and the order of these tests does not matter
            // because the names all differ.
            if(name.equals("SourceFile"))
                return new SourceFileAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("ConstantValue"))
                return new ConstantValueAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("Code"))
                return new CodeAttribute(dataInputstream, attributeNameIndex, p_pool);
            if(name.equals("StackMapTable"))
                return new StackMapTableAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("Exceptions"))
                return new ExceptionsAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("InnerClasses"))
                return new InnerClassesAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("EnclosingMethod"))
                return new EnclosingMethodAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("Synthetic"))
                return new SyntheticAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("Signature"))
                return new SignatureAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("LineNumberTable"))
                return new LineNumberTableAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("LocalVariableTable"))
                return new LocalVariableTableAttribute(dataInputstream, attributeNameIndex);
            if(name.equals("Deprecated"))
                return new DeprecatedAttribute(dataInputstream, attributeNameIndex);
            return new UnknownAttribute(dataInputstream, attributeNameIndex);
        } else {
            // Only the two index bytes have been consumed here, so the stream is left inside the
            // attribute body.
            return null;
        }
    }
}
