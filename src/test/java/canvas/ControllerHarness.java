package canvas;

import static org.junit.Assert.assertTrue;

import graphics.TweenClass.Tween;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Joins a controller as AltFrame.setupAC does, at the highest speed, and drives it on the Swing
 * event thread.
 */
public class ControllerHarness {

	public static <T extends AnimationControl> T join(final T ac) throws Exception {
		run(() -> {
			ArrayList<JButton> buttons = new ArrayList<JButton>();
			for (int i = 0; i < 3; ++i) buttons.add(new JButton());
			ac.c.setAnimationControl(ac);
			Tween.ac = ac;
			DelayThread.ac = ac;
			ac.setupUI(buttons);
			ac.setSpeed(10);
			ac.startAnimation();
		});
		return ac;
	}

	public static void run(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static void waitIdle(final AnimationControl ac) throws Exception {
		final boolean[] idle = new boolean[1];
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(20);
			run(() -> idle[0] = ac.isIdle());
		} while (!idle[0] && System.currentTimeMillis() < end);
		assertTrue("the controller is still animating", idle[0]);
	}

	/** Insert, then a click that starts the next bar and a click that fixes its top at y. */
	public static void placeBar(final AnimationControl ac, final int top) throws Exception {
		run(() -> {
			ac.processB1("");
			mouse(ac.c, MouseEvent.MOUSE_PRESSED, 10, 300);
			mouse(ac.c, MouseEvent.MOUSE_MOVED, 10, top);
			mouse(ac.c, MouseEvent.MOUSE_PRESSED, 10, top);
		});
	}

	private static void mouse(canvas_2 c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
