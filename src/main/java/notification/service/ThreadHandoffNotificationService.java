/*
 * Forwards each of its methods to a delegate NotificationController, posting most calls to a
 * Handler so they run later on that handler's thread in the order posted. setEnabled, setSilent
 * and getNotifications skip the handler and act on the caller's thread, so a flag changed just
 * after runAction is posted already applies when that runAction runs.
 */
package notification.service;

import android.os.Bundle;
import android.os.Handler;

import app.handler.HandlerHolder;
import app.session.NotificationController;
import config2.Notification;

import java.util.List;

public class ThreadHandoffNotificationService extends HandlerHolder implements NotificationController {

  public NotificationController delegate;

  /**
   * The delegate goes to the superclass and is also kept here, where every method reads it.
   */
  public ThreadHandoffNotificationService(Handler handler, NotificationController notificationController) {
    super(notificationController, handler);
    delegate = notificationController;
  }

  /**
   * Returns before anything is shown; the parameters are final so the posted runnable can capture
   * them.
   */
  @Override
  public void showNotification(final String title, final String msg, final boolean sound, final Bundle bundle, final int orderID) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        delegate.showNotification(title, msg, sound, bundle, orderID);
      }
    };
    handler.post(runnable);
  }

  @Override
  public void runAction(final Notification notification, final Runnable action) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        delegate.runAction(notification, action);
      }
    };
    handler.post(runnable);
  }

  @Override
  public void clearAll() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        delegate.clearAll();
      }
    };
    handler.post(runnable);
  }

  @Override
  public void setEnabled(boolean enabled) {
    delegate.setEnabled(enabled);
  }

  @Override
  public void setSilent(boolean silent) {
    delegate.setSilent(silent);
  }

  /**
   * Read directly, so the list may not yet reflect updateNotification or refresh calls still
   * waiting on the handler.
   */
  @Override
  public List<Notification> getNotifications() {
    return delegate.getNotifications();
  }

  @Override
  public void refresh() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        delegate.refresh();
      }
    };
    handler.post(runnable);
  }

  @Override
  public void updateNotification(final Notification notification, final boolean display) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        delegate.updateNotification(notification, display);
      }
    };
    handler.post(runnable);
  }
}
