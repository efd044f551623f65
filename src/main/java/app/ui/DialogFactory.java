/*
 * Builds the app's AlertDialog and ProgressDialog instances. Each create method resolves or passes
 * titles, messages and button labels to buildDialog, which chooses the buttons. It uses the
 * caller's runnables if given, otherwise a single dismiss button, and then up to three deep-link
 * buttons that override those. The static tables map integer error codes to title and message
 * resource ids.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;


import com.alsabex.localization.LocalizationSdkKt;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import pk.com.onic.R;

public class DialogFactory {

	/**
	 * Resource ids of 0 or below are treated as absent and passed on as null strings.
	 */
	public static androidx.appcompat.app.AlertDialog create(Context context, int titleResId, int messageResId, Runnable positive,
	                                         Runnable negative, int positiveResId, int negativeResId) {
		String title = null;
		if (titleResId > 0) title = context.getString(titleResId);

		String message = null;
		if (messageResId > 0) message = context.getString(messageResId);

		String positiveStringId = null;
		if (positiveResId > 0) positiveStringId = context.getString(positiveResId);

		String negativeStringId = null;
		if (negativeResId > 0) negativeStringId = context.getString(negativeResId);

		return buildDialog(context, title, message, positive, negative, positiveStringId, negativeStringId, null);
	}

	/**
	 * With no runnables, buildDialog adds only its default dismiss button, so the empty labels are
	 * never shown.
	 */
	public static androidx.appcompat.app.AlertDialog createWithMessage(Context context, String title,
	                                                             String message) {
		return buildDialog(context, title, message, null, null, "", "", null);
	}

	public static androidx.appcompat.app.AlertDialog createWithActions(
			Context context, String title, String message,
			Runnable positive, Runnable negative,
			String positiveTitle, String negativeTitle
	) {
		return buildDialog(context, title, message, positive, negative, positiveTitle, negativeTitle, null);
	}

	/**
	 * A null or empty message falls back to the generic unknown-error text, so the dialog always
	 * has a message. An empty title leaves the title out.
	 */
	public static androidx.appcompat.app.AlertDialog buildDialog(
			final Context context, String dialogTitle,
			String dialogMessage, final Runnable positive, final Runnable negative,
			String positiveStringId, String negativeStringId, List<links.DialogLinks.Link> links
	) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonActionDialogTheme);

		// set message
		if (!TextUtils.isEmpty(dialogMessage)) {
			builder.setMessage(dialogMessage);
		} else {
			builder.setMessage(R.string.dialog_error_message_unknown);
		}

		// set title
		if (!TextUtils.isEmpty(dialogTitle)) {
			builder.setTitle(dialogTitle);
		}

		// add buttons
		if (negative != null || positive != null) {
			if (negative != null) {
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						negative.run();
						// Exceptions from dismissing are swallowed so they do not escape the click
						// handler.
						try {
							dialog.dismiss();
						} catch (Exception ignored) {
						}
					}
				};
				builder.setNegativeButton(negativeStringId, listener);
			}

			if (positive != null) {
				DialogInterface.OnClickListener listener = new RunnableClickListener(positive);
				builder.setPositiveButton(positiveStringId, listener);
			}
		} else {
			// Used when neither runnable is given, so every dialog gets at least one button.
			builder.setPositiveButton(LocalizationSdkKt.getString("dialog_error_primary_button"), DismissClickListener.INSTANCE);
		}

		// Link buttons are set after the others, so they replace any positive, negative or default
		// button already set.
		if (links != null && links.size() > 0) {
			// Neutral button with no listener; a third link replaces it.
			builder.setNeutralButton("CLOSE", null);

			int i = 0;
			// Link 0 becomes the positive button, link 1 the negative and link 2 the neutral.
			// Links past the third are counted but get no button.
			for (links.DialogLinks.Link link : links) {
				if (i == 0) {
					builder.setPositiveButton(link.label, (dialog, which) -> {
						dialog.dismiss();
						// The deep link is sent as a broadcast rather than started directly, so it
						// is handled by whatever receiver listens for this action.
						Intent intent = new Intent("pk.com.onic.action.DEEP_LINK_ACTION");
						intent.putExtra("deep_link", link.deepLink);
						context.sendBroadcast(intent);
					});
				}
				if (i == 1) {
					builder.setNegativeButton(link.label, (dialog, which) -> {
						dialog.dismiss();
						Intent intent = new Intent("pk.com.onic.action.DEEP_LINK_ACTION");
						intent.putExtra("deep_link", link.deepLink);
						context.sendBroadcast(intent);
					});
				}
				if (i == 2) {
					builder.setNeutralButton(link.label, (dialog, which) -> {
						dialog.dismiss();
						Intent intent = new Intent("pk.com.onic.action.DEEP_LINK_ACTION");
						intent.putExtra("deep_link", link.deepLink);
						context.sendBroadcast(intent);
					});
				}
				i++;
			}
		}
		return builder.create();
	}

	public static androidx.appcompat.app.AlertDialog createWithLinks(Context context, String title,
	                                                    String message, List<links.DialogLinks.Link> links) {
		return buildDialog(context, title, message, null, null, "", "", links);
	}

  /**
   * With a null message both runnables are null too, so buildDialog shows only its default dismiss
   * button, and the ok and retry labels are resolved but not displayed.
   */
  public static androidx.appcompat.app.AlertDialog createErrorDialog(Context context, String errorMsg) {
    if (errorMsg != null) {
      return createWithMessage(context, null, errorMsg);
    } else {
      ErrorMessage errorMessage = unknownError;
      return DialogFactory.create(context, errorMessage.titleResId, errorMessage.messageResId, null, null, R.string.ok, R.string.retry);
    }
  }

  /**
   * Returns a spinner that the user cannot cancel, so the caller has to dismiss it.
   */
  public static ProgressDialog createProgressDialog(Context context, int titleResId, int messageResId) {
    String title = null;
    if (titleResId > 0) title = context.getString(titleResId);

    String message = null;
    if (messageResId > 0) message = context.getString(messageResId);

    ProgressDialog progress = new ProgressDialog(context);
    if (!TextUtils.isEmpty(title)) progress.setTitle(title);
    if (!TextUtils.isEmpty(message)) progress.setMessage(message);
    progress.setCancelable(false);
    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    return progress;
  }

  /* --- error dialog messages --- */
  public static final SparseArray<ErrorMessage> errorMessages = new SparseArray<>();
  public static final ErrorMessage unknownError = new ErrorMessage(R.string.dialog_error_message_unknown_title, R.string.dialog_error_message_unknown, null);
  /**
   * SparseArray.append accepts keys out of order, such as 32 after 1001, by inserting them in
   * sorted position.
   */
  public static final SparseArray<ErrorMessage> duplicateErrorMessages = new SparseArray<ErrorMessage>() {{
    append(31, new ErrorMessage(0, 0, null));
    append(1001, new ErrorMessage(0, 0, null));
    append(32, new ErrorMessage(0, 0, null));
    append(70, new ErrorMessage(0, 0, null));
    append(71, new ErrorMessage(0, 0, null));
    append(72, new ErrorMessage(0, 0, null));
    append(74, new ErrorMessage(0, 0, null));
    append(76, new ErrorMessage(0, 0, null));
    append(77, new ErrorMessage(0, 0, null));
    append(78, new ErrorMessage(0, 0, null));
    append(79, new ErrorMessage(0, 0, null));
    append(80, new ErrorMessage(0, 0, null));
    append(40004, new ErrorMessage(R.string.email_verification_duplicate_header, R.string.email_verification_duplicate_message, null));
  }};
  static {
    // Keys are error codes. create treats an id of 0 as absent, so these entries with 0 have no
    // title.
    errorMessages.append(-4, new ErrorMessage(R.string.dialog_error_title_network, R.string.dialog_error_message_network, null));
    errorMessages.append(-3, new ErrorMessage(0, R.string.dialog_error_message_no_connection, null));
    errorMessages.append(1, new ErrorMessage(0, R.string.dialog_error_message_version_key_invalid, null));
    errorMessages.append(3, new ErrorMessage(0, R.string.dialog_error_message_credentials_incorrect, null));
    errorMessages.append(4, new ErrorMessage(0, R.string.dialog_error_message_session_key_incorrect, null));
    errorMessages.append(5, new ErrorMessage(R.string.dialog_error_message_user_invalid_header, R.string.dialog_error_message_user_invalid, null));
  }

  /**
   * Holds a title resource id and a message resource id; the third constructor argument is not
   * stored.
   */
  public static class ErrorMessage {
    public final int titleResId;
    public final int messageResId;

    public ErrorMessage(int titleResId, int messageResId, Object object) {
      this.titleResId = titleResId;
      this.messageResId = messageResId;
    }
  }
}
