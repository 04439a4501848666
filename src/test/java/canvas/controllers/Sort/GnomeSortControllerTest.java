/*
 * Places five bars with the quick sort test's helpers, presses sort, and expects the bar labels
 * from left to right to be 500 minus each top, in ascending order.
 */
package canvas.controllers.Sort;

import static canvas.ControllerHarness.join;
import static org.junit.Assert.assertEquals;

import canvas.canvas_2;

import javax.swing.JTextArea;

import org.junit.Test;

public class GnomeSortControllerTest {

	@Test
	public void barsAreSortedAscending() throws Exception {
		canvas_2 c = new canvas_2();
		GnomeSortController ac = join(new GnomeSortController(c, new JTextArea()));
		QuickSortControllerTest.sort(ac, 200, 380, 450, 300, 120);
		assertEquals(QuickSortControllerTest.sorted(200, 380, 450, 300, 120), QuickSortControllerTest.valuesOnCanvas(c));
	}
}
