package graphics;

import java.awt.Graphics2D;

/** A rectangle with its text centred in it; both move with x and y. */
public class BoxedText extends GraphicsObject {

	public CenteredLabel label;
	private Rectangle rect;

	public BoxedText(int _x, int _y, int _w, int _h, String text) {
		x = _x;
		y = _y;
		rect = new Rectangle(_x, _y, _w, _h);
		label = new CenteredLabel(_x + _w / 2, _y + _h / 2, text, 16);
	}

	public Rectangle getRect() {
		return rect;
	}

	@Override
	public void draw(Graphics2D g) {
		rect.x = x;
		rect.y = y;
		rect.draw(g);
		label.x = x + rect.w / 2;
		label.y = y + rect.h / 2;
		label.draw(g);
	}
}
