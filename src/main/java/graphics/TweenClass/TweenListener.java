/*
 * A Tween calls this on each listener once its object reaches the target.
 */
package graphics.TweenClass;

public interface TweenListener {

	public void tweenCompleted(TweenEvent event);
}
