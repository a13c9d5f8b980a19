/*
 * Checks that Attribute.readAttribute gives objects whose write returns exactly the bytes that
 * were read. One test walks the javac output of a nested sample class and its anonymous class. A
 * second feeds hand-built bytes for frame kinds and a Synthetic attribute. A third builds
 * CodeAttribute and ExceptionsAttribute directly and checks that the written length field follows
 * later setCode and setExceptionTable calls.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AttributeTest {

    @Test
    public void attributesOfCompiledClassesComeBackByteForByte() throws Exception {
        // Collects the simple class name of each attribute read, to prove which reader classes the
        // two class files reached.
        Set<String> kinds = new HashSet<>();
        byte[] sample = ClassSearchFormTest.classBytes(Sample.class);
        roundTrip(sample, kinds);
        // The anonymous Runnable is compiled to its own class file and is read as a second class.
        roundTrip(ClassSearchFormTest.classBytes(new Sample<String>().task().getClass()), kinds);
        // Set equality fails both on a listed kind that never appeared and on an unlisted kind
        // that did. UnknownAttribute must appear, so at least one attribute in these files has no
        // dedicated reader.
        assertEquals(new HashSet<>(Arrays.asList("CodeAttribute", "SourceFileAttribute", "InnerClassesAttribute",
                "EnclosingMethodAttribute", "SignatureAttribute", "ExceptionsAttribute", "ConstantValueAttribute",
                "DeprecatedAttribute", "UnknownAttribute")), kinds);
        // Các thuộc tính lồng trong Code
        String text = new String(sample, "ISO-8859-1");
        // Attributes nested inside Code are not added to kinds, so their presence is checked in
        // the raw bytes. ISO-8859-1 maps each byte to one char, which keeps ASCII names intact.
        assertTrue(text.contains("LineNumberTable") && text.contains("LocalVariableTable") && text.contains("StackMapTable"));
    }

    @Test
    public void framesJavacDoesNotEmitAndSyntheticComeBackByteForByte() throws IOException {
        // Index 0 stays null, as readPool leaves it; the two attributes name their kind through
        // indices 1 and 2.
        ConstantPool[] pool = {null, new Utf8Constant("StackMapTable"), new Utf8Constant("Synthetic")};
        // Khung 247 với mục Object (tag 7) và Integer (tag 1), khung 251, khung 255 với mục
        // Uninitialized (tag 8); rồi Synthetic
        byte[] bytes = hex("0001 0000001C 0004 F700280700 03 F7000101 FB0040 FF0001 0001070003 0001080005 0002 00000000");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both reads use one stream, so the second read starts at the right byte only if the first
        // consumed its attribute exactly.
        Attribute.readAttribute(in, pool).write(new DataOutputStream(out));
        Attribute.readAttribute(in, pool).write(new DataOutputStream(out));
        // Equal arrays show that every frame was written as read and that nothing was dropped or
        // added.
        assertArrayEquals(bytes, out.toByteArray());
    }

    @Test
    public void builtCodeAndExceptionsKeepTheirLengthInStep() throws IOException {
        CodeAttribute code = new CodeAttribute(5);
        assertArrayEquals(hex("0005 0000000D 0000 0000 00000001 B1 0000 0000"), written(code));
        // The second argument is how many entries of the array are used. Each expected array
        // differs in its length field as well as its body, so a stale length fails here.
        code.setCode(new int[]{0x04, 0x3C, 0x1B, 0xAC, 0xB1}, 5);
        assertArrayEquals(hex("0005 00000011 0000 0000 00000005 043C1BACB1 0000 0000"), written(code));
        // Sixteen bytes give two 8-byte entries, read one after the other from the same stream.
        DataInputStream entries = new DataInputStream(new ByteArrayInputStream(hex("0000 0004 0004 0000 0000 0004 0004 0009")));
        code.setExceptionTable(new CodeExceptionEntry[]{new CodeExceptionEntry(entries), new CodeExceptionEntry(entries)}, 2);
        assertArrayEquals(hex("0005 00000021 0000 0000 00000005 043C1BACB1 0002 0000000400040000 0000000400040009 0000"), written(code));
        assertArrayEquals(hex("0007 00000002 0000"), written(new ExceptionsAttribute(7)));
    }

    // Lớp mẫu: các thuộc tính mà javac viết cho nó và cho lớp ẩn danh bên trong
    static class Sample<T> {
        /**
         * A static final long with a constant value gives the field a ConstantValue attribute.
         */
        static final long BIG = 1L << 40;
        @Deprecated
        List<String> names;

        /**
         * The throws clause gives Exceptions, and the loop and the conditional need stack map
         * frames.
         */
        int sum(int n) throws IOException {
            int total = 0;
            for(int i = 0; i < n; i++)
                total += i;
            return total > 0 ? total : -total;
        }

        Runnable task() {
            return new Runnable() {
                public void run() {
                }
            };
        }
    }

    //Đọc lớp qua bảng hằng của chương trình, ghi lại từng thuộc tính và so từng byte
    private static void roundTrip(byte[] cls, Set<String> kinds) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        // Skips magic and version, the same 8 bytes that classContains skips.
        in.readInt();
        in.readInt();
        ConstantPool[] pool = ConstantPool.readPool(in);
        // Skips access flags, this_class and super_class, then the interface indices at 2 bytes
        // each.
        in.skipBytes(6);
        in.skipBytes(2 * in.readUnsignedShort());
        // Fields and then methods share one layout: 6 bytes of flags, name and descriptor, then
        // their attributes.
        for(int members = 0; members < 2; members++) {
            for(int count = in.readUnsignedShort(); count > 0; count--) {
                in.skipBytes(6);
                attributes(in, cls, pool, kinds);
            }
        }
        // Class attributes come last. An empty stream afterwards shows that every byte of the file
        // was accounted for.
        attributes(in, cls, pool, kinds);
        assertEquals(0, in.available());
    }

    private static void attributes(DataInputStream in, byte[] cls, ConstantPool[] pool, Set<String> kinds) throws IOException {
        for(int count = in.readUnsignedShort(); count > 0; count--) {
            // For ByteArrayInputStream, available() is the count of bytes left, so the span
            // between the two positions is this attribute's own bytes in cls.
            int start = cls.length - in.available();
            Attribute attribute = Attribute.readAttribute(in, pool);
            assertArrayEquals(Arrays.copyOfRange(cls, start, cls.length - in.available()), written(attribute));
            kinds.add(attribute.getClass().getSimpleName());
        }
    }

    private static byte[] written(Attribute attribute) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attribute.write(new DataOutputStream(out));
        return out.toByteArray();
    }

    private static byte[] hex(String s) {
        s = s.replace(" ", "");
        // Spaces only group the digits; each pair of hex digits makes one byte.
        byte[] bytes = new byte[s.length() / 2];
        for(int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
