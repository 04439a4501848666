/*
 * Animates gnome sort over vertical lines that the user places by clicking. B1 arms insert mode so
 * the next click adds a line, B2 clears the canvas and B3 turns the placed lines into labelled
 * lines and starts sorting. tick runs one step of a state machine keyed on stateFlag and parks it
 * at -1. tweenCompleted then swaps list entries and schedules the next state through DelayThread.
 * The field i is the current position, iLabel is the arrow under it and number is the on-screen
 * step counter.
 */
package canvas.controllers.Sort;

import canvas.DelayThread;
import canvas.canvas_2;

import graphics.GraphicsObject;
import graphics.Label;
import graphics.LabeledLine;
import graphics.Layer;
import graphics.TweenClass.Tween;
import graphics.TweenClass.TweenEvent;
import graphics.VerticalActiveLine;

import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class GnomeSortController extends SortController {
	boolean isAnimating;
	private int i;
	private Label number;
	private ArrayList<LabeledLine> lines;
	public String pivotMode;
	private boolean insertMode;
	private int count;
	private Layer ActiveLayer;
	private Layer LabelLayer;
	private Layer FlashLayer;
	private Label iLabel;

	public GnomeSortController(canvas_2 _c, JTextArea _pseudo) {
		super(_c, _pseudo);
	}

	@Override
	public void processB1(String key) {
		// While a sort is animating, B1, B2 and B3 are all ignored.
		if(!isAnimating) processButton("Insert", key);
	}

	@Override
	public void processB2(String key) {
		if(!isAnimating) 
			processButton("Clear", key);
	}
	
	@Override
	public void processButton(String action, String key) {
		if (action.equals("Insert")) {
			insertMode = true;
		} else if(action.equals("Clear")){
			startAnimation();
		} else if (action.equals("Sort")) {
			for (GraphicsObject go : ActiveLayer.children) {
				VerticalActiveLine val = (VerticalActiveLine) go;
				// Each value is 500 minus the line's end y, so a line ending at y=380 gets the
				// label "120" and taller lines carry larger values.
				LabeledLine ll = c.createLabeledLine(val.startPoint().x, val
						.startPoint().y, val.endPoint().x, val.endPoint().y,
						4f, Integer.toString(500 - val.endPoint().y), 14);
				lines.add(ll);
				LabelLayer.addChild(ll);
			}
			ActiveLayer.removeAll();
			// With fewer than two lines nothing is sorted; the labelled lines stay on screen and
			// isAnimating stays false.
			if(lines.size()<2)return;
			stateFlag=1;
			isAnimating=true;
			// Lines sit at x = 50, 100, 150 and so on, so the arrow starts near the second line to
			// match i=1, and each step shifts it by 50 pixels, the line spacing.
			iLabel = c.createLabel(93, 487, "\u2191");
			iLabel.setFontSize(26);
			number=c.createLabel(820, 0, "0");
			
		}
	}

	@Override
	public void processB3(String key) {
		if(!isAnimating) processButton("Sort", key);
	}

	@Override
	public void processMenu(String menuItem) {
	}

	@Override
	public void setList(ArrayList<String> wordList) {
	}

	@Override
	public void insertMultiple() {
		
	}

	@Override
	public boolean isIdle() {
		return !isAnimating;
	}
	
	@Override
	public void handleMouse(int x, int y) {
		if (insertMode) {
			VerticalActiveLine val = c.createVerticalActiveLine(50 + (count*50), 500, 4f);
			ActiveLayer.addChild(val);
			count++;
			if (val.active)
				insertMode = false;
		}
	}
	
	@Override
	public void startAnimation() {
		isAnimating=false;
		pseudo
		.setText("GNOME SORT \n"
				+ "   while position is smaller than array\n"
				+ "      if current element is larger than the previous increase position\n"
				+ "      else swap elements\n"
				+ "         if position is greater not on the second element decrease position\n");
		c.removeAll();
		ActiveLayer = c.createLayer();
		LabelLayer = c.createLayer();
		FlashLayer = c.createLayer();
		insertMode = false;
		lines = new ArrayList<LabeledLine>();
		count = 0;
		// Starts at 1 because every comparison reads the element at i-1.
		i=1;
		t.start();
	}
	
	@Override
	public void tick() {
		// stateFlag: 1 compare/step, 9 finish, 3 and 5 update the step counter, 4 move position back
		if(stateFlag==1){
			if (i < lines.size()) {
				// Labels are compared as integers, and equal values count as in order, so equal
				// elements are passed over and never swapped.
				if(Integer.valueOf(lines.get(i).label.text)>=Integer.valueOf(lines.get(i-1).label.text)){
					i++;
					iLabel.data="iMoved";
					iLabel.tweenTo(iLabel.x + 50, iLabel.y, 255, 255, 40, 0);
					iLabel.tween.addTweenListener(this);
				}else{
					Point xx=new Point(lines.get(i).x, lines.get(i).y),
							yy=new Point(lines.get(i-1).x,lines.get(i-1).y);
					// Only the left line carries the "swap" tag, so the list swap in
					// tweenCompleted happens once per exchange even though both lines move.
					lines.get(i-1).data="swap";
					lines.get(i-1).tweenTo(xx.x, xx.y, 255, 0, 40, 0);
					lines.get(i).tweenTo(yy.x, yy.y, 255, 0, 40, 0);
					lines.get(i-1).tween.addTweenListener(this);
				}
			} else{
				dT=new DelayThread(100,9);
			}
			// Setting -1 parks the machine, so further ticks do nothing until the next state is
			// scheduled.
			stateFlag = -1;
		}else if(stateFlag==9){
			iLabel.data = "done";
			iLabel.tweenTo(iLabel.x, iLabel.y, 255, 0, 40, 0);
			iLabel.tween.addTweenListener(this);
			stateFlag = -1;
		} else if(stateFlag==3){
			int value=Integer.valueOf(number.text);
			value++;
			c.removeObject(number);
			number = c.createLabel(820, 0,Integer.toString(value));
			dT=new DelayThread(100,1);
			stateFlag = -1;
		}else if(stateFlag==4){
			stateFlag = -1;
			i--;
			iLabel.data="iMinus";
			iLabel.tweenTo(iLabel.x - 50, iLabel.y,255,255,40,0);
			iLabel.tween.addTweenListener(this);
		}else if(stateFlag==5){
			// A backward step adds 2 to the counter, while state 3 adds 1 for a forward step or a
			// swap at position 1.
			int value=Integer.valueOf(number.text);
			value++;
			value++;
			c.removeObject(number);
			number = c.createLabel(820, 0,Integer.toString(value));
			dT=new DelayThread(100,1);
			stateFlag = -1;
		}
		c.updateCanvas();
	}
	
	@Override
	public void tweenCompleted(TweenEvent event) {
		Tween t = (Tween)event.getSource();
		String d=(String)t.go.data;
		if(d.equals("swap")){
			// The list is reordered only after the tween ends, so lines.get(i) matches the drawn
			// positions again. At i=1 there is no earlier element to compare, so the machine
			// counts the step instead of moving back.
			LabeledLine aux=lines.get(i);
			lines.set(i, lines.get(i-1));
			lines.set(i-1, aux);
			if(i>1)
				dT=new DelayThread(100,4);
			else
				dT=new DelayThread(100,3);
		} else if (d.equals("iMoved")) {
			dT=new DelayThread(100,3);
		} else if (d.equals("iMinus")) {
			dT=new DelayThread(100,5);
		} else if (d.equals("done")) {
			// Clearing the flag re-enables the buttons, and isIdle reports true again.
			isAnimating=false;
		}
	}
	
	@Override
	public String getTitle() {
		return "Gnome Sort";
	}

}
