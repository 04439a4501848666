/*
 * Builds bars by clicking on the canvas, presses the sort button and waits until the controller is
 * idle. It then reads the bar labels from left to right and compares them with the expected
 * values. valuesOnCanvas also fails if any plain line or unplaced bar is left on the canvas.
 */
package canvas.controllers.Sort;

import static canvas.ControllerHarness.join;
import static canvas.ControllerHarness.placeBar;
import static canvas.ControllerHarness.run;
import static canvas.ControllerHarness.waitIdle;
import static org.junit.Assert.assertEquals;

import canvas.canvas_2;

import graphics.GraphicsObject;
import graphics.LabeledLine;
import graphics.Line;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JTextArea;

import org.junit.Test;

public class QuickSortControllerTest {

	/** The labels of the canvas's lines from left to right; no bar or other line may be left. */
	static ArrayList<Integer> valuesOnCanvas(canvas_2 c) {
		ArrayList<LabeledLine> lines = new ArrayList<LabeledLine>();
		for (GraphicsObject go : c.objects) {
			if (go instanceof LabeledLine) lines.add((LabeledLine) go);
			else assertEquals(false, go instanceof Line);
		}
		// The canvas list is in creation order, not screen order, so the lines are sorted by x.
		lines.sort(Comparator.comparingInt(l -> l.x));
		ArrayList<Integer> values = new ArrayList<Integer>();
		for (LabeledLine l : lines) values.add(Integer.valueOf(l.label.text));
		return values;
	}

	static ArrayList<Integer> sorted(int... tops) {
		ArrayList<Integer> values = new ArrayList<Integer>();
		// A top placed at 120 is expected to read 380, and the results are then put in ascending
		// order.
		for (int top : tops) values.add(500 - top);
		values.sort(null);
		return values;
	}

	static void sort(SortController ac, int... tops) throws Exception {
		for (int top : tops) placeBar(ac, top);
		// processB3 is the sort button; it takes an empty key.
		run(() -> ac.processB3(""));
		waitIdle(ac);
	}

	@Test
	public void barsPlacedAfterClearAreSortedAscending() throws Exception {
		canvas_2 c = new canvas_2();
		QuickSortController ac = join(new QuickSortController(c, new JTextArea()));
		placeBar(ac, 100);
		placeBar(ac, 50);
		// After processB2 only the five bars placed later may remain, since valuesOnCanvas expects
		// five values and fails on any leftover line.
		run(() -> ac.processB2(""));
		sort(ac, 200, 380, 450, 300, 120);
		assertEquals(sorted(200, 380, 450, 300, 120), valuesOnCanvas(c));
	}

	@Test
	public void sortPressedTwiceThenSortedAgainWithAnotherBar() throws Exception {
		canvas_2 c = new canvas_2();
		QuickSortController ac = join(new QuickSortController(c, new JTextArea()));
		placeBar(ac, 300);
		placeBar(ac, 400);
		// the second press comes while the first sort is animating
		run(() -> {
			ac.processB3("");
			ac.processB3("");
		});
		waitIdle(ac);
		assertEquals(sorted(300, 400), valuesOnCanvas(c));
		// A bar added after a finished sort is sorted together with the two bars already in order.
		sort(ac, 450);
		assertEquals(sorted(300, 400, 450), valuesOnCanvas(c));
	}

	@Test
	public void eachPivotChoiceSorts() throws Exception {
		// Each menu item gets a fresh canvas and controller, and the repeated 300 checks that
		// equal values are kept.
		for (String menuItem : new String[] {"AddHash", "PolyHash", "BPHash"}) {
			canvas_2 c = new canvas_2();
			QuickSortController ac = join(new QuickSortController(c, new JTextArea()));
			run(() -> ac.processMenu(menuItem));
			sort(ac, 150, 420, 300, 300, 60, 250);
			assertEquals(menuItem, sorted(150, 420, 300, 300, 60, 250), valuesOnCanvas(c));
		}
	}
}
