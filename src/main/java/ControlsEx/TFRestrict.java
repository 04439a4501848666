package ControlsEx;

import canvas.AnimationControl;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field that hands itself to the controller's checkInput after each edit, so the
 * controller decides what the field may hold.
 */
public class TFRestrict extends JTextField {

	private static final long serialVersionUID = 1L;

	private AnimationControl ac;

	public TFRestrict(AnimationControl _ac) {
		super();
		ac = _ac;
		getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) { check(); }

			@Override
			public void removeUpdate(DocumentEvent e) { check(); }

			@Override
			public void changedUpdate(DocumentEvent e) { }
		});
	}

	public void setAnimationControl(AnimationControl _ac) {
		ac = _ac;
	}

	private void check() {
		// checkInput may set the text again, which Swing refuses inside the document's own
		// notification, so it runs afterwards.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (ac != null) ac.checkInput(TFRestrict.this);
			}
		});
	}
}
