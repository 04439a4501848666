/*
 * Creates a frame that cannot be resized and paints its content pane in the system
 * inactive-caption colour, then calls initComponents, whose body is empty.
 */
import canvas.AnimationControl;

import java.awt.SystemColor;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;

public class MainFrame extends JFrame {
	
	AnimationControl ac;
	
	private static final long serialVersionUID = 1L;
	
	
	private static ArrayList<JButton> buttons=new ArrayList<JButton>();
	
	
	public MainFrame() {
		super();
		setResizable(false);
		getContentPane().setBackground(SystemColor.inactiveCaption);
	    initComponents();
		
	}

	private void initComponents() {
    }
	
}
