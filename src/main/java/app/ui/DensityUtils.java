/*
 * Gathers small view helpers: dp-to-pixel conversion, screen width, keyboard hiding and a timed UI
 * lock. lockUiForDelay sets the shared UiLock flag under its monitor and posts unlockRunnable on
 * the main thread. That runnable later clears the flag and wakes any thread waiting on the
 * monitor.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import logging.Logger2;

public class DensityUtils {

  /**
   * Truncates toward zero: at density 1.5, 10 dp gives 15 and 10.5 dp gives 15 (15.75 truncated).
   * A null context gives 0.
   */
  public static int dpToPx(Context context, float dpValue) {
    return context != null ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()) : 0;
  }

  public static int getScreenWidth(Context context) {
    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  /**
   * A null view is ignored.
   */
  public static void hideKeyboard(View view) {
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Runs on the main thread after the delay; clearing the flag and calling notifyAll both happen
   * while the monitor is held.
   */
  public static final Runnable unlockRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (UiLock.lock) {
        if (UiLock.loadersLocked) {
          UiLock.loadersLocked = false;
          UiLock.lock.notifyAll();
          Logger2.tag("OperationLocker").log("stopUIAnimation: sLoadersLocked=" + UiLock.loadersLocked);
        } else {
          Logger2.tag("OperationLocker").log("startUIAnimation: was not locked sLoadersLocked=" + UiLock.loadersLocked);
        }
      }
    }
  };

  /**
   * Only the call that takes the lock schedules the unlock, so calls made while already locked
   * keep the existing deadline rather than extending it.
   */
  public static void lockUiForDelay(long delayMillis) {
    boolean shouldUnLock = false;
    synchronized (UiLock.lock) {
      if (!UiLock.loadersLocked) {
        UiLock.loadersLocked = true;
        shouldUnLock = true;
        Logger2.tag("OperationLocker").log("startUIAnimation: sLoadersLocked=" + UiLock.loadersLocked);
      } else {
        Logger2.tag("OperationLocker").log("startUIAnimation: already locked sLoadersLocked=" + UiLock.loadersLocked);
      }
    }
    if (shouldUnLock) {
      // Removing first keeps at most one unlock pending on the handler.
      mainHandler.removeCallbacks(unlockRunnable);
      mainHandler.postDelayed(unlockRunnable, delayMillis);
    }
  }
}
