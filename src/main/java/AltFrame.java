/*
 * Builds a fixed-size window with a 140-pixel control strip over the canvas, then installs one
 * controller that every listener forwards to. main stores its argument in the static algorithm
 * field before the frame is created on the event thread, and initComponents reads it once the
 * widgets exist. setupAC shares the controller through static hooks (AnimationControl.form,
 * Tween.ac, DelayThread.ac) as well as through the canvas and the key field. Button handlers pass
 * the key field's text to the controller. The import handler loads a whole file as one word per
 * line and starts multiple insertion.
 */
import ControlsEx.TFRestrict;

import canvas.AnimationControl;
import canvas.DelayThread;
import canvas.canvas_2;
import canvas.controllers.HT.HashTableLPController;
import canvas.controllers.Sort.GnomeSortController;
import canvas.controllers.Sort.QuickSortController;
import canvas.controllers.Sort.RadixController;

import graphics.TweenClass.Tween;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Hosts one controller, chosen by main's first argument (gnome, quick or radix; the hash table
 * linear-probing controller without one): a control strip on top and the drawing canvas below,
 * with every button routed to the current AnimationControl.
 */
public class AltFrame extends JFrame {

	
	/**
	 * Read at event time by every listener, so the slider and buttons reach whichever controller
	 * setupAC installed last; it is null until the end of initComponents.
	 */
	private AnimationControl ac;
	
	/**
	 * Static and only appended to, so each AltFrame built adds its three general buttons; setupUI
	 * relabels entries 0 to 2, which belong to the first frame created.
	 */
	private static ArrayList<JButton> buttons=new ArrayList<JButton>();
	
	private static final long serialVersionUID = 1L;
	
	/** main's first argument: gnome, quick or radix; anything else is the hash table. */
	private static String algorithm = "";
	
	/**
	 * Handed to the controller in setupAC; B1, B2 and B3 read their key from it.
	 */
	private TFRestrict txtKey;
	private canvas_2 canvasPanel;
	private JSlider speed;

	public AltFrame() {
		super();
		setSize(880, 700);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		AnimationControl.form=this;
		
	    initComponents();
		
	}

	private void initComponents() {
	    JSplitPane splitPane = new javax.swing.JSplitPane();
	    JPanel panel = new javax.swing.JPanel();
	    JTextArea pseudo = new javax.swing.JTextArea("");
	    JButton btnB1 = new javax.swing.JButton("");
	    JButton btnB2 = new javax.swing.JButton("");
	    JButton btnB3 = new javax.swing.JButton("");
	    JButton btnImport = new javax.swing.JButton("Import");
	    JButton btnExport = new javax.swing.JButton("Export");
	    JButton btnAddHash = new javax.swing.JButton("AddHash");
	    JButton btnPolyHash = new javax.swing.JButton("PolyHash");
	    JButton btnBPHash = new javax.swing.JButton("BPHash");
	    JSplitPane UI = new javax.swing.JSplitPane();
	    JSplitPane widgets = new javax.swing.JSplitPane();
	    JPanel widgetPanel = new javax.swing.JPanel();
	    JPanel buttonPanel = new javax.swing.JPanel();
	    // Both grids fill row by row: the 2x2 grid takes Import and Export, then the key field and
	    // slider; the 2x3 grid takes B1, B2 and B3 on top and the three hash buttons below.
	    GridLayout gl = new GridLayout(2,2,10,5);
	    GridLayout gl2 = new GridLayout(2,3,10,5);
	    canvasPanel = new canvas_2();
	    speed = new javax.swing.JSlider();
	    speed.setToolTipText("Set the speed of the algorithm.");
		// Speed runs from 1 to 10 in whole steps because of the tick snapping, and starts at 1,
		// the same value setupAC restores.
		speed.setMinimum(1);
		speed.setMaximum(10);
		speed.setValue(1);
		speed.setMinorTickSpacing(1);
		speed.setPaintTicks(true);
		speed.setSnapToTicks(true);
	    speed.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				JSlider source = (JSlider)e.getSource();
				int s = source.getValue();
				ac.setSpeed(s);
				
			}
		});
		// Zero divider size with the location fixed at 140 keeps the control strip at 140 pixels
		// high above the canvas and leaves the user no divider to drag.
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
	    getContentPane().add(splitPane);
	    splitPane.setLeftComponent(panel);
	    splitPane.setRightComponent(canvasPanel);
	    splitPane.setDividerSize(0);
	    splitPane.setDividerLocation(140);
	    
	    txtKey = new TFRestrict(null);
	    
	    speed.setPreferredSize(new Dimension(265,25));
	    btnB1.setPreferredSize(new java.awt.Dimension(25, 15));
	    btnB2.setPreferredSize(new java.awt.Dimension(25, 15));
	    btnB3.setPreferredSize(new java.awt.Dimension(25, 15));
	    btnImport.setPreferredSize(new java.awt.Dimension(250, 25));
	    btnExport.setPreferredSize(new java.awt.Dimension(250, 25));
	    btnAddHash.setPreferredSize(new java.awt.Dimension(30, 15));
	    btnBPHash.setPreferredSize(new java.awt.Dimension(30, 15));
	    btnPolyHash.setPreferredSize(new java.awt.Dimension(30, 15));
	    
	    txtKey.setPreferredSize(new Dimension(130,25));
	    
	    // Matching the panel background and disabling editing make the text area read as a status
	    // panel; controllers overwrite the "Status" placeholder, as GnomeSortController does with
	    // its pseudocode.
	    pseudo.setBackground(UIManager.getColor("Panel.background"));
	    pseudo.setEditable(false);
	    pseudo.setText("Status");
	    
	    btnB1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// Only B1 clears the field after forwarding; B2 and B3 leave the text so the same
            	// key can be used again.
            	ac.processB1(txtKey.getText());
                txtKey.setText("");
            }
        });
        
        btnB2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ac.processB2(txtKey.getText());
            }
        });
        
        btnB3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ac.processB3(txtKey.getText());
            }
        });
        
        btnImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	JFileChooser fc = new JFileChooser();
            	int returnVal = fc.showOpenDialog(null);

                // Cancelling or closing the dialog skips loading entirely.
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File file = fc.getSelectedFile();
                    
                    try {
						// Reads one byte at a time and casts each to char, so every byte becomes
						// one character; a multi-byte UTF-8 character turns into several
						// characters.
						FileInputStream fis = new FileInputStream(file);
						StringBuilder builder = new StringBuilder();
						try {
							int ch;
							while ((ch = fis.read()) != -1) {
								builder.append((char) ch);
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						ArrayList<String> wordList = new ArrayList<String>();
						// Removing carriage returns lets CRLF and LF files split the same way:
						// "a\r\nb\r\n" becomes "a\nb\n", which splits to "a" and "b", since
						// trailing empty strings are dropped. A blank line in the middle yields an
						// empty entry.
						for(String entry: builder.toString().replace("\r", "").split("\n")){
							wordList.add(entry);
							System.out.println(entry);
						}
					
						// setList replaces the controller's word list, then insertMultiple starts
						// from its head; HTController inserts one word per call, while
						// GnomeSortController ignores both calls.
						ac.setList(wordList);
						ac.insertMultiple();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

                }
            }
        });
        
        btnExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ac.processMenu("Export");
            }
        });
        
        btnAddHash.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The hash buttons go through processMenu by name; HTController accepts a choice
                // only while it has no current key and an empty word list.
                ac.processMenu("AddHash");
            }
        });
        
        btnPolyHash.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ac.processMenu("PolyHash");
            }
        });
        
        btnBPHash.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ac.processMenu("BPHash");
            }
        });
        
        // Horizontal split: the left 400 pixels hold the widget and button grids, and the right
        // side holds the status text with a 10-pixel inner margin.
        UI.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        UI.setDividerSize(0);
        UI.setBorder(null);
        UI.setPreferredSize(new Dimension(860,130));
        widgets.setOrientation(JSplitPane.VERTICAL_SPLIT);
        widgets.setDividerSize(0);
        
        UI.setLeftComponent(widgets);
        UI.setRightComponent(pseudo);
        pseudo.setBorder(new EmptyBorder(10,10,10,10));
        UI.setDividerLocation(400);
        widgets.setLeftComponent(widgetPanel);
        widgetPanel.setLayout(gl);
        widgets.setRightComponent(buttonPanel);
        buttonPanel.setLayout(gl2);
        panel.add(UI);
        
        // Only the three general buttons go into the shared list, so setupUI can relabel just
        // these; the Import and hash buttons keep their fixed text.
        buttons.add(btnB1);
		buttons.add(btnB2);
        buttons.add(btnB3);
		buttonPanel.add(btnB1);
        buttonPanel.add(btnB2);
        buttonPanel.add(btnB3);
        buttonPanel.add(btnAddHash);
        buttonPanel.add(btnPolyHash);
        buttonPanel.add(btnBPHash);

        widgetPanel.add(btnImport);
		widgetPanel.add(btnExport);
		btnExport.setVisible(false);
	    // Splits the left side so the widget grid gets the top 60 pixels and the button grid the
	    // rest, padded 10 pixels from the top.
	    widgets.setDividerLocation(60);
        buttonPanel.setBorder(new EmptyBorder(10,0,0,0));
        
        widgetPanel.add(txtKey);
        widgetPanel.add(speed);
        
        widgets.setBorder(null);

		// Matching is exact and case-sensitive, so "Quick", an empty string or no argument all
		// give the linear-probing hash table controller.
		if (algorithm.equals("gnome")) ac = new GnomeSortController(canvasPanel,pseudo);
		else if (algorithm.equals("quick")) ac = new QuickSortController(canvasPanel,pseudo);
		else if (algorithm.equals("radix")) ac = new RadixController(canvasPanel,pseudo);
		else ac = new HashTableLPController(canvasPanel,pseudo);
		setupAC(ac);
        ac.startAnimation();
    }


    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Only the first argument counts; the frame is then built and shown on the event dispatch
        // thread.
        if (args.length > 0) algorithm = args[0];
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AltFrame().setVisible(true);
            }
        });
    }
    
	


	/**
	 * Resets the slider to 1, installs the controller, sets the window title from it and points
	 * the canvas, the tween and delay hooks and the key field at it, before letting it relabel the
	 * buttons and start.
	 */
	private void setupAC(AnimationControl _ac) {
		if (ac!=null)
			ac.kill();
		// no new()- we are passed in the AC!
		speed.setValue(1);
		ac = _ac;
		setTitle(ac.getTitle());
		canvasPanel.setAnimationControl(ac);
		// Tween and DelayThread reach the controller through these static fields, so the whole
		// process works with one active controller at a time.
		Tween.ac = ac;
		DelayThread.ac = ac;
		// tell the AC where the buttons are so it can enable them etc
		ac.setupUI(buttons);
		txtKey.setAnimationControl(ac);
        ac.startAnimation();

	}
	
}
