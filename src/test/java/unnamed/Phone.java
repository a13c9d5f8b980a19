package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.cldc.file.FileSystem;

/**
 * Starts the program in the emulator without a display, as org.microemu.app.Headless does, with
 * the file system's roots in a temp folder; root c is made there.
 */
final class Phone {
    private static File root;

    static synchronized File start() throws Exception {
        // Runs once per JVM; the emulator and root are shared by all tests.
        if(root == null) {
            // Headless AWT, so no display is needed.
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[]{"--usesystemclassloader", "--quiet", "unnamed.Main"});
            root = Files.createTempDirectory("phone").toFile();
            new File(root, "c").mkdir();
            Map<String, String> config = new HashMap<>();
            // Roots live under this folder, so root c is the folder c made above.
            config.put("fsRoot", root.getPath() + "/");
            new FileSystem().registerImplementation(config);
        }
        return root;
    }

    static Main midlet() throws Exception {
        start();
        // The MIDlet that Headless started in start.
        return (Main) MIDletBridge.getCurrentMIDlet();
    }
}
