/*
 * Shared monitor and flag; DensityUtils touches loadersLocked only while holding lock.
 */
package app.ui;

public class UiLock {
	public static final Object lock = new Object();
	public static boolean loadersLocked;
}
