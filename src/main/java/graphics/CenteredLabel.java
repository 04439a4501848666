/*
 * Centres the text on its point both ways: it is drawn half its width left of x, and the baseline
 * sits half of ascent minus descent below y.
 */
package graphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** Text centred on (x, y). */
public class CenteredLabel extends Label {

	public CenteredLabel(int _x, int _y, String _text, int _fontSize) {
		super(_x, _y, _text);
		fontSize = _fontSize;
	}

	@Override
	public void draw(Graphics2D g) {
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, fontSize));
		g.setColor(setColourTransparency(foregroundIdle, alpha));
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text, x - fm.stringWidth(text) / 2, y + (fm.getAscent() - fm.getDescent()) / 2);
	}
}
