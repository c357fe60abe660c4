/*
 * Declares a single no-argument hook that code calls once it has finished.
 */
package lorvatra.com.baibolysyfihirana.listener;

public interface Callback
{
	void onComplete();
}
