package graphics.TweenClass;

import canvas.AnimationControl;

import graphics.GraphicsObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

/**
 * Moves go from where it is to the target over the frames, after a delay in frames, on the Swing
 * event thread. Each timer step goes ac.speed frames on, and the listeners hear of the end.
 */
public class Tween {

	public static AnimationControl ac;

	public GraphicsObject go;

	private int startX, startY, startOutlineAlpha, startAlpha;
	private int endX, endY, endOutlineAlpha, endAlpha;
	private int frames, frame, delay;
	private ArrayList<TweenListener> listeners = new ArrayList<TweenListener>();
	private Timer timer;

	public Tween(GraphicsObject _go, int _x, int _y, int _outlineAlpha, int _alpha, int _frames, int _delay) {
		go = _go;
		startX = go.x;
		startY = go.y;
		startOutlineAlpha = go.outlineAlpha;
		startAlpha = go.alpha;
		endX = _x;
		endY = _y;
		endOutlineAlpha = _outlineAlpha;
		endAlpha = _alpha;
		frames = _frames;
		delay = _delay;
		timer = new Timer(10, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step();
			}
		});
		timer.start();
	}

	public void addTweenListener(TweenListener l) {
		listeners.add(l);
	}

	private void step() {
		if (delay > 0) {
			delay -= ac.speed;
			return;
		}
		frame = Math.min(frames, frame + ac.speed);
		go.x = startX + (endX - startX) * frame / frames;
		go.y = startY + (endY - startY) * frame / frames;
		go.outlineAlpha = startOutlineAlpha + (endOutlineAlpha - startOutlineAlpha) * frame / frames;
		go.alpha = startAlpha + (endAlpha - startAlpha) * frame / frames;
		go.refresh();
		if (frame == frames) {
			timer.stop();
			for (TweenListener l : listeners) l.tweenCompleted(new TweenEvent(this));
		}
	}
}
