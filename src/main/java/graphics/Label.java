/*
 * Draws text in its own font size and alpha; adding the ascent to y moves the baseline down, so y
 * marks the top of the text.
 */
package graphics;

import java.awt.Font;
import java.awt.Graphics2D;

/** Text with (x, y) its top-left corner. */
public class Label extends GraphicsObject {

	public String text;
	protected int fontSize = 16;

	public Label(int _x, int _y, String _text) {
		x = _x;
		y = _y;
		text = _text;
	}

	public void setFontSize(int size) {
		fontSize = size;
	}

	@Override
	public void draw(Graphics2D g) {
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, fontSize));
		g.setColor(setColourTransparency(foregroundIdle, alpha));
		g.drawString(text, x, y + g.getFontMetrics().getAscent());
	}
}
