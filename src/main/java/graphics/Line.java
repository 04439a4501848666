/*
 * Draws a line from (x, y) to (x2, y2) with its own stroke and outline alpha, then resets the
 * stroke to width 1 so later objects are not drawn thick.
 */
package graphics;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class Line extends GraphicsObject {

	public int x2, y2;
	public int lineThickness;
	protected Stroke s;

	public Line(int _x1, int _y1, int _x2, int _y2, float _thickness) {
		x = _x1;
		y = _y1;
		x2 = _x2;
		y2 = _y2;
		lineThickness = (int) _thickness;
		s = new BasicStroke(_thickness);
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(setColourTransparency(foregroundIdle, outlineAlpha));
		g.setStroke(s);
		g.drawLine(x, y, x2, y2);
		g.setStroke(new BasicStroke(1));
	}
}
