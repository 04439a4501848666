/*
 * Fills with the background colour at alpha and outlines with the foreground colour at
 * outlineAlpha, so fill and border can fade apart.
 */
package graphics;

import java.awt.Graphics2D;

public class Rectangle extends GraphicsObject {

	int w, h;

	public Rectangle(int _x, int _y, int _w, int _h) {
		x = _x;
		y = _y;
		w = _w;
		h = _h;
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(setColourTransparency(backgroundIdle, alpha));
		g.fillRect(x, y, w, h);
		g.setColor(setColourTransparency(foregroundIdle, outlineAlpha));
		g.drawRect(x, y, w, h);
	}
}
