package graphics;

import canvas.canvas_2;

import graphics.TweenClass.Tween;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Base of everything drawn on the canvas. alpha and outlineAlpha run from 0 (hidden) to 255.
 */
public abstract class GraphicsObject {

	public int x, y;
	public Object data;
	public Tween tween;
	public boolean hover;
	public Color foregroundIdle = Color.black;
	public Color backgroundIdle = Color.white;
	public int alpha = 255;
	public int outlineAlpha = 255;
	/** The canvas that draws this object, set when the canvas creates it. */
	public canvas_2 canvas;

	public abstract void draw(Graphics2D g);

	/** Called by a tween after each move. */
	public void refresh() {
	}

	public void bringToFront() {
		if (canvas.objects.remove(this)) canvas.objects.add(this);
	}

	public void tweenTo(int _x, int _y, int _outlineAlpha, int _alpha, int frames, int delay) {
		tween = new Tween(this, _x, _y, _outlineAlpha, _alpha, frames, delay);
	}

	public Color setColourTransparency(Color c, int a) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), a);
	}

	public Color lighten(Color c, int amount) {
		return new Color(Math.min(255, c.getRed() + amount), Math.min(255, c.getGreen() + amount),
				Math.min(255, c.getBlue() + amount), c.getAlpha());
	}
}
