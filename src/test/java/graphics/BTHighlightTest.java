/*
 * Checks that BTHighlight reports -1 until a value is set, then shows it right-aligned in four
 * cells, padded to the given width with the given fill.
 */
package graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BTHighlightTest {

	private String cells(BTHighlight b) {
		String s = "";
		for (Label l : b.getChars()) s += l.text;
		return s;
	}

	@Test
	public void valueIsPaddedAndRightAlignedInFourCells() {
		BTHighlight b = new BTHighlight(50, 15, 60, 48, "");
		assertEquals(-1, b.getActualValue());
		b.setLabel(42, 4, " ");
		assertEquals("  42", cells(b));
		// Width 3 with fill "0" gives "042", and the remaining leftmost cell is a space.
		b.setLabel(42, 3, "0");
		assertEquals(" 042", cells(b));
		assertEquals(42, b.getActualValue());
	}
}
