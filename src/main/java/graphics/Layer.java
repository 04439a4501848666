package graphics;

import canvas.canvas_2;

import java.util.ArrayList;

/** A group of objects on the canvas, which can be taken off together. */
public class Layer {

	public ArrayList<GraphicsObject> children = new ArrayList<GraphicsObject>();
	private canvas_2 c;

	public Layer(canvas_2 _c) {
		c = _c;
	}

	public void addChild(GraphicsObject go) {
		children.add(go);
	}

	public void removeAll() {
		for (GraphicsObject go : children) c.removeObject(go);
		children.clear();
	}
}
