/*
 * Builds the start form from a path field, a keyword field and a one-option mode group, and sends
 * every command through commandAction. The search command copies the mode into the shared static
 * config before it creates a ClassSearchForm from the two fields, so config is set first. The pick
 * command opens a canvas whose FIRE key appends the chosen character to the keyword field. Back
 * returns to the start form from either screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts: a form for the archive's path, the keyword and the mode, from
 * which the search form and the character picker open.
 */
public final class Main extends MIDlet implements CommandListener {
    /**
     * Static and read elsewhere as Main.config, so a chosen mode stays until the next search
     * command overwrites it.
     */
    public static final Config config = new Config();

    public Main() {
        form.append(pathField);
        form.append(keywordField);
        form.append(modeGroup);
        form.addCommand(searchCommand);
        form.addCommand(pickCommand);
        form.addCommand(exitCommand);
        form.setCommandListener(this);
        picker.addCommand(backCommand);
        picker.setCommandListener(this);
    }

    protected void startApp() {
        show(form);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command c, Displayable d) {
        if(c == searchCommand) {
            // The group holds a single option, so index 0 is that option; MULTIPLE makes it a box
            // that is either ticked or not.
            config.extractMode = modeGroup.isSelected(0);
            // Each search builds a fresh form and replaces the previous one in this field, so
            // cancel only reaches the latest search.
            search = new ClassSearchForm(pathField.getString(), keywordField.getString());
            search.addCommand(cancelCommand);
            search.addCommand(backCommand);
            search.setCommandListener(this);
            show(search);
        } else if(c == cancelCommand) {
            // Only sets the flag. search is non-null here because the cancel command is added only
            // to a search form.
            search.cancelled = true;
        } else if(c == pickCommand) {
            // CharPicker.home runs before every opening of the picker, so its state is in place
            // for the first paint.
            CharPicker.home();
            show(picker);
        } else if(c == backCommand) {
            show(form);
        } else if(c == exitCommand) {
            notifyDestroyed();
        }
    }

    private void show(Displayable d) {
        Display.getDisplay(this).setCurrent(d);
    }

    private final Form form = new Form("Tìm lớp trong tập tin jar");
    private final TextField pathField = new TextField("Đường dẫn tập tin:", "/c/", 256, TextField.ANY);
    /**
     * Package-visible, like pickCommand, so MainTest can read what FIRE typed.
     */
    final TextField keywordField = new TextField("Tìm kiếm các ký tự:", "", 256, TextField.ANY);
    private final ChoiceGroup modeGroup = new ChoiceGroup(null, Choice.MULTIPLE, new String[]{"Giải nén các lớp tìm thấy"}, null);
    private final Command searchCommand = new Command("Tìm kiếm", Command.OK, 1);
    final Command pickCommand = new Command("Chọn ký tự", Command.SCREEN, 2);
    private final Command exitCommand = new Command("Thoát", Command.EXIT, 3);
    private final Command cancelCommand = new Command("Hủy", Command.CANCEL, 1);
    private final Command backCommand = new Command("Quay lại", Command.BACK, 2);
    //Bảng chọn ký tự: phím hướng di chuyển con trỏ, FIRE thêm ký tự vào từ khóa
    private final Canvas picker = new Canvas() {
        protected void paint(Graphics g) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, getWidth(), getHeight());
            CharPicker.drawPicker(g, Font.getDefaultFont(), getWidth(), getHeight());
        }

        protected void keyPressed(int keyCode) {
            int action = getGameAction(keyCode);
            // getGameAction maps device key codes to directions, so any key mapped to UP moves up
            // whatever its raw code; keys with no action match no branch.
            if(action == UP)
                CharPicker.moveUp();
            else if(action == DOWN)
                CharPicker.moveDown();
            else if(action == LEFT)
                CharPicker.moveLeft();
            else if(action == RIGHT)
                CharPicker.moveRight();
            else if(action == FIRE)
                keywordField.insert(CharPicker.currentChar(), keywordField.size());
            // Repaints after every key, even unmapped ones. FIRE inserts at keywordField.size(),
            // which appends at the end of the current text.
            repaint();
        }
    };
    private ClassSearchForm search;
}
