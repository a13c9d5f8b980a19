/*
 * Scans an archive on the file system for class entries whose bytes contain a keyword, on a thread
 * that the constructor starts at once. run reads each class entry fully into memory and tests it
 * with StringUtil.classContains. Depending on Main.config.extractMode, it then either writes the
 * match under a folder beside the archive or adds its name to a result list. Progress shows as one
 * appended line per class, removed again with delete(1). The cancelled flag is checked before each
 * entry and, when set, ends the scan without a summary.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.file.FileConnection;

import lib.Connector;
import lib.Form;

public final class ClassSearchForm extends Form implements Runnable {
    // Khai báo chuỗi đường dẫn tập tin
    private String rootPath, keyword;
    boolean cancelled = false;

    //Phương thức khởi tạo
    // Khởi tạo form
    public ClassSearchForm(String rootPath, String keyword) {
        super("Tìm kiếm...");
        this.rootPath = rootPath;
        this.keyword = keyword;
        // The thread starts before the constructor returns, so both fields must be assigned above
        // this line.
        new Thread(this).start();
    }
    //Phương thức mở tập tin theo đường dẫn tương đối
    private static OutputStream openOutputFile(String path) throws IOException {
        FileConnection fc = (FileConnection) Connector.open("file://" + path);
        // A trailing slash means a directory: it is made if absent, and no stream is returned.
        if(path.endsWith("/")) {
            if(!fc.exists())
                fc.mkdir();
            fc.close();
            return null;
        }
        if(!fc.exists()) //Chưa tồn tại
            fc.create();//Tạo mới
        else {//Xóa cũ, tạo mới
            // Deleting and then re-creating empties any existing file before it is written.
            fc.delete();
            fc.create();
        }
        OutputStream ret = fc.openOutputStream();
        // Under the FileConnection contract, the open stream keeps the connection alive until the
        // stream itself is closed.
        fc.close();
        return ret;
    }

    //Kiểm tra đường dẫn tương đối nằm trong thư mục giải nén
    private static boolean isInsideFolder(String name) {
        String path = name.replace('\\', '/');
        // Rejects absolute paths and any name with a colon, such as a drive letter or scheme.
        if(path.startsWith("/") || path.indexOf(':') != -1)
            return false;
        String[] parts = StringUtil.split(path, "/");
        for(int i = 0; i < parts.length; i++) {
            // Example: "a/../b.class" fails here, while "a/b/C.class" passes.
            if("..".equals(parts[i]))
                return false;
        }
        return true;
    }

    public final void run() {
        InputStream inputstream = null;
        FileConnection fc = null;
        DataInputStream datainputstream = null;
        OutputStream os = null;
        ArchiveReader extr = null;
        try {
            fc = (FileConnection) Connector.open("file://" + rootPath);
            inputstream = fc.openInputStream();
            fc.close();
            extr = new ArchiveReader(new BufferedStreamSource(inputstream));
            int count = 0;
            byte[] bytes;
            // The extract folder computed below drops the archive extension, so "/e/app.jar"
            // becomes "/e/app_MrDoe/". A path without a dot makes substring throw, which the catch
            // then reports.
            append("Đường dẫn tập tin:" + rootPath + "\nTìm kiếm các ký tự: " + keyword + "\nQu\u0301a tri\u0300nh: ");
            //Thư mục lưu các lớp giải nén
            String extractFolder = rootPath.substring(0, rootPath.lastIndexOf('.')) + "_MrDoe/";
            StringBuffer sb = new StringBuffer("Chứa" + keyword + "的class有：\n");
            ArchiveEntry entry;
            while((entry = extr.nextEntry()) != null) {
                // A cancel takes effect at the next entry; entry is then non-null, so the summary
                // below is skipped.
                if(cancelled)
                    break;
                if(entry.name.endsWith("/")) //Một thư mục
                    continue;
                String name = entry.toString();
                setTitle(name); //Tiêu đề là tên tập tin nén
                if(name.endsWith(".class")) {
                    append(" " + name + "Tìm kiếm...");
                    int readSize;
                    byte[] buf = new byte[4096];
                    // The whole entry is read into memory so that the same bytes can be both
                    // searched and written out.
                    GrowableByteBuffer entryBuffer = new GrowableByteBuffer(8192);
                    while((readSize = extr.read(buf, 0, buf.length)) != -1) {
                        entryBuffer.write(buf, 0, readSize);
                    }
                    bytes = entryBuffer.getBuffer();
                    // The buffer may be larger than its content, so only the first getCount bytes
                    // are used.
                    int all = entryBuffer.getCount();
                    datainputstream = new DataInputStream(new ByteArrayInput(bytes, 0, all));
                    if(StringUtil.classContains(datainputstream, keyword)) {//true nếu được tìm thấy
                        if(Main.config.extractMode) {// Trích xuất lớp
                            // Entries that fail the path check are neither extracted nor counted.
                            if(isInsideFolder(name)) {
                                // Parent directories are created one segment at a time. For
                                // "a/b/C.class" this creates extractFolder, extractFolder+"a/",
                                // then extractFolder+"a/b/".
                                openOutputFile(extractFolder);
                                if(name.indexOf('/') != -1) {//Tồn tại đường dẫn
                                    String []parts = StringUtil.split(name, "/");//Tách
                                    String relativePath = "";//Đường dẫn tương đối
                                    for(int i=0;i<parts.length-1;i++) {
                                        relativePath += parts[i] + "/";
                                        openOutputFile(extractFolder + relativePath);
                                    }
                                }
                                // Each delete(1) drops the last progress line, so the line
                                // appended next takes its place.
                                delete(1);
                                append(" " + name + "Giải nén...");
                                os = openOutputFile(extractFolder + name);
                                os.write(bytes, 0, all);
                                os.close();
                                delete(1);
                                append(" " + name + "Giải nén...");
                                count++;
                            }
                        } else {//Tìm kiếm lớp
                            sb.append("class name : ");
                            sb.append(name);
                            sb.append("\n");
                        }
                    }
                    // Removes this entry's progress line whether or not it matched.
                    delete(1);
                }
            }
            // Null here means the loop exhausted the archive; a cancel leaves the last entry set.
            if(entry == null) {//Đã duyệt hết, không bị hủy
                deleteAll();
                if(!Main.config.extractMode) {//Tìm kiếm lớp
                    append(sb.toString());
                } else {
                    append(count == 0 ? "Kết quả tìm kiếm": "Chứa các ký tự: \"" + keyword + "\" Tổng số tập tin" + count + "Đường giải nén:" + extractFolder);
                }
                extr.close();
            }
        } catch ( Exception  exception) {
            deleteAll();
            // Some exceptions carry no message, so toString still shows at least the class name.
            append(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        } finally {
            try {
                extr.close();
                datainputstream.close();
                os.close();
            } catch ( Exception  exception) {
            }
        }
        // The title was set to each entry name during the scan; this leaves it showing the
        // keyword.
        setTitle(keyword);
    }

}
