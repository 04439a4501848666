package canvas;

/**
 * Waits ms (divided by the speed) on a thread of its own, then hands state to ac.stateFlag.
 */
public class DelayThread extends Thread {

	public static AnimationControl ac;

	private int ms;
	private int state;

	public DelayThread(int _ms, int _state) {
		ms = _ms;
		state = _state;
		start();
	}

	@Override
	public void run() {
		try {
			Thread.sleep(ms / ac.speed);
		} catch (InterruptedException e) {
			return;
		}
		ac.stateFlag = state;
	}
}
