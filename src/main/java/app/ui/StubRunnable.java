/*
 * Runnable whose run method has an empty body and does nothing.
 */
package app.ui;

public class StubRunnable implements Runnable {

	@Override
	public void run() {

	}
}
