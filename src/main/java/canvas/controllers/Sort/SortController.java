/*
 * Base for the sort animations. It names the three buttons, keeps typed input to at most four
 * digits, and holds pending entries that insertMultiple feeds to processButton one at a time.
 */
package canvas.controllers.Sort;

import ControlsEx.TFRestrict;

import canvas.AnimationControl;
import canvas.canvas_2;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTextArea;

public abstract class SortController extends AnimationControl {
	protected ArrayList<String> list = new ArrayList<String>();

	public SortController(canvas_2 _c, JTextArea _pseudo) {
		super(_c, _pseudo);
	}

	@Override
	public void setupUI(ArrayList<JButton> buttons) {
		buttons.get(0).setText("Insert");
		buttons.get(0).setToolTipText("Insert value to sort.");
		buttons.get(1).setText("Clear");
		buttons.get(1).setToolTipText("Clear values.");
		buttons.get(2).setText("Sort");
		buttons.get(2).setToolTipText("Sort values.");
	}
	
	@Override
	public void checkInput(TFRestrict t) {
		int sel = t.getSelectionStart();
		String s = t.getText();
		String o = "";
		// Every non-digit is dropped and the first four digits are kept, so "a12b345" becomes
		// "1234"; the text is rewritten only when it changed, and the selection start is put back.
		for (int i = 0; i < s.length(); ++i) {
			if (isNum(s.charAt(i))) o += s.charAt(i) ;
		}
		o = o.substring(0,Math.min(4,o.length())); //keep at most 4 digits
		if (!t.getText().equals(o)) {
			t.setText(o);
			t.setSelectionStart(sel);
		}
	}
	
	private boolean isNum(char c) {
		if (c>= '0' && c <= '9') return true; 
		return false;
	}

	@Override
	public void insertMultiple() {
		if (list.size()>0) processButton("Insert",list.remove(0));
	}

}
