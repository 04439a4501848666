/*
 * Drives the linear-probing controller through its buttons, menu and import on the Swing event
 * thread and waits until it is idle after each action. It then checks the slot boxes, the table
 * array and the last line of the pseudo-code text. Keys that share a hash show how probing moves
 * on and wraps round.
 */
package canvas.controllers.HT;

import static canvas.ControllerHarness.join;
import static canvas.ControllerHarness.run;
import static canvas.ControllerHarness.waitIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ControlsEx.TFRestrict;

import canvas.canvas_2;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

/** AddHash puts "a", "l" and "w" all at 9. */
public class HashTableLPControllerTest {

	private HashTableLPController ac;
	private JTextArea pseudo = new JTextArea();

	@Before
	public void setUp() throws Exception {
		ac = join(new HashTableLPController(new canvas_2(), pseudo));
	}

	private void press(final int button, final String key) throws Exception {
		run(() -> {
			if (button == 1) ac.processB1(key);
			else if (button == 2) ac.processB2(key);
			else ac.processB3(key);
		});
		waitIdle(ac);
	}

	private String status() {
		String[] lines = pseudo.getText().split("\n");
		// The controller writes each step's message as the last line of the pseudo-code, so that
		// line is the current status.
		return lines[lines.length - 1];
	}

	@Test
	public void insertProbesPastCollisionsAndWrapsRound() throws Exception {
		run(() -> {
			ac.processB1("a");
			// not idle: ignored
			ac.processB1("b");
		});
		waitIdle(ac);
		press(1, "l");
		// "w" also hashes to 9; with 9 and 10 taken, the probe wraps from 10 to (10 + 1) % 11 = 0.
		press(1, "w");
		assertEquals("a", ac.slots[9].label.text);
		assertEquals("l", ac.slots[10].label.text);
		assertEquals("w", ac.slots[0].label.text);
		// Only three keys are stored, so "b", pressed while "a" was still animating, was dropped.
		assertEquals(3, Arrays.stream(ac.table).filter(k -> k != null).count());
	}

	@Test
	public void removeMarksTheSlotAndLaterProbesPassOverIt() throws Exception {
		press(1, "a");
		press(1, "l");
		press(2, "a");
		assertEquals("(removed)", ac.slots[9].label.text);
		assertNull(ac.table[9]);
		// "l" is still found in slot 10, because the removed mark at 9 lets the probe pass over
		// slot 9 instead of stopping there.
		press(3, "l");
		assertTrue(status(), status().endsWith("found in slot 10."));
		press(2, "zz");
		assertTrue(status(), status().endsWith("not found."));
		// Insert takes the removed slot 9, the first free one on the probe path of "w".
		press(1, "w");
		assertEquals("w", ac.slots[9].label.text);
	}

	@Test
	public void importFillsTheTableThenItIsFull() throws Exception {
		final ArrayList<String> keys = new ArrayList<String>();
		for (int i = 0; i < 11; ++i) keys.add("k" + i);
		// The empty line at index 5 is passed over, so the eleven keys exactly fill the eleven
		// slots.
		keys.add(5, "");
		run(() -> {
			ac.setList(keys);
			ac.insertMultiple();
		});
		waitIdle(ac);
		for (int i = 0; i < 11; ++i) assertTrue(Arrays.asList(ac.table).contains("k" + i));
		// With every slot used, the insert is refused before any probing starts.
		press(1, "x");
		assertTrue(status(), status().contains("full"));
		assertTrue(!Arrays.asList(ac.table).contains("x"));
		// no empty slot stops the probe: it ends after 11
		press(3, "x");
		assertTrue(status(), status().endsWith("not found."));
	}

	@Test
	public void eachHashFunctionRestartsTheTable() throws Exception {
		String[] menu = {"AddHash", "PolyHash", "BPHash"};
		int[] slot = {3, 5, 1};
		for (int i = 0; i < 3; ++i) {
			final String item = menu[i];
			// Choosing a menu item must set hashOption, name the function in the pseudo-code and
			// restart with an empty table, as the checks below expect.
			run(() -> ac.processMenu(item));
			assertEquals(i, ac.hashOption);
			assertTrue(pseudo.getText().startsWith("HASH TABLE, LINEAR PROBING - " + item));
			assertTrue(Arrays.stream(ac.table).allMatch(k -> k == null));
			press(1, "abcdefghij");
			assertEquals("abcdefghij", ac.table[slot[i]]);
		}
	}

	@Test
	public void keyFieldDropsSpacesAndKeepsTenCharacters() throws Exception {
		final TFRestrict field = new TFRestrict(null);
		field.setAnimationControl(ac);
		run(() -> field.setText("ab cdefghijklm"));
		// This empty task waits for the call that TFRestrict queues with invokeLater, so
		// checkInput has already changed the text before the assertion.
		run(() -> { });
		assertEquals("abcdefghij", field.getText());
	}
}
