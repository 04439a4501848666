/*
 * Base for hash-table controllers: names the three general buttons Insert, Remove and Find,
 * filters the typed key, queues imported words and picks a hash function. The controller counts as
 * busy while a key is in progress (currentKey set) or words remain queued. A hash choice is taken
 * only when neither holds, and the animation then restarts. Subclasses supply processButton, which
 * handles each queued word.
 */
package canvas.controllers.HT;

import ControlsEx.TFRestrict;

import canvas.AnimationControl;
import canvas.canvas_2;

import graphics.BoxedText;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTextArea;

public abstract class HTController extends AnimationControl {
	
	protected ArrayList<String> list=new ArrayList<String>();
	protected BoxedText currentKey;
	public int hashOption=0;

	public HTController(canvas_2 _c, JTextArea _pseudo) {
		super(_c, _pseudo);
	}
	
	@Override
	public void setupUI(ArrayList<JButton> buttons) {
		buttons.get(0).setText("Insert");
		buttons.get(0).setToolTipText("Insert the key into the hash table");

		buttons.get(1).setText("Remove");
		buttons.get(1).setToolTipText("Remove key from the hash table");

		buttons.get(2).setText("Find");
		buttons.get(2).setToolTipText("Find a key in the hash table, not removing it.");
		
	}
	
	
	@Override
	public void processMenu(String menuItem) {
		// Maps AddHash to 0, PolyHash to 1 and BPHash to 2; any other name made while idle, such
		// as "Export", leaves hashOption as it is but still restarts the animation.
		if (currentKey==null && list.size()<=0){
			if(menuItem.equals("AddHash"))
				hashOption=0;
			else if(menuItem.equals("PolyHash"))
				hashOption=1;
			else if(menuItem.equals("BPHash"))
				hashOption=2;
			startAnimation();
		}
	}
	
	
	@Override
	public void checkInput(TFRestrict t) {
		// strip spaces and limit the key to 10 characters
			int sel = t.getSelectionStart();
			String s = t.getText();
			String o = "";
			for (int i=0 ; i<s.length(); i++)
				if (s.charAt(i)!=' ')
					o = o+ s.charAt(i);
			// Spaces are removed before the length limit applies, so "ab cd" becomes "abcd" and
			// "abcdefghijklm" becomes "abcdefghij". The caret is restored only when the text
			// actually changed.
			o = o.substring(0, Math.min(10, o.length()));
			if (!t.getText().equals(o))
			{
				t.setText(o);
				t.setSelectionStart(sel);
			}
	}

	@Override
	public void setList(ArrayList<String> wordList) {
		list=wordList;
	}

	@Override
	public void insertMultiple() {
		// Removes the head of the list, so each call uses up one word; an empty list does nothing.
		if (list.size()>0) processButton("Insert",list.remove(0));
	}

	@Override
	public boolean isIdle() {
		if (currentKey==null && list.size()==0 )
			return true;
		return false;
	}

}
