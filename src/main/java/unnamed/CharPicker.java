/*
 * Keeps a cursor over a 6 by 6 grid of 36 characters in static fields shared by all callers.
 * drawPicker sets the grid size and paints the grid centred, with a box around the cursor cell.
 * The move methods wrap the cursor around the edges, and currentChar returns the character under
 * it.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Bảng chọn ký tự
public final class CharPicker {
    private static int cursorX, cursorY, columns, rows;

    static {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
        cursorX = cursorY = 0;
    }

    public static void drawPicker(Graphics g, Font font, int w, int h) {
        columns = 6;
        rows = 6;
        // Example: if "W" is 10 pixels wide, each cell is 18 wide and the grid 108, so on a
        // 240-pixel screen x is 66.
        int cellWidth = font.stringWidth("W") + 8;
        int width = columns * cellWidth;
        int cellHeight = font.getHeight() + 2;
        int height = rows * cellHeight;
        int x = (w - width) / 2;
        int y = (h - height) / 2;
        g.setColor(0x64AAD2);
        // This fill, offset two pixels down and right and drawn first, shows as a shadow behind
        // the panel.
        g.fillRect(x + 2, y + 2, width, height);
        g.setColor(0xC8FFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0x000000);
        for(int i = 0, max = columns * rows; i < max; ++i)
            g.drawString(String.valueOf("_01234\"56789/BSIJD.ZCL-[;&$?*#:%&\\| ".charAt(i)), x + (i % columns) * cellWidth + cellWidth / 2, y + (i / rows) * cellHeight, Graphics.TOP | Graphics.HCENTER);
        g.drawRect(x + cursorX * cellWidth - 1, y + cursorY * cellHeight - 1, cellWidth, cellHeight);
    }

    public static void moveRight() {
        if(cursorX < columns-1)
            cursorX++;
        else cursorX = 0;
    }

    public static void moveLeft() {
        if(cursorX > 0)
            cursorX--;
        else cursorX = columns-1;
    }

    public static void moveDown() {
        if(cursorY < rows-1)
            cursorY++;
        else cursorY = 0;
    }

    public static void moveUp() {
        if(cursorY > 0)
            cursorY--;
        else cursorY = rows-1;
    }

    public static String currentChar() {
        // The index is row-major: the cursor at column 2, row 1 gives index 8.
        return String.valueOf("_01234\"56789/BSIJD.ZCL-[;&$?*#:%&\\| ".charAt(cursorY * columns + cursorX));
    }

    public static void home() {
        cursorY = cursorX = 0;
    }

    public static void clears() {
        // Columns and rows stay zero until the next drawPicker, so the move methods should only
        // follow a draw.
        cursorX = cursorY = columns = rows = 0;
    }

}
