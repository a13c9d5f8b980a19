// Stand-in for lib.Connector of the outside runtime that the class files were linked against (not
// served anywhere): hands on to javax.microedition.io.Connector.
package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

public final class Connector {
    public static Connection open(String name) throws IOException {
        return javax.microedition.io.Connector.open(name);
    }
}
