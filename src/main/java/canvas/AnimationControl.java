package canvas;

import ControlsEx.TFRestrict;

import graphics.TweenClass.TweenListener;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

/**
 * Base of every controller. The timer t calls tick() on the Swing event thread; stateFlag holds
 * the next step, -1 while a DelayThread or a tween is still to hand it over.
 */
public abstract class AnimationControl implements TweenListener {

	public static JFrame form;

	protected canvas_2 c;
	protected JTextArea pseudo;
	protected volatile int stateFlag = -1;
	protected DelayThread dT;
	protected Timer t;
	/** 1 slowest to 10 fastest; it divides DelayThread waits and multiplies tween steps. */
	public int speed = 1;

	public AnimationControl(canvas_2 _c, JTextArea _pseudo) {
		c = _c;
		pseudo = _pseudo;
		t = new Timer(10, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tick();
			}
		});
	}

	public void setSpeed(int s) {
		speed = s;
	}

	public void kill() {
		t.stop();
	}

	/** Marks line n of pseudo alone, counting from 1. */
	public void highlightLine(int n) {
		clearHighlight();
		try {
			pseudo.getHighlighter().addHighlight(pseudo.getLineStartOffset(n - 1), pseudo.getLineEndOffset(n - 1),
					new DefaultHighlighter.DefaultHighlightPainter(Color.yellow));
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	public void clearHighlight() {
		pseudo.getHighlighter().removeAllHighlights();
	}

	public void handleMouse(int x, int y) {
	}

	public abstract void processB1(String key);

	public abstract void processB2(String key);

	public abstract void processB3(String key);

	public abstract void processButton(String action, String key);

	public abstract void processMenu(String menuItem);

	public abstract void setList(ArrayList<String> wordList);

	public abstract void insertMultiple();

	public abstract boolean isIdle();

	public abstract void checkInput(TFRestrict t);

	public abstract void setupUI(ArrayList<JButton> buttons);

	public abstract String getTitle();

	public abstract void startAnimation();

	public abstract void tick();
}
