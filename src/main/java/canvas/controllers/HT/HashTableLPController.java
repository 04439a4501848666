package canvas.controllers.HT;

import canvas.DelayThread;
import canvas.canvas_2;

import graphics.BoxedText;
import graphics.TweenClass.TweenEvent;

import javax.swing.JTextArea;

/**
 * Hash table of 11 slots with linear probing. The key's box moves down the probe sequence h,
 * h+1, ... (wrapping round) beside the table; tick runs one step per state, and tween
 * completions and DelayThreads hand over the next one.
 */
public class HashTableLPController extends HTController {
	private final int capacity=11;
	private final int KEY_X=150, SLOT_X=400, W=180, H=40;
	private final String[] hashNames = {"AddHash", "PolyHash", "BPHash"};

	/** A key, or null for an empty slot or one marked removed. */
	String[] table;
	boolean[] removed;
	BoxedText[] slots;

	private String action;
	private String key;
	/** The key and its hash, shown in front of each step's status. */
	private String hashText;
	private int probe;
	private int probes;

	public HashTableLPController(canvas_2 _c, JTextArea _pseudo) {
		super(_c, _pseudo);
	}

	//process

	@Override
	public void processB1(String key) {
		if (isIdle()) processButton("Insert",key);
	}

	@Override
	public void processB2(String key) {
		if (isIdle()) processButton("Remove",key);
	}

	@Override
	public void processB3(String key) {
		if (isIdle()) processButton("Find",key);
	}

	@Override
	public void processButton(String _action, String _key) {
		// An empty key does nothing, and an empty imported line is passed over.
		if (_key.length()<1) {
			insertMultiple();
			return;
		}
		if (_action.equals("Insert")) {
			int used=0;
			for (String k : table) if (k!=null) ++used;
			if (used==capacity) {
				status("The table is full: " + _key + " is not inserted.", 1);
				insertMultiple();
				return;
			}
		}
		action = _action;
		key = _key;
		probe = hash(key);
		probes = 0;
		currentKey = c.createBoxedText(KEY_X, slotY(probe), W, H, key);
		hashText = action + " " + key + ": " + hashNames[hashOption] + "(" + key + ") % 11 = " + probe;
		status(hashText, 2);
		dT = new DelayThread(750,1);
	}

	/** The hash function picked by hashOption, made non-negative, modulo 11. */
	int hash(String k) {
		int h=0;
		for (int i=0; i<k.length(); ++i) {
			char ch = k.charAt(i);
			if (hashOption==0) h = h + ch;
			else if (hashOption==1) h = h*31 + ch;
			else h = (h << 7) ^ ch;
		}
		return (h & 0x7FFFFFFF) % capacity;
	}

	private int slotY(int i) {
		return 15 + 44*i;
	}

	/** Shows the pseudo-code with the hash function in use, then s, and marks line n. */
	private void status(String s, int n) {
		pseudo.setText("HASH TABLE, LINEAR PROBING - " + hashNames[hashOption] + "\n"
				+ "   h = hash(key) % 11\n"
				+ "   insert: slot h is empty or removed - put the key there\n"
				+ "   remove, find: slot h holds the key - mark it removed, or report it\n"
				+ "   slot h is empty, or 11 slots were probed - not found\n"
				+ "   else h = (h + 1) % 11, and go on\n"
				+ s);
		highlightLine(n);
	}

	//start

	@Override
	public void startAnimation() {
		c.removeAll();
		table = new String[capacity];
		removed = new boolean[capacity];
		slots = new BoxedText[capacity];
		for (int i=0; i<capacity; ++i) {
			c.createLabel(SLOT_X-30, slotY(i)+10, Integer.toString(i));
			slots[i] = c.createBoxedText(SLOT_X, slotY(i), W, H, "");
		}
		status("The table is empty.", 1);
		t.start();
	}

	//tick

	@Override
	public void tick() {
		if (stateFlag==1) {//look at slot probe
			if (action.equals("Insert") && table[probe]==null) {
				status(hashText + "; it goes into slot " + probe + ".", 3);
				currentKey.data = "placed";
				currentKey.tweenTo(SLOT_X, slotY(probe), 255, 255, 40, 0);
				currentKey.tween.addTweenListener(this);
			}
			else if (key.equals(table[probe])) {
				if (action.equals("Remove")) {
					table[probe] = null;
					removed[probe] = true;
					slots[probe].label.text = "(removed)";
					status(hashText + "; removed from slot " + probe + ".", 4);
				}
				else status(hashText + "; found in slot " + probe + ".", 4);
				dT = new DelayThread(750,2);
			}
			else if ((table[probe]==null && !removed[probe]) || probes==capacity-1) {
				status(hashText + "; not found.", 5);
				dT = new DelayThread(750,2);
			}
			else {
				probe = (probe+1) % capacity;
				++probes;
				status(hashText + "; next slot " + probe, 6);
				currentKey.data = "probed";
				currentKey.tweenTo(KEY_X, slotY(probe), 255, 255, 40, 0);
				currentKey.tween.addTweenListener(this);
			}
			stateFlag=-1;
		}
		else if (stateFlag==2) {//done with this key, take the next queued one
			stateFlag=-1;
			c.removeObject(currentKey);
			currentKey = null;
			insertMultiple();
		}
		c.updateCanvas();
	}

	//tweenCompleted

	@Override
	public void tweenCompleted(TweenEvent event) {
		if (currentKey.data.equals("placed")) {
			table[probe] = key;
			removed[probe] = false;
			slots[probe].label.text = key;
			dT = new DelayThread(250,2);
		}
		else dT = new DelayThread(250,1);
	}

	@Override
	public String getTitle() {
		return "Hash Table - Linear Probing";
	}

}
