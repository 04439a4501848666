package graphics.TweenClass;

import java.util.EventObject;

/** Its source is the tween that completed. */
public class TweenEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public TweenEvent(Tween source) {
		super(source);
	}
}
