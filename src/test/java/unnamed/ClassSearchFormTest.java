/*
 * Drives ClassSearchForm end to end in the headless emulator. Archives are built in memory with
 * ZipOutputStream and written under the emulator's root c. The form gets the path and a keyword
 * found only in some classes' constant pools. Each test sets the shared Main.config.extractMode
 * first, then waits in finish until the form's title becomes the keyword. It then reads the form's
 * first StringItem to check the listing, the extracted files, the error text or the missing
 * summary.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class ClassSearchFormTest {
    // "regClass" đứng trong bảng hằng của CharPicker và Static, không có trong Config
    private static final String KEYWORD = "regClass";

    @Test
    public void listModeListsTheMatchingClasses() throws Exception {
        // Phone.start sets up only once, so all tests share one root, and files from earlier tests
        // remain there.
        File root = Phone.start();
        Files.write(new File(root, "c/list.jar").toPath(), archive(new String[]{"a/", "a/CharPicker.class", "Static.class", "Config.class", "notes.txt"},
                new byte[][]{{}, classBytes(CharPicker.class), classBytes(Static.class), classBytes(Config.class), KEYWORD.getBytes()}));
        Main.config.extractMode = false;
        ClassSearchForm form = finish(new ClassSearchForm("/c/list.jar", KEYWORD));
        assertEquals(1, form.size());
        // Matches appear in archive order, one line each under a single heading, all in one item.
        assertEquals("Chứa" + KEYWORD + "的class有：\nclass name : a/CharPicker.class\nclass name : Static.class\n", text(form, 0));
    }

    @Test
    public void extractModeWritesTheMatchingClassesInsideTheFolderOnly() throws Exception {
        File root = Phone.start();
        // The dot in the folder name must not affect the extraction folder, which is named from
        // game.jar alone.
        new File(root, "c/v1.2").mkdir();
        Files.write(new File(root, "c/v1.2/game.jar").toPath(), archive(new String[]{"a/b/CharPicker.class", "Static.class", "Config.class", "../Evil.class"},
                new byte[][]{classBytes(CharPicker.class), classBytes(Static.class), classBytes(Config.class), classBytes(CharPicker.class)}));
        Main.config.extractMode = true;
        finish(new ClassSearchForm("/c/v1.2/game.jar", KEYWORD));
        // Extracted classes go into a folder beside the archive, named from the archive name
        // without .jar plus a fixed suffix, and keep each entry's inner path.
        File folder = new File(root, "c/v1.2/game_MrDoe");
        assertArrayEquals(classBytes(CharPicker.class), Files.readAllBytes(new File(folder, "a/b/CharPicker.class").toPath()));
        assertArrayEquals(classBytes(Static.class), Files.readAllBytes(new File(folder, "Static.class").toPath()));
        // Config lacks the keyword, so it is not extracted.
        assertFalse(new File(folder, "Config.class").exists());
        // The entry named ../Evil.class matches too, yet no file of that name may appear anywhere
        // under the root, so an entry path that climbs out of the folder is not written.
        assertTrue(Files.walk(root.toPath()).noneMatch(p -> p.endsWith("Evil.class")));
    }

    @Test
    public void aMissingArchiveOrAnEmptyClassShowsTheError() throws Exception {
        File root = Phone.start();
        // With no archive at that path, the form's only item is an error text that names the file.
        ClassSearchForm form = finish(new ClassSearchForm("/c/none.jar", KEYWORD));
        assertEquals(1, form.size());
        assertTrue(text(form, 0), text(form, 0).contains("none.jar"));
        // EOFException không có thông báo
        Files.write(new File(root, "c/empty.jar").toPath(), archive(new String[]{"Empty.class"}, new byte[][]{{}}));
        form = finish(new ClassSearchForm("/c/empty.jar", KEYWORD));
        assertTrue(text(form, 0), text(form, 0).contains("EOFException"));
    }

    @Test(timeout = 20000)
    public void cancellingBeforeTheFirstEntrySkipsTheSummary() throws Exception {
        File pipe = new File(Phone.start(), "c/pipe.jar");
        // Opening a named pipe blocks until the other end is opened as well, which lets the test
        // control when the form can start reading. This relies on the mkfifo command.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        Main.config.extractMode = false;
        ClassSearchForm form = new ClassSearchForm("/c/pipe.jar", KEYWORD);
        // Set right after construction. The form cannot open the pipe until the FileOutputStream
        // below opens the writing end, so the flag is in place before any entry is read.
        form.cancelled = true;
        byte[] bytes = archive(new String[]{"Static.class"}, new byte[][]{classBytes(Static.class)});
        // Mở ống chờ tới khi form mở nó để đọc, tức là sau khi đã hủy; form thôi đọc sau mục đầu
        try(OutputStream out = new FileOutputStream(pipe)) {
            // The reader may stop before all bytes are taken, so the write can fail; that
            // IOException is expected and dropped.
            out.write(bytes);
        } catch(IOException stoppedReading) {
        }
        finish(form);
        assertEquals(1, form.size());
        // Only the starting item is left, beginning with the path label and the path, with no
        // summary added.
        assertTrue(text(form, 0).startsWith("Đường dẫn tập tin:/c/pipe.jar"));
    }

    @Test
    public void classContainsLooksInUtf8ConstantsPastLongsAndDoubles() throws Exception {
        // A long or double takes two pool slots. If readPool moved by one slot only, the entries
        // after them would be misread and needle would not be found.
        assertTrue(StringUtil.classContains(classStream(Constants.class), "needle"));
        // The stream is opened again because the first call consumed it.
        assertFalse(StringUtil.classContains(classStream(Constants.class), "haystack"));
    }

    // Hằng long và double đứng trước chuỗi "needle" trong bảng hằng
    static class Constants {
        long big = 1234567890123L;
        double ratio = 2.75;
        String word = "needle";
    }

    //Chờ form quét xong: cuối cùng tiêu đề là từ khóa
    private static ClassSearchForm finish(ClassSearchForm form) throws InterruptedException {
        // Polls every 10 ms for up to 20 seconds; a title still unchanged at the deadline fails
        // the assertion below.
        long deadline = System.currentTimeMillis() + 20000;
        while(!KEYWORD.equals(form.getTitle()) && System.currentTimeMillis() < deadline)
            Thread.sleep(10);
        assertEquals(KEYWORD, form.getTitle());
        return form;
    }

    private static String text(ClassSearchForm form, int index) {
        return ((StringItem) form.get(index)).getText();
    }

    private static byte[] archive(String[] names, byte[][] bodies) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the central directory, so toByteArray after the try
        // block sees a complete archive.
        try(ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for(int i = 0; i < names.length; i++) {
                zip.putNextEntry(new ZipEntry(names[i]));
                // An empty body with a name ending in / makes a directory entry.
                zip.write(bodies[i]);
            }
        }
        return bytes.toByteArray();
    }

    static byte[] classBytes(Class<?> c) throws Exception {
        // Reads the compiled class from the test classpath. Paths.get on the URI needs the class
        // as a file on disk, not inside a jar.
        return Files.readAllBytes(Paths.get(c.getResource("/" + c.getName().replace('.', '/') + ".class").toURI()));
    }

    private static DataInputStream classStream(Class<?> c) throws Exception {
        return new DataInputStream(new ByteArrayInputStream(classBytes(c)));
    }
}
