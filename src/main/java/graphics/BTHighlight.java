package graphics;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * A boxed number of four character cells, each its own label so that one digit can be coloured.
 * Cell 3 holds the ones digit; an actual value of -1 means the box is empty.
 */
public class BTHighlight extends BoxedText {

	private ArrayList<Label> chars = new ArrayList<Label>();
	private int actualValue = -1;

	public BTHighlight(int _x, int _y, int _w, int _h, String text) {
		super(_x, _y, _w, _h, text);
		for (int i = 0; i < 4; ++i) chars.add(new CenteredLabel(0, 0, " ", 18));
	}

	public ArrayList<Label> getChars() {
		return chars;
	}

	/** Shows value padded on the left with pad to width, right-aligned: (42, 3, "0") is " 042". */
	public void setLabel(int value, int width, String pad) {
		actualValue = value;
		String s = Integer.toString(value);
		while (s.length() < width) s = pad + s;
		for (int i = 0; i < 4; ++i) {
			int k = i + s.length() - 4;
			chars.get(i).text = (k < 0) ? " " : s.substring(k, k + 1);
		}
	}

	public int getActualValue() {
		return actualValue;
	}

	public void setActualValue(int value) {
		actualValue = value;
	}

	public void setAlpha(int a) {
		getRect().alpha = a;
		getRect().outlineAlpha = a;
		for (Label l : chars) l.alpha = a;
	}

	@Override
	public void draw(Graphics2D g) {
		super.draw(g);
		for (int i = 0; i < 4; ++i) {
			Label l = chars.get(i);
			l.x = x + getRect().w * (2 * i + 1) / 8;
			l.y = y + getRect().h / 2;
			l.draw(g);
		}
	}
}
