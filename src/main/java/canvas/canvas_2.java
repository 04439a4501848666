/*
 * Keeps every drawn object in one list that is painted front to back, and turns mouse input into
 * bar edits. Moving or dragging makes the top of each active vertical bar follow the pointer. A
 * press fixes those bars before the controller's handleMouse runs. Factory methods set each new
 * object's canvas and append it to the list. Layers only group objects for removal; the list alone
 * decides what is painted and in which order.
 */
package canvas;

import graphics.BTHighlight;
import graphics.BoxedText;
import graphics.GraphicsObject;
import graphics.Label;
import graphics.LabeledLine;
import graphics.Layer;
import graphics.Line;
import graphics.Rectangle;
import graphics.VerticalActiveLine;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * The drawing canvas: objects are drawn in order of creation, and a mouse press goes to the
 * controller's handleMouse.
 */
public class canvas_2 extends JPanel {

	private static final long serialVersionUID = 1L;

	public ArrayList<GraphicsObject> objects = new ArrayList<GraphicsObject>();
	private ArrayList<Layer> layers = new ArrayList<Layer>();
	private AnimationControl ac;
	private Point mouse = new Point(0, 0);

	public canvas_2() {
		setBackground(Color.white);
		MouseAdapter m = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				mouse = e.getPoint();
				// followMouse runs before the bars are made inactive, so each bar's top first
				// jumps to the press point and then stays there.
				followMouse();
				// The press fixes the bars that followed the mouse before the controller sees it.
				for (GraphicsObject go : objects)
					if (go instanceof VerticalActiveLine) ((VerticalActiveLine) go).active = false;
				if (ac != null) ac.handleMouse(e.getX(), e.getY());
				repaint();
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				mouse = e.getPoint();
				followMouse();
				repaint();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				// A drag counts as a move, so active bar tops keep following while a button is
				// held.
				mouseMoved(e);
			}
		};
		addMouseListener(m);
		addMouseMotionListener(m);
	}

	/** An active bar's top follows the mouse, never below its foot. */
	private void followMouse() {
		for (GraphicsObject go : objects) {
			if (go instanceof VerticalActiveLine && ((VerticalActiveLine) go).active)
				((VerticalActiveLine) go).y2 = Math.min(mouse.y, go.y);
		}
	}

	public void setAnimationControl(AnimationControl _ac) {
		ac = _ac;
	}

	private <T extends GraphicsObject> T add(T go) {
		go.canvas = this;
		objects.add(go);
		return go;
	}

	public Label createLabel(int x, int y, String text) {
		return add(new Label(x, y, text));
	}

	public Line createLine(int x1, int y1, int x2, int y2, float thickness) {
		return add(new Line(x1, y1, x2, y2, thickness));
	}

	public LabeledLine createLabeledLine(int x1, int y1, int x2, int y2, float thickness, String text, int fontSize) {
		return add(new LabeledLine(x1, y1, x2, y2, thickness, text, fontSize));
	}

	public Rectangle createRect(int x, int y, int w, int h) {
		return add(new Rectangle(x, y, w, h));
	}

	public BoxedText createBoxedText(int x, int y, int w, int h, String text) {
		return add(new BoxedText(x, y, w, h, text));
	}

	public BTHighlight createBTHighlight(int x, int y, int w, int h, String text) {
		return add(new BTHighlight(x, y, w, h, text));
	}

	public VerticalActiveLine createVerticalActiveLine(int x, int y, float thickness) {
		VerticalActiveLine val = add(new VerticalActiveLine(x, y, thickness));
		// The new bar takes the last mouse position at once, so its top is right before the next
		// move.
		followMouse();
		return val;
	}

	public Layer createLayer() {
		Layer l = new Layer(this);
		layers.add(l);
		return l;
	}

	public void removeObject(GraphicsObject go) {
		// Only the drawn list changes; a layer that holds the object still lists it, and
		// Layer.removeAll calls this for each of its children.
		objects.remove(go);
	}

	/** Takes everything off and empties each layer, which the controllers keep using. */
	@Override
	public void removeAll() {
		objects.clear();
		// The layers stay registered, so a layer made before this call can still be filled and
		// cleared.
		for (Layer l : layers) l.children.clear();
	}

	public void updateCanvas() {
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The object added last is drawn last and covers the others; bringToFront relies on this
		// by moving an object to the end of the list.
		for (GraphicsObject go : objects) go.draw(g2);
	}
}
