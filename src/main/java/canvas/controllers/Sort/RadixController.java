/*
 * Animates least-significant-digit radix sort for up to ten numbers shown in a column of slots.
 * Values are entered one at a time through Insert, or come from a pending list given to setList,
 * which insertMultiple drains one entry per insert. On Sort, tick runs a state machine on
 * stateFlag. For each digit position it drops every value into one of ten buckets by that digit,
 * gathers the buckets in order 0 to 9, and moves the values back into the slots in that order.
 * Tween callbacks and DelayThread steps chain the states, and the pass over the leftmost digit
 * ends the sort.
 */
package canvas.controllers.Sort;

import canvas.DelayThread;
import canvas.canvas_2;

import graphics.BTHighlight;
import graphics.BoxedText;
import graphics.Label;
import graphics.Rectangle;
import graphics.TweenClass.Tween;
import graphics.TweenClass.TweenEvent;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class RadixController extends SortController {
	/**
	 * The ten slots in display order; slots past size are hidden, and after Clear they hold the
	 * value -1.
	 */
	ArrayList<BTHighlight> inBuckets;
	ArrayList<BoxedText> numberBuckets;
	/**
	 * Ten bucket rectangles at x=220; the data of each one holds, in arrival order, the values
	 * dropped into it in the current pass.
	 */
	ArrayList<Rectangle> sortBuckets;
	/**
	 * Character index of the digit being sorted on, counting down from 3.
	 */
	int currentChar;
	int currentBTH;
	int maxlen;
	
	/**
	 * Number of values already in each bucket this pass, which sets the x offset of the next
	 * arrival.
	 */
	ArrayList<Integer> count;
	boolean isAnimating;
	
	/**
	 * Number of filled slots, which is also the index of the next slot to fill.
	 */
	private int size=0;
	private final int capacity=10;
	
	/**
	 * This private list hides the inherited one; setList and insertMultiple here both use it.
	 */
	private ArrayList<String> list;
	
		
	/**
	 * Values gathered from buckets 0 to 9 after a pass, in the order they return to the slots.
	 */
	ArrayList<BTHighlight> ordered;
	
	public RadixController(canvas_2 _c, JTextArea _pseudo) {
		super(_c, _pseudo);
	}

	//process
	
	@Override
	public void processB1(String key) {
		// Typed input is refused while an imported list is still being inserted.
		if (!isAnimating && list.size()==0) {
				if (key.length()<1) return;
				processButton("Insert",key);
		}
	}

	@Override
	public void processB2(String key) {
		if (!isAnimating && list.size()==0)
			processButton("Clear",key);
	}

	private void resetPos() {
		for (int i=0; i<capacity; i++) {
			BTHighlight bTH = inBuckets.get(i);
			bTH.x = 50;
			bTH.y = 51*i + 15;
			bTH.setAlpha(0);
			maxlen=0;
		}
	}
	
	@Override
	public void processButton(String action, String key) {
		if (action.equals("Insert") ) {		
			// A full list drops the insert and the entries still pending, so the buttons work again.
			if (size==capacity) {
				list.clear();
				return;
			}
			// An empty line of an imported file is passed over.
			if (key.length()<1) {
				insertMultiple();
				return;
			}
			
			// Each value takes the next free slot; the call to insertMultiple then inserts the
			// next pending entry, so an imported list goes in as a chain of inserts.
			BTHighlight bT = inBuckets.get(size++);
			bT.setAlpha(255);
			bT.setLabel(Integer.parseInt(key), 4, " ");
			insertMultiple();
		}
		else if (action.equals("Clear")) {
			resetPos();
			for (BTHighlight b : inBuckets) {
				// -1 marks a slot empty so Sort skips it.
				b.setActualValue(-1);
				b.setAlpha(0);
				size = 0;
			}
			clearBuckets();
			for (Rectangle r : sortBuckets) ((ArrayList<BTHighlight>)r.data).clear();
			return;
			
		}
		else if (action.equals("Sort")) {
			// maxlen becomes the digit count of the longest value; for 7, 42 and 305 it is 3.
			for (BTHighlight btH : inBuckets) {
				if (btH.getActualValue() != -1 
					&& String.valueOf(btH.getActualValue()).length()> maxlen) {
						maxlen = String.valueOf(btH.getActualValue()).length();
				}
			}
			for (BTHighlight btH : inBuckets) {
				if (btH.getActualValue() != -1) {
					btH.setLabel(btH.getActualValue(), maxlen, "0");
				}
			}
			currentBTH = 0;
			// Digits are read from character 3 down to 4-maxlen, which gives maxlen passes; with
			// maxlen 2 the passes use characters 3 and 2.
			currentChar = 3;
			
			stateFlag = 4;
			isAnimating = true;
		}
	}

	@Override
	public void processB3(String key) {
		// Sorting needs at least two values and no pending import.
		if (!isAnimating && size > 0 && list.size()==0) {
			if (size > 1)
				processButton("Sort",key);
		}
	}

	
	
	@Override
	public void processMenu(String menuItem) {
		//n/a
		return;
	}
	
	@Override
	public void setList(ArrayList<String> wordList) {
		list = wordList;
	}
	
	
	@Override
	public boolean isIdle() {
		return !isAnimating;
	}
	
	//start
	
	private void clearBuckets() {
		count = new ArrayList<Integer>();
		for (int i=0; i<capacity; i++) {
			count.add(0);
		}
	}
	
	@Override
	public void startAnimation() {
		isAnimating = false;
		list = new ArrayList<String>();
		pseudo.setText( "RADIX SORT \n  "
							+"if digits are left to be processed, select digit \n        "
							+"while list has items, move to bucket\n        move back from buckets to list\n  "
							+"else, list is sorted\n");
		c.removeAll();

		inBuckets = new ArrayList<BTHighlight>();
		numberBuckets = new ArrayList<BoxedText>();
		sortBuckets = new ArrayList<Rectangle>();
		
		clearBuckets();
		currentBTH = -1;
		currentChar = -1;
		maxlen = -1;
		
		
		//numbers
		for (int i=0; i<capacity; ++i) {
			BoxedText bT = c.createBoxedText(150, 51*i + 15, 60, 48, Integer.toString(i));
			bT.getRect().alpha = 0;
			numberBuckets.add(bT);
		}
		//buckets
		for (int i=0; i<capacity; ++i) {
			Rectangle r = c.createRect(220, 51*i + 15, 618, 48);
			r.backgroundIdle = Color.gray;
			sortBuckets.add(r);
			sortBuckets.get(i).data = new ArrayList<BTHighlight>();
		}
		//texts
		for (int i=0; i<capacity; ++i) {
			BTHighlight btH = c.createBTHighlight(50, 51*i + 15, 60, 48, "");
			inBuckets.add(btH);
			btH.setAlpha(0);
		}

		
		t.start();
	}
	
	//tick
	
	@Override
	public void tick() {		
		if (stateFlag==4) {//start next digit
			highlightLine(2);
			// The character at currentChar is coloured red in every slot to show the digit in use.
			for (BTHighlight bTH : inBuckets) {
				for (int i=0; i<bTH.getChars().size(); ++i) {
					bTH.getChars().get(i).foregroundIdle = (i == currentChar)? Color.red:Color.black;
				}
			}
			dT = new DelayThread(750, 1);
			 stateFlag=-1;
		}
		else if (stateFlag==1) {//load a value
			// Once every value is in a bucket, reading the buckets from 0 to 9, each in arrival
			// order, gives the new order; keeping arrival order preserves the result of earlier
			// passes.
			if (currentBTH>=size) {
				
				ordered = new ArrayList<BTHighlight>();
				for (Rectangle r : sortBuckets) {
					for(BTHighlight elem: ((ArrayList<BTHighlight>)r.data)) {
						ordered.add(elem);
					}
				}
				
				for (Rectangle r : sortBuckets) ((ArrayList<BTHighlight>)r.data).clear();
	
				currentBTH=0;
				// After the pass on character 4-maxlen the decrement falls below that bound, so
				// the write-back goes to the final state 9. Otherwise it goes to state 2 and then
				// on to the next digit.
				if (--currentChar<4-maxlen) {
					stateFlag = 9;
				}
				else stateFlag = 2;
			}
			else {
				highlightLine(3);
				

				BTHighlight b = inBuckets.get(currentBTH);
				
				// The digit at currentChar picks the bucket, so a value whose digit there is 5
				// goes to bucket 5.
				int index = Integer.parseInt(b.getChars().get(currentChar).text);
				Rectangle target = sortBuckets.get(index);
				
				((ArrayList<BTHighlight>)target.data).add(b);
				
				b.data="bucketMoved";
				
				b.bringToFront();
				// Values in a bucket line up 62 px apart; the third value to reach a bucket lands
				// at x=220+2*62=344.
				b.tweenTo(target.x+count.get(index)*62, target.y, 255, 255, 40, 0);
				target.backgroundIdle = new Color(128,160,128);
				b.tween.addTweenListener(this);

				
				++currentBTH;
				count.set(index, count.get(index)+1);
				stateFlag = -1;
			}
		}
		else if (stateFlag==2) {//order is determined, write out
			if (currentBTH>=size) {
				//stage is done
				for (int i=0;i<ordered.size();++i) inBuckets.set(i, ordered.get(i));
				ordered.clear();
				for (int i=0;i<count.size();++i) count.set(i,0);
				
				dT = new DelayThread(250, 4);
				currentBTH = 0;
			}
			else {
				highlightLine(4);
				BTHighlight bTH = ordered.get(currentBTH);
				
				bTH.bringToFront();
				// The k-th value returns to slot k at y=15+51*k, one value per tween callback.
				bTH.tweenTo(50, 15+51*currentBTH, 255, 255, 40, 0);
				bTH.data = "returnComplete";
				bTH.tween.addTweenListener(this);
				
				++currentBTH;
			}
			stateFlag=-1;
		}
		else if (stateFlag==9) {//order is determined, write out - last time
			highlightLine(4);
			// Like state 2, but after the last value it resets the digit colours and goes to the
			// end state 5 instead of another pass.
			if (currentBTH>=size) {
				//stage is done
				for (int i=0;i<ordered.size();++i) inBuckets.set(i, ordered.get(i));
				ordered.clear();
				for (BTHighlight bTH : inBuckets) {
					for (Label l : bTH.getChars()) l.foregroundIdle = Color.black;
				}
				highlightLine(5);
				dT = new DelayThread(750, 5);
				for (int i=0;i<count.size();++i) count.set(i,0);
			}
			else {
				BTHighlight bTH = ordered.get(currentBTH);
				
				bTH.bringToFront();
				bTH.tweenTo(50, 15+51*currentBTH, 255, 255, 40, 0);
				bTH.data = "returnCompleteFinal";
				bTH.tween.addTweenListener(this);
				
				++currentBTH;
			}
			stateFlag=-1;
		}
		else if (stateFlag==5) {//end
			isAnimating=false;
			clearHighlight();
			stateFlag=-1;
		}
		c.updateCanvas();
	}
	
	//tweenCompleted
	
	@Override
	public void tweenCompleted(TweenEvent event) {		
		Tween t = (Tween)event.getSource();
		String d = (String)t.go.data;
		
		// Each finished tween schedules the next step: another bucket move, another write-back, or
		// another final write-back.
		if (d.equals("bucketMoved")) {

			for (Rectangle r : sortBuckets) r.backgroundIdle = Color.gray;
				dT = new DelayThread(250, 1);
		}
		else if (d.equals("returnComplete")) {
				dT = new DelayThread(250, 2);
		}
		else if (d.equals("returnCompleteFinal")) {
			dT = new DelayThread(250, 9);
		}
	}

	//insertMultiple & getTitle
	
	@Override
	public void insertMultiple() {
		if (list.size()>0) processButton("Insert",list.remove(0));
	}
	
	@Override
	public String getTitle() { 
		return "Radix Sort";
	}

}
