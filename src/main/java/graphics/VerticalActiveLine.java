package graphics;

import java.awt.Point;

/**
 * A bar standing on (x, y). While active the canvas moves its top with the mouse; the next click
 * fixes it.
 */
public class VerticalActiveLine extends Line {

	public boolean active = true;

	public VerticalActiveLine(int _x, int _y, float _thickness) {
		super(_x, _y, _x, _y, _thickness);
	}

	public Point startPoint() {
		return new Point(x, y);
	}

	public Point endPoint() {
		return new Point(x2, y2);
	}
}
