/*
 * Animates quick sort over bars the user places on a canvas. Bars go into ActiveLayer through
 * handleMouse, become labeled lines on Sort, and are then sorted by a state machine. tick acts on
 * stateFlag and sets it back to -1, then either passes the next state number to a DelayThread or
 * starts a tween whose tweenCompleted callback does so. Index ranges still to sort wait in workQ
 * and are taken from its front. The lines list is swapped in step with the screen, so after each
 * swap an index names the bar drawn at that slot.
 */
package canvas.controllers.Sort;

import canvas.DelayThread;
import canvas.canvas_2;

import graphics.GraphicsObject;
import graphics.Label;
import graphics.LabeledLine;
import graphics.Layer;
import graphics.Line;
import graphics.TweenClass.Tween;
import graphics.TweenClass.TweenEvent;
import graphics.VerticalActiveLine;

import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class QuickSortController extends SortController {
	/**
	 * True from Sort until the end state; while it is set, the Insert, Clear and Sort buttons and
	 * the menu ignore input.
	 */
	boolean isAnimating;
	private boolean sorted;
	/**
	 * Sorted bars in screen order from left to right; the Struct ranges, pivot, i and j are all
	 * indexes into this list.
	 */
	private ArrayList<LabeledLine> lines;
	private boolean insertMode;
	
	/**
	 * Number of bars placed so far, which sets the x of the next bar at 50+count*50.
	 */
	private int count;
	/**
	 * Line drawn at y=500 beneath the range currently being sorted.
	 */
	private Line currentHighlighter;
	
	/**
	 * Indexes into lines of the pivot and of the left (i) and right (j) scan pointers during a
	 * partition.
	 */
	private int pivot,i,j;
	private Label iLabel;
	private Label jLabel;
	private Label pivotLabel;
	
	/**
	 * Left, Center or Right; any other value is treated as Center when the pivot is chosen.
	 */
	public String pivotMode;

	private Layer LabelLayer;
	private Layer ActiveLayer;
	private Layer FlashLayer;
	
	/**
	 * Inclusive index range x..y within lines.
	 */
	private class Struct {
		public Struct(int _x, int _y) { x=_x; y=_y; }
		public int x;
		public int y;
	}
	/**
	 * Range being worked on; after a two-element swap it is set to (-1,-1) so that state 1 treats
	 * it as finished.
	 */
	private Struct currentArray;
	/**
	 * Pending ranges, added at the end and taken from index 0, so ranges are handled in the order
	 * they were split off.
	 */
	private ArrayList<Struct> workQ;
	
	public QuickSortController(canvas_2 _c, JTextArea _pseudo) {
		super(_c, _pseudo);
	}

	//process
	
	@Override
	public void processB1(String key) {
		// Insert only arms insert mode; the bar itself is created on the next click in
		// handleMouse.
		if (!isAnimating) processButton("Insert",key);
	}

	@Override
	public void processB2(String key) {
		if (!isAnimating) processButton("Clear",key);
		else
			System.out.println("Still animating");
	}

	@Override
	public void processButton(String action, String key) {
		if (action.equals("Insert") ) {
			insertMode = true;
		}
		else if (action.equals("Clear")) {
			System.out.println("cleared");
			// Resetting count puts the next bar back at x=50.
			lines.clear();
			count=0;
			c.removeAll();
			sorted = false;
		}
		else if (action.equals("Sort")) {
			for (GraphicsObject go : ActiveLayer.children) {
				VerticalActiveLine val = (VerticalActiveLine) go;
				// The label is the bar height measured up from the baseline at y=500; a bar ending
				// at y=380 is labelled 120.
				LabeledLine ll = c.createLabeledLine(val.startPoint().x, val.startPoint().y, val.endPoint().x, val.endPoint().y, 4, Integer.toString(500-val.endPoint().y), 14);
				lines.add(ll);
				LabelLayer.addChild(ll);
			}
			// Removing the converted bars means a second Sort adds only newly placed bars to
			// lines.
			ActiveLayer.removeAll();
			
			// With fewer than two bars the bars stay converted, but no animation starts.
			if (lines.size() < 2) return;
			
			stateFlag = 1;
			isAnimating = true;
			// The first range is the whole list, and it enters the machine through state 1.
			currentArray = new Struct(0,lines.size()-1);
			currentHighlighter = c.createLine(lines.get(0).x, 500, lines.get(lines.size()-1).x, 500, 4);
		}
	
	}

	@Override
	public void processB3(String key) {
		if (!isAnimating) processButton("Sort",key);
	}

	@Override
	public void processMenu(String menuItem) {
		if (!isAnimating) {
			// Each of the three menu items picks where state 2 takes the pivot.
			if (menuItem.equals("AddHash")) {
				pivotMode = "Left";
			}
			else if (menuItem.equals("PolyHash")) {
				pivotMode = "Center";
			}
			else if (menuItem.equals("BPHash")) {
				pivotMode = "Right";
			}
		}
	}

	@Override
	public void setList(ArrayList<String> wordList) {
		//n/a
	}

	@Override
	public void insertMultiple() {
		//n/a
	}

	@Override
	public boolean isIdle() {
		return !isAnimating;
	}
	@Override
	public void handleMouse(int x, int y) {
		if (insertMode) {
			// Bars are laid out left to right, 50 px apart, whatever the click position; the third
			// bar (count 2) goes at x=150.
			VerticalActiveLine val = c.createVerticalActiveLine(50+count*50 , 500, 4);
			ActiveLayer.addChild(val);
			++count;
			// Insert mode ends once the new bar reports itself active; until then each click adds
			// another bar.
			if (val.active) insertMode = false;
		}
	}
	//start
	
	@Override
	public void startAnimation() {
		isAnimating=false;
		// Center is the default pivot choice each time the animation starts.
		pivotMode = "Center";
		pseudo.setText(  "QUICK SORT \n   "
						+"look for an element to the left of the pivot that is greater than the pivot\n   "
						+"look for an element to the right of the pivot that is smaller than the pivot\n   "
						+"if those elements are on different positions - swap and go to the top\n   "
						+"else - done with this part\n      "
						+"if there are more parts to sort go to the top\n      "
						+"else - list is sorted\n");
		c.removeAll();
		ActiveLayer = c.createLayer();
		LabelLayer = c.createLayer();
		FlashLayer = c.createLayer();
		
		sorted=false;
		insertMode=false;
		lines = new ArrayList<LabeledLine>();
		currentArray = new Struct(0,0);
		workQ = new ArrayList<Struct>();
		count=0;
		
		// The "zero" data marks labels not yet on the canvas, so the first partition draws them
		// without trying to remove them.
		iLabel = new Label(0,0,"a");
		jLabel = new Label(0,0,"a");
		pivotLabel = new Label(0,0, "");
		
		iLabel.data = "zero";
		jLabel.data = "zero";
		pivotLabel.data = "zero";
		
		t.start();
	}
	//tick
	
	@Override
	public void tick() {		
		// A single-index range is finished, two indexes go straight to compare-and-swap (state 3),
		// and three or more are partitioned (state 2).
		if (stateFlag==1) {//start of worker
			if (currentArray.x == currentArray.y) {
				c.removeObject(currentHighlighter);
				c.removeObject(iLabel);
				c.removeObject(jLabel);
				c.removeObject(pivotLabel);
				// No ranges left means the list is sorted, so the end state 9 follows.
				if (workQ.isEmpty()) {
					dT = new DelayThread(100,9);
				}
				else {
					c.removeObject(currentHighlighter);
					currentArray = workQ.remove(0);
					currentHighlighter = c.createLine(lines.get(currentArray.x).x, 500, lines.get(currentArray.y).x, 500, 4);
					dT = new DelayThread(500,1);
				}
			}
			else if (currentArray.x+1 == currentArray.y) {
				c.removeObject(currentHighlighter);
				currentHighlighter = c.createLine(lines.get(currentArray.x).x, 500, lines.get(currentArray.y).x, 500, 4);
				c.removeObject(iLabel);
				c.removeObject(jLabel);
				c.removeObject(pivotLabel);
				dT = new DelayThread(500,3);
			}
			else dT = new DelayThread(500,2);
			// -1 matches no state, so later ticks do nothing until the next state arrives.
			stateFlag=-1;
		} 
		else if (stateFlag==2) {//start of partition
			// For range 2..7, Right gives 7, Left gives 2 and Center gives (2+7)/2 = 4.
			if (pivotMode.equals("Right")) {
				pivot = currentArray.y;
			}
			else if (pivotMode.equals("Left")) {
				pivot = currentArray.x;
			}
			else {
				pivot = (currentArray.x+currentArray.y)/2;
			}
			
			// A label already on the canvas is removed before its replacement is drawn at the new
			// bar.
			if (pivotLabel.data.equals("zero")) {
				pivotLabel.data = "one";
			}
			else c.removeObject(pivotLabel);
			pivotLabel = c.createLabel(lines.get(pivot).x-3, lines.get(pivot).y+5, "P");
			pivotLabel.data = "one";
			
			if (iLabel.data.equals("zero")) {
				iLabel.data = "one";
			}
			else c.removeObject(iLabel);
			iLabel = c.createLabel(lines.get(currentArray.x).x-9, lines.get(currentArray.x).y+5, "i");
			iLabel.data = "one";
			// i starts at the left end of the range and j at the right end.
			i=currentArray.x;
			
			if (jLabel.data.equals("zero")) {
				jLabel.data = "one";
			}
			else c.removeObject(jLabel);
			jLabel = c.createLabel(lines.get(currentArray.y).x+3, lines.get(currentArray.y).y+5, "j");
			jLabel.data = "one";
			j=currentArray.y;
			
			dT = new DelayThread(500,4);
			stateFlag=-1;
		}
		else if (stateFlag==3) {//start of comparison two elements
			int value1 = Integer.valueOf(lines.get(currentArray.x).label.text);
			int value2 = Integer.valueOf(lines.get(currentArray.y).label.text);
			// Only an out-of-order pair moves: the left bar slides 50 px right and the right bar
			// 50 px left, and a single listener on the left bar reports when the swap is done.
			if (value1>value2) {
				Point xx = new Point(lines.get(currentArray.x).x,lines.get(currentArray.x).y);
				Point yy = new Point(lines.get(currentArray.y).x,lines.get(currentArray.y).y);
				
				lines.get(currentArray.x).data = "swap";
				lines.get(currentArray.x).tweenTo(xx.x+50, xx.y, 255, 0, 40, 0);
				lines.get(currentArray.y).tweenTo(yy.x-50, yy.y, 255, 0, 40, 0);
				lines.get(currentArray.x).tween.addTweenListener(this);
			}
			else {
				// A pair already in order needs no swap, so the next range is taken, or the sort
				// ends if none are left.
				if (workQ.isEmpty()) {
					dT = new DelayThread(100,9);
				}
				else {
					c.removeObject(currentHighlighter);
					currentArray = workQ.remove(0);
					currentHighlighter = c.createLine(lines.get(currentArray.x).x, 500, lines.get(currentArray.y).x, 500, 4);
					dT = new DelayThread(100,1);
					}
				}
			stateFlag=-1;
		}
		else if (stateFlag==4) {//need to move i pointer until we have swap with pivot or bigger value
			// State 4 walks i right past bars no greater than the pivot value, and hands over to
			// state 5 at the pivot itself or at a bigger value.
			if (i==pivot) {
				dT = new DelayThread(500,5);
			}
			else {
				int value1 = Integer.valueOf(lines.get(i).label.text);
				int value2 = Integer.valueOf(lines.get(pivot).label.text);
				if (value1 > value2) {
					dT = new DelayThread(100,5);
				}
				else {
					// Each step slides the i label one slot (50 px), and the tween callback
					// returns to state 4.
					iLabel.tweenTo(iLabel.x+50, iLabel.y, 255, 255, 40, 0);
					iLabel.data = "iIncremented";
					iLabel.tween.addTweenListener(this);
					++i;
				}
			}
			stateFlag=-1;
		}
		else if (stateFlag==5) {//moving j pointer until swap with pivot or smaller value
			// When j reaches the pivot, a swap is due if i has met j or holds a bigger value;
			// otherwise the i scan continues.
			if (j==pivot) {
				if (i==j) {
					dT = new DelayThread(500,6);
				}
				else { 
					if (Integer.valueOf(lines.get(i).label.text)> Integer.valueOf(lines.get(pivot).label.text)) {
						dT = new DelayThread(500,6);
					}
					else {
						dT = new DelayThread(500,4);
					}
				}
			}
			else {
				int value1 = Integer.valueOf(lines.get(j).label.text);
				int value2 = Integer.valueOf(lines.get(pivot).label.text);
				// A smaller value at j is a swap candidate; otherwise j moves one slot left and
				// state 5 resumes after its tween.
				if (value1 < value2) {
					dT = new DelayThread(500,6);
				}
			
				else {
					jLabel.tweenTo(jLabel.x-50, jLabel.y, 255, 255, 40, 0);
					jLabel.data = "jDecremented";
					jLabel.tween.addTweenListener(this);
					--j;
				}
			}
			stateFlag=-1;
		}
		else if (stateFlag==6) {//checking if items are swaped or pivot is swaped - update pivot pointer
			// When i meets j the pivot is in its final place, so the non-empty parts on either
			// side are appended to workQ. For example, range 0..6 with the pivot at 3 appends 4..6
			// and then 0..2, and the front of workQ is taken next.
			if (i==j) {//no more swaps left
				if (pivot == currentArray.x) {//pivot is left
					workQ.add(new Struct(pivot+1,currentArray.y));
				}
				else if (pivot == currentArray.y) {//pivot is right
					workQ.add(new Struct(currentArray.x,pivot-1));
				}
				else {//pivot is in the middle
					workQ.add(new Struct(pivot+1, currentArray.y));
					workQ.add(new Struct(currentArray.x, pivot-1));
				}
				c.removeObject(currentHighlighter);
				currentArray = workQ.remove(0);
				currentHighlighter = c.createLine(lines.get(currentArray.x).x, 500, lines.get(currentArray.y).x, 500, 4);
				dT = new DelayThread(500,1);
			}
			else if (i==pivot) {//i element and pivot swap
					// When i sits on the pivot, the pivot bar moves to j, so pivot follows it and
					// the P label slides (j-i)*50 px right.
					Point ii = new Point(lines.get(i).x,lines.get(i).y);
					Point jj = new Point(lines.get(j).x,lines.get(j).y);
	
					lines.get(i).data = "ijSwap";
					lines.get(j).tweenTo(ii.x, ii.y, 255, 255, 40, 0);
					lines.get(i).tweenTo(jj.x, jj.y, 255, 255, 40, 0);
					lines.get(i).tween.addTweenListener(this);
					pivot = j;
					pivotLabel.tweenTo(pivotLabel.x + (j-i)*50, pivotLabel.y, 255, 255, 40, 0);
			}
			else if (j==pivot) {//j element and pivot swap
				// In the mirror case the pivot bar at j moves to i, and the P label slides
				// (j-i)*50 px left.
				Point ii = new Point(lines.get(i).x,lines.get(i).y);
				Point jj = new Point(lines.get(j).x,lines.get(j).y);

				lines.get(i).data = "ijSwap";
				lines.get(j).tweenTo(ii.x, ii.y, 255, 255, 40, 0);
				lines.get(i).tweenTo(jj.x, jj.y, 255, 255, 40, 0);
				lines.get(i).tween.addTweenListener(this);
				pivot = i;
				pivotLabel.tweenTo(pivotLabel.x - (j-i)*50, pivotLabel.y, 255, 255, 40, 0);
			}
			else {//regular swap
				// If neither bar is the pivot, the two bars just trade places and the pivot index
				// stays the same.
				Point ii = new Point(lines.get(i).x,lines.get(i).y);
				Point jj = new Point(lines.get(j).x,lines.get(j).y);

				lines.get(i).data = "ijSwap";
				lines.get(j).tweenTo(ii.x, ii.y, 255, 255, 40, 0);
				lines.get(i).tweenTo(jj.x, jj.y, 255, 255, 40, 0);
				lines.get(i).tween.addTweenListener(this);
			}
			stateFlag=-1;
		}
		
		else if (stateFlag==9) {//end
			c.removeObject(iLabel);
			c.removeObject(jLabel);
			c.removeObject(pivotLabel);
			c.removeObject(currentHighlighter);
			sorted = true;
			isAnimating=false;
			stateFlag=-1;
		}
		// The canvas is redrawn on every tick, even when no state was pending.
		c.updateCanvas();
	}

	//tweenCompleted
	
	@Override
	public void tweenCompleted(TweenEvent event) {
		// The tweened object's data string tells which step finished; each step adds one listener,
		// so it reports once.
		Tween t = (Tween)event.getSource();
		String d = (String)t.go.data;
		
		if (d.equals("swap")) { 
			// lines takes the swap too, so its indexes match screen positions for later sorts.
			LabeledLine aux = lines.get(currentArray.x);
			lines.set(currentArray.x, lines.get(currentArray.y));
			lines.set(currentArray.y, aux);
			// (-1,-1) has x equal to y, so state 1 treats this two-element range as done and takes
			// the next range or ends.
			currentArray = new Struct(-1,-1);
			dT = new DelayThread(500,1);
		}
		else if (d.equals("iIncremented")) {
			// The pointer has moved one slot, so its scan continues.
			dT = new DelayThread(500,4);
		}
		else if (d.equals("jDecremented")) {
			dT = new DelayThread(500,5);
		}
		else if (d.equals("ijSwap")) {
			// The list entries are swapped to match the bars' new positions, then the i scan
			// restarts from the current i.
			LabeledLine aux = lines.get(i);
			lines.set(i, lines.get(j));
			lines.set(j, aux);
			dT = new DelayThread(500,4);
		}
	
	}
	
	//getTitle
	
	@Override
	public String getTitle() { 
		return "Quick Sort";
	}
}
