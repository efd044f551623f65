/*
 * Shows in-app dialogs and system notifications, and keeps a queue of unshown notifications stored
 * as a JSON array in private SharedPreferences. The constructor loads the queue,
 * updateNotification adds to it, and runAction and refresh take entries out, each change rewritten
 * by savePendingNotifications. runAction checks two flags first: immediate, from setSilent, queues
 * and plays the notification instead of opening a dialog, and suppressed, from setEnabled, drops
 * the call. Both Runnable fields serve as dialog callbacks and read currentNotification.
 */
package notification.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.alsabex.api.model.account.NotificationType;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog;
import com.alsabex.selfcare.v2.splash.SplashActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.session.NotificationController;
import app.session.PlayerController;
import app.state2.AppStateController;
import config2.Notification;
import db.ItemType;
import db.MediaItem;
import logging.Logger2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.popup.listener.NotificationListener;

import pk.com.onic.R;

import providers.DataProviders;
import providers.LocalDataSources;
import app.analytics.EventTracker;

@Instrumented
public class LocalNotificationService implements NotificationController {

  public Context context;
  public DataProviders controller;
  public LocalDataSources serviceProvider;
  public NotificationListener repository;
  public AppStateController settings;
  public List<Notification> pendingNotifications;
  /**
   * Last notification given to runAction; the dialog callbacks read it later, so it is set before
   * any dialog opens.
   */
  public Notification currentNotification;
  public boolean suppressed;
  public boolean immediate;
  /**
   * Runs when the dialog finishes; only bonus_data and boost_added notifications are acknowledged
   * without a tap.
   */
  public Runnable autoConfirmAction = new Runnable() {
    @Override
    public void run() {
      if (currentNotification != null) {
        NotificationType type = typeOf(currentNotification.type);
        if (type == NotificationType.bonus_data || type == NotificationType.boost_added) {
          serviceProvider.getPreferenceSource().getPending().onLinkClicked(currentNotification);
        }
      }
    }
  };

  /**
   * Forwards currentNotification, possibly null, to the pending listener and logs a tap event,
   * with an empty label when there is no current notification.
   */
  public Runnable dialogTapAction = new Runnable() {
    @Override
    public void run() {
      serviceProvider.getPreferenceSource().getPending().onCtaClicked(currentNotification);
      EventTracker.trackEvent("notificationDialogTapped", "Notification", "Notification Dialog",
          currentNotification != null ? currentNotification.title : "", 0);
    }
  };

  public LocalNotificationService(Context context, DataProviders controller,
                                  LocalDataSources serviceProvider, AppStateController settings) {
    this.context = context.getApplicationContext();
    this.controller = controller;
    this.serviceProvider = serviceProvider;
    this.settings = settings;
    this.repository = serviceProvider.getCacheSource().getStatus();
    Gson gson = new Gson();
    SharedPreferences sp = this.context.getApplicationContext().getSharedPreferences("notification_preference", Context.MODE_PRIVATE);
    String string = sp.getString("pending_notifications", "");
    // When parsing yields null, the else branch starts an empty queue.
    Notification[] notifications = GsonInstrumentation.fromJson(gson, string, Notification[].class);
    if (notifications != null) {
      // Copied into an ArrayList because Arrays.asList gives a fixed-size list, while the queue is
      // later added to, removed from and cleared.
      pendingNotifications = new ArrayList<Notification>(Arrays.asList(notifications));
    } else {
      pendingNotifications = new ArrayList<Notification>();
    }
  }

  /**
   * The type named by the string; an unknown or missing name gives null.
   */
  public static NotificationType typeOf(String name) {
    for (NotificationType type : NotificationType.values()) {
      if (type.name().equals(name)) {
        return type;
      }
    }
    return null;
  }

  /**
   * Rewrites the whole queue as one JSON string under the key the constructor reads; apply()
   * writes asynchronously, which the log reports as sync=false.
   */
  public final void savePendingNotifications() {
    Gson gson = new Gson();
    String string = GsonInstrumentation.toJson(gson, pendingNotifications);
    SharedPreferences preferences = this.context.getApplicationContext().getSharedPreferences("notification_preference", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("pending_notifications", string);
    editor.apply();
    Logger2.tag("LocalSharedPreferences").debug("saveString: " + "mPrefName=" + "notification_preference" + ", key=" + "pending_notifications" + ", value=" + string + ", sync=" + false);
  }

  /**
   * Builds a big-text notification that opens SplashActivity and is removed when tapped, vibrates
   * 200 ms on every call regardless of the sound flag, and posts it under a fixed tag.
   */
  @Override
  public void showNotification(String title, String msg, boolean sound, Bundle bundle, int id) {
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, (String) null);
    notificationBuilder.setSmallIcon(R.drawable.ic_onic);
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(msg);
    notificationBuilder.setStyle(style);
    notificationBuilder.setContentText(msg);
    Intent resultIntent = new Intent(context, SplashActivity.class);
    resultIntent.setAction("action_generic_text");
    // A default bundle of title, text and the sound flag is built only when none is passed; a
    // supplied bundle is attached unchanged.
    if (bundle == null) {
      bundle = new Bundle();
      bundle.putString("title", title);
      bundle.putString("text", msg);
      bundle.putBoolean("special", sound);
    }
    resultIntent.putExtras(bundle);
    int resultIntentFlags = 0;
    // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
    // there, and older versions get FLAG_UPDATE_CURRENT alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      resultIntentFlags |= PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    } else {
      resultIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    // Request code 0 with the fixed action and target means every notification shares one
    // PendingIntent, so FLAG_UPDATE_CURRENT replaces its extras with those of the latest call.
    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, resultIntentFlags);
    notificationBuilder.setContentIntent(resultPendingIntent);
    notificationBuilder.setAutoCancel(true);
    ((Vibrator) AmApplication.getAppContext().getSystemService("vibrator")).vibrate(200L);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // An id of -1 asks for a random one: nextInt(8999) gives 0 to 8998, so ids run from 1000 to
    // 9998. A repeated id under the same tag replaces the earlier notification.
    if (id == -1) {
      SecureRandom random = new SecureRandom();
      int min = 1000;
      int max = 9999;
      id = random.nextInt(max - min) + min;
    }
    notificationManager.notify("CirclesCareNotification", id, notificationBuilder.build());
  }

  /**
   * The immediate check comes before suppressed, so silent mode still queues notifications while
   * suppressed; a suppressed call leaves the queue untouched.
   */
  @Override
  public void runAction(Notification notification, Runnable action) {
    if (immediate) {
      updateNotification(notification, true);
      return;
    }
    if (suppressed) {
      return;
    }
    if (pendingNotifications.contains(notification)) {
      pendingNotifications.remove(notification);
      savePendingNotifications();
    }
    currentNotification = notification;
    NotificationType type = typeOf(notification.type);
    int color = R.color.yellow;
    // data_warning opens the boost purchase screen, whose config travels through a static field
    // because the screen is started from an Intent.
    if (type == NotificationType.data_warning) {
      BoostPurchaseDialog.BoostDialogConfig config = new BoostPurchaseDialog.BoostDialogConfig();
      config.title = notification.title;
      config.description = notification.message;
      config.secondaryDescription = notification.details;
      config.secondaryAction = action;
      config.notificationBadgeEnabled = true;
      config.iconResId = R.color.yellow;
      Context launchContext = context;
      BoostPurchaseDialog.BoostDialogConfig.instance = config;
      Intent intent = new Intent(launchContext, BoostPurchaseDialog.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      launchContext.startActivity(intent);
    } else if (type != NotificationType.update_loyalty_points) {
      NotificationType dialogType = typeOf(notification.type);
      int icon;
      // Only roam_warning and cap_roaming_data get the yellow button background and text colour;
      // other types, unknown ones included, pass 0 for both.
      if (dialogType == NotificationType.roam_warning || dialogType == NotificationType.cap_roaming_data) {
        icon = R.drawable.selector_button_yellow;
      } else {
        icon = 0;
        color = 0;
      }
      CommonActionDialog.DialogData dialogData = new CommonActionDialog.DialogData();
      dialogData.title = notification.title;
      dialogData.description = notification.message;
      dialogData.secondaryDescription = notification.details;
      dialogData.noCancel = true;
      dialogData.buttonBackgroundRes = icon;
      dialogData.buttonTextColorRes = color;
      dialogData.buttonText = context.getString(R.string.notification_view).toUpperCase();
      dialogData.primaryAction = dialogTapAction;
      dialogData.secondaryAction = action;
      dialogData.tertiaryAction = autoConfirmAction;
      dialogData.textColorRes = color;
      dialogData.start(context);
    }
  }

  /**
   * Cancels every notification this app has posted; a null manager skips the call, and a failure
   * is printed and ignored.
   */
  @Override
  public void clearAll() {
    NotificationManager notifier = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notifier != null) {
      try {
        notifier.cancelAll();
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    suppressed = enabled;
  }

  @Override
  public void setSilent(boolean silent) {
    this.immediate = silent;
  }

  /**
   * Returns the live queue, not a copy, so changes made through it are saved only at the next
   * save.
   */
  @Override
  public List<Notification> getNotifications() {
    return pendingNotifications;
  }

  /**
   * Empties the queue and its saved copy, then stops the session player and passes 100, the same
   * number updateNotification uses as the MediaItem id.
   */
  @Override
  public void refresh() {
    pendingNotifications.clear();
    savePendingNotifications();
    PlayerController player = controller.getSessionProvider();
    player.stop();
    player.setPlayer(100);
  }

  @Override
  public void updateNotification(Notification notification, boolean display) {
    if (!pendingNotifications.contains(notification)) {
      pendingNotifications.add(notification);
      savePendingNotifications();
    }
    if (display) {
      MediaItem item = new MediaItem(100, notification, new ItemType.Default(), null);
      controller.getSessionProvider().play(item);
    }
  }
}
