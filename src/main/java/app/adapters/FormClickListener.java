/*
 * Handles clicks on form-like screens, where the type given at construction picks the action and
 * target is cast to the class that action needs. The largest branch checks the login input and
 * starts a one-time-password request through the login view model, or shows an error in the
 * disclaimer text. Other branches start auto-debit setup, report a refresh result before closing a
 * sheet, submit rating feedback, or open the usage-log date picker with a computed range.
 */
package app.adapters;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.UsageLogsBinding;
import app.prefs.GlobalConfig;

import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.v2.login.EmailLogInFragmentCL;
import com.alsabex.selfcare.v2.login.LoginFlowViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.SubscriptionDetailFragment;
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class FormClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which click action onClick performs on the target.
    public final int type;

    public FormClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BillsAdapter adapter = (BillsAdapter) target;
                adapter.getBillsViewModel().setUpAutoDebit();
                break;
            case 1:
                EmailLogInFragmentCL fragment = (EmailLogInFragmentCL) target;
                AppCompatEditText emailField = fragment.emailInput;

                // The trimmed text is used for validation and is also what gets stored as the
                // username.
                String email = StringsKt.trim((CharSequence) String.valueOf(emailField.getText())).toString();

                // The phone pattern saved in preferences under "phone_regex" wins; the config's
                // own pattern is used only when that key is absent.
                GlobalConfig config = (GlobalConfig) fragment.globalConfig.getValue();
                String phoneRegexDefault = config.getPhoneNumberPattern();
                String phoneRegexPattern = config.getPreferences().getString("phone_regex", phoneRegexDefault);

                // Kotlin Regex.matches needs the whole trimmed string to match, not just part of
                // it, for both the phone and the e-mail check.
                Regex phoneRegex = new Regex(phoneRegexPattern);

                boolean emailPattern = false;
                boolean phonePattern = false;

                if (email != null) {
                    Pattern emailRegex = Patterns.EMAIL_ADDRESS;
                    emailPattern = new Regex(emailRegex).matches(email);
                }

                if (email != null) {
                    phonePattern = phoneRegex.matches(email);
                }

                // The input is accepted as either an e-mail address or a phone number.
                boolean validEmailOrPhone = emailPattern || phonePattern;
                if (validEmailOrPhone) {
                    TextView textView = fragment.disclaimer;
                    if (textView != null) {
                        // INVISIBLE hides the error text but keeps its space in the layout, so the
                        // form does not shift when the message comes and goes.
                        textView.setVisibility(View.INVISIBLE);
                    }
                    LoginFlowViewModel viewModel = fragment.getViewModel();
                    AppCompatEditText etUserName = fragment.emailInput;
                    // The view model must hold the username and token before execute runs, because
                    // SendOtp is sent right after they are set.
                    viewModel.username = email;

                    fragment.getViewModel();
                    fragment.getViewModel().fcmToken = "LoginSignupFragment";
                    fragment.getViewModel().execute(false, LoginFlowViewModel.Action.SendOtp.INSTANCE);
                } else {
                    TextView textView = fragment.disclaimer;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    TextView textView2 = fragment.disclaimer;
                    if (textView2 != null) {
                        // The error text comes from the localization lookup under
                        // "invalid_email_error", so it is shown even when the input was meant as a
                        // phone number.
                        textView2.setText(LocalizationSdkKt.getString("invalid_email_error"));
                    }
                }
                break;
            case 2:
                SubscriptionDetailFragment fragment2 = (SubscriptionDetailFragment) target;
                Bundle bundle = new Bundle();
                // The empty bundle is only a signal: a listener registered on the parent
                // FragmentManager for "bottom-sheet-fragment-refresh" receives it. It is sent
                // before dismiss so it goes out while the fragment is still attached.
                fragment2.getParentFragmentManager().setFragmentResult("bottom-sheet-fragment-refresh", bundle);
                fragment2.dismiss();
                break;
            case 3:
                ((RatingFeedbackBottomSheet) this.target).submitFeedback(view);
                break;
            default:
                UsageLogsFragment fragment3 = (UsageLogsFragment) target;
                // The flag is set before the picker opens, whichever branch below runs.
                fragment3.hasDateSelection = true;
                if (fragment3.pendingDateUpdate) {
                    // Both branches start the range at shiftDate(-31, now); they differ only in
                    // the end of the range.
                    long fromDate = fragment3.shiftDate(-31, System.currentTimeMillis());
                    String sourceDateFormat = fragment3.getViewModel().sourceDateFormat;
                    UsageLogsBinding binding = fragment3.binding;
                    String sourceDate = binding.usageTypeLabel.getText().toString();
                    long toDate;
                    try {
                        // The label text is parsed with the view model's source format.
                        // SimpleDateFormat throws ParseException when the text does not fit it,
                        // which the catch below turns into 0L.
                        Date date = new SimpleDateFormat(sourceDateFormat).parse(sourceDate);
                        if (date != null) {
                            toDate = date.getTime();
                        } else {
                            toDate = 0L;
                        }
                    } catch (Exception exception) {
                        Object[] objects = new Object[0];
                        Timber.d("Unable to parse requested date.", objects);
                        toDate = 0L;
                    }
                    // When parsing failed, 0L is passed as the end of the range, which is earlier
                    // than the start fromDate.
                    fragment3.showDatePicker(true, fromDate, toDate);
                } else {
                    // With no pending update the range simply ends at the current time.
                    fragment3.showDatePicker(true, fragment3.shiftDate(-31, System.currentTimeMillis()), System.currentTimeMillis());
                }
                break;
        }
    }
}
