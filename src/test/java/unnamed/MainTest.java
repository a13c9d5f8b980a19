/*
 * Opens the character picker through Main's own commandAction, drives it with key codes sent
 * through the emulator's display, and checks what FIRE typed into the keyword field. settle waits
 * for queued display work between steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class MainTest {
    @Test
    public void pickerMovesWithWrapAroundAndFireTypesTheCharacter() throws Exception {
        Main main = Phone.midlet();
        DisplayAccess display = MIDletBridge.getMIDletAccess(main).getDisplayAccess();
        // Calls the listener directly, with no soft key; the picker becomes current only once the
        // display handles the change.
        main.commandAction(main.pickCommand, display.getCurrent());
        settle(display);
        Canvas picker = (Canvas) display.getCurrent();
        // One paint on a 240 by 320 image before any key, so drawPicker has run at that size.
        display.paint(Image.createImage(240, 320).getGraphics());
        // Lên, xuống, trái, phải đều quay vòng; rồi phải, phải, xuống tới "6"
        int[] keys = {Canvas.UP, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT, Canvas.RIGHT, Canvas.RIGHT, Canvas.DOWN, Canvas.FIRE};
        for(int i = 0; i < keys.length; i++)
            display.keyPressed(picker.getKeyCode(keys[i]));
        settle(display);
        assertEquals("6", main.keywordField.getString());
    }

    //Chờ hàng đợi sự kiện của màn hình xử lý xong
    private static void settle(DisplayAccess display) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after events already queued, so once the latch opens, earlier key
        // presses and screen changes have been handled.
        display.getDisplay().callSerially(done::countDown);
        done.await();
    }
}
