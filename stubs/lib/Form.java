// Stand-in for lib.Form of the outside runtime that the class files were linked against (not
// served anywhere): the MIDP javax.microedition.lcdui.Form under that name.
package lib;

public class Form extends javax.microedition.lcdui.Form {
    public Form(String title) {
        super(title);
    }
}
