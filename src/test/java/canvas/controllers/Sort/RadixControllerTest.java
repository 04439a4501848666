/*
 * Enters numbers by button and by import, presses sort and waits until idle. It then reads the
 * actual values of the non-empty number boxes, ordered by their y position with the smallest value
 * at the top.
 */
package canvas.controllers.Sort;

import static canvas.ControllerHarness.join;
import static canvas.ControllerHarness.run;
import static canvas.ControllerHarness.waitIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ControlsEx.TFRestrict;

import canvas.canvas_2;

import graphics.BTHighlight;
import graphics.GraphicsObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTextArea;

import org.junit.Test;

public class RadixControllerTest {

	@Test
	public void numbersAreSortedAscendingTopToBottom() throws Exception {
		canvas_2 c = new canvas_2();
		RadixController ac = join(new RadixController(c, new JTextArea()));
		run(() -> {
			ac.processB1("7");
			// one number is not sorted
			ac.processB3("");
		});
		// This is checked without waiting, so sorting a single number must not start an animation.
		assertTrue(ac.isIdle());
		run(() -> {
			ac.processB1("4096");
			ac.setList(new ArrayList<String>(Arrays.asList("512", "33", "900", "8")));
			ac.insertMultiple();
			ac.processB3("");
		});
		waitIdle(ac);
		assertEquals(Arrays.asList(7, 8, 33, 512, 900, 4096), valuesTopToBottom(c));
	}

	static ArrayList<Integer> valuesTopToBottom(canvas_2 c) {
		ArrayList<BTHighlight> boxes = new ArrayList<BTHighlight>();
		for (GraphicsObject go : c.objects)
			if (go instanceof BTHighlight && ((BTHighlight) go).getActualValue() != -1) boxes.add((BTHighlight) go);
		boxes.sort(Comparator.comparingInt(b -> b.y));
		ArrayList<Integer> values = new ArrayList<Integer>();
		for (BTHighlight b : boxes) values.add(b.getActualValue());
		return values;
	}

	@Test
	public void importPastTenWithAnEmptyLineStillSorts() throws Exception {
		canvas_2 c = new canvas_2();
		RadixController ac = join(new RadixController(c, new JTextArea()));
		run(() -> {
			// Only 0 to 9 are expected afterwards, so the empty line is passed over, and 11 and
			// 12, past the first ten numbers, are not placed.
			ac.setList(new ArrayList<String>(Arrays.asList("9", "", "8", "7", "6", "5", "4", "3", "2", "1", "0", "11", "12")));
			ac.insertMultiple();
			ac.processB3("");
		});
		waitIdle(ac);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), valuesTopToBottom(c));
	}

	@Test
	public void fieldKeepsFourDigits() throws Exception {
		RadixController ac = join(new RadixController(new canvas_2(), new JTextArea()));
		TFRestrict field = new TFRestrict(null);
		field.setAnimationControl(ac);
		run(() -> field.setText("12a 345"));
		// This empty task lets the queued checkInput run; from "12a 345" only the four digits 1234
		// are kept, with the letter and the space dropped.
		run(() -> { });
		assertEquals("1234", field.getText());
	}
}
