/*
 * One click listener class serves several screens: the int kind picks the action and target is
 * cast to the screen object that action needs. The actions close or go back from a screen, raise
 * an email request on the bills view model, copy an entered email into the login view model, open
 * a phone-line chooser when the user has more than one line, or check the chosen usage type and
 * date labels and then open a usage-log confirmation screen. The target must match what the kind's
 * branch casts it to.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.UsageLogsBinding;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.MultilinePopup;
import com.alsabex.api.model.shop.TelcoLineDetails;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.modules.login.api.model.user.TelcoInfo;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentConfirmationActivity;
import com.alsabex.selfcare.v2.login.EmailSNSRegisterFragment;
import com.alsabex.selfcare.v2.login.LoginFlowViewModel;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import app.api.action.ActionListener;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import logging.Logger2;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 to 5 select their own branch; any other value is treated as the usage-log screen.
     */
    public final int kind;
    /**
     * Cast on each click; a target of the wrong type for the kind fails with ClassCastException.
     */
    public final Object target;

    /**
     * The target comes first and the kind second.
     */
    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Used only by kind 4; it starts true, so missing line data counts as a single line and
        // nothing opens.
        boolean singleLine = true;
        switch (this.kind) {
            case 0:
                BillsAdapter billsAdapter = (BillsAdapter) this.target;
                Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                // Kind 0: sets the email-request state to true; whatever observes that state acts
                // on it.
                billsAdapter.getBillsViewModel().getEmailRequestState().setValue(true);
                return;
            case 1:
                CommonActionDialog commonActionDialog = (CommonActionDialog) this.target;
                commonActionDialog.finish();
                return;
            case 2:
                ComponentActivity paymentConfirmationActivity = (PaymentConfirmationActivity) this.target;
                Intrinsics.checkNotNullParameter(paymentConfirmationActivity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                paymentConfirmationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                EmailSNSRegisterFragment registerFragment = (EmailSNSRegisterFragment) this.target;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                LoginFlowViewModel loginFlowViewModel = (LoginFlowViewModel) registerFragment.viewModel.getValue();
                AppCompatEditText etEmail = registerFragment.emailInput;
                if (etEmail == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                    throw null;
                }
                // Kind 3 only stores the current email text and the origin screen in the shared
                // login view model; no navigation is started here.
                loginFlowViewModel.email = String.valueOf(etEmail.getText());
                ((LoginFlowViewModel) registerFragment.viewModel.getValue()).originScreen = "LoginSignupFragment";
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Pair<TelcoInfo, Integer> pair = mainActivity.getTelcoLine();
                // The pair's second value is the line count: (line, 3) makes singleLine false and
                // builds the popup, while (line, 1) or a null pair ends the click.
                if (pair != null && pair.getSecond().intValue() > 1) {
                    singleLine = false;
                }
                if (!singleLine) {
                    // If the line list is null, action stays null and that null is what
                    // findController and dispatch receive.
                    List<TelcoInfo> list = mainActivity.getDashboardPagerViewModel().getTelcoLines();
                    Action action = null;
                    if (list != null) {
                        Pair<TelcoInfo, Integer> pair2 = mainActivity.getTelcoLine();
                        // The popup carries the full line list plus the current line's service
                        // instance number, with localized title and add-line labels.
                        if (pair2 != null) {
                            // Only the popup is set; the trailing masks leave every other field at its default.
                            action = new Action("multiline_popup", new Action.Data(null, null, null, null, null, null, null, null, null, null, null, new MultilinePopup(new TelcoLineDetails(list, pair2.getFirst().getServiceInstanceNo()), LocalizationSdkKt.getString("my_mobile_nos"), LocalizationSdkKt.getString("multiline_popup_add_new_line")), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                        } else {
                            // Line data that has gone missing since the check above throws instead
                            // of building the popup.
                            Intrinsics.throwUninitializedPropertyAccessException("telcoLine");
                            throw null;
                        }
                    }
                    // No controller for the action is a silent no-op.
                    ActionListener findController = mainActivity.findController(action, mainActivity);
                    if (findController != null) {
                        // The action is dispatched with no second argument.
                        findController.dispatch(action, null);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                RatingFeedbackBottomSheet ratingFeedbackBottomSheet = (RatingFeedbackBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(ratingFeedbackBottomSheet, "this$0");
                ratingFeedbackBottomSheet.dismiss();
                return;
            default:
                UsageLogsFragment usageLogsFragment = (UsageLogsFragment) this.target;
                Intrinsics.checkNotNullParameter(usageLogsFragment, "this$0");
                // Default kind: the usage-log screen. A missing binding at any step throws
                // UninitializedPropertyAccessException rather than returning.
                UsageLogsBinding usageLogsBinding = usageLogsFragment.binding;
                if (usageLogsBinding != null) {
                    // Case-sensitive prefix check on the binding's spinner: a selection such as
                    // "Select type" counts as no choice and the click does nothing.
                    if (!StringsKt.startsWith(usageLogsBinding.usageTypeSpinner.getSelectedItem().toString(), "Select", false)) {
                        Bundle bundle = new Bundle();
                        String startDateFormat = usageLogsFragment.getViewModel().sourceDateFormat;
                        UsageLogsBinding usageLogsBinding2 = usageLogsFragment.binding;
                        if (usageLogsBinding2 != null) {
                            String startDate = usageLogsBinding2.periodLabel.getText().toString();
                            long endTime = 0;
                            Intrinsics.checkNotNullParameter(startDateFormat, "sourceDateFormat");
                            Intrinsics.checkNotNullParameter(startDate, "sourceDate");
                            // Stays 0 if parsing fails or yields null, so the bundle then holds
                            // the epoch as start_time.
                            long startTime = 0L;
                            try {
                                // A new formatter is built from the view model's pattern each
                                // time; the text parsed is periodLabel's.
                                Date parsedStart = new SimpleDateFormat(startDateFormat).parse(startDate);
                                if (parsedStart != null) {
                                    startTime = parsedStart.getTime();
                                }
                            } catch (Exception unused) {
                                Logger2.logger.log("Unable to parse requested date.", new Object[0]);
                            }
                            bundle.putLong("start_time", startTime);
                            String endDateFormat = usageLogsFragment.getViewModel().sourceDateFormat;
                            UsageLogsBinding usageLogsBinding3 = usageLogsFragment.binding;
                            if (usageLogsBinding3 != null) {
                                // The end date is parsed from usageTypeLabel's text using the same
                                // pattern.
                                String endDate = usageLogsBinding3.usageTypeLabel.getText().toString();
                                Intrinsics.checkNotNullParameter(endDateFormat, "sourceDateFormat");
                                Intrinsics.checkNotNullParameter(endDate, "sourceDate");
                                try {
                                    Date parsedEnd = new SimpleDateFormat(endDateFormat).parse(endDate);
                                    if (parsedEnd != null) {
                                        endTime = parsedEnd.getTime();
                                    }
                                } catch (Exception unused2) {
                                    Logger2.logger.log("Unable to parse requested date.", new Object[0]);
                                }
                                // Moves the end to the last instant of its local day: an end text
                                // parsed to midnight of a day becomes that day at 23:59:59.999 in
                                // the device zone once converted back to milliseconds. A failed
                                // parse leaves 0, giving the end of the local day that holds the
                                // epoch.
                                LocalDateTime ofInstant = LocalDateTime.ofInstant(new Date(endTime).toInstant(), ZoneId.systemDefault());
                                Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(date.toInstant…, ZoneId.systemDefault())");
                                LocalDateTime endOfDay = ofInstant.with(LocalTime.MAX);
                                Intrinsics.checkNotNullExpressionValue(endOfDay, "endOfDay");
                                Date from = Date.from(endOfDay.atZone(ZoneId.systemDefault()).toInstant());
                                bundle.putLong("end_time", from != null ? from.getTime() : System.currentTimeMillis());
                                // The type is read from the fragment's own spinner field, not the
                                // binding's spinner checked above; a null field throws.
                                Spinner spinner = usageLogsFragment.usageTypeSpinner;
                                if (spinner != null) {
                                    bundle.putString("type", spinner.getSelectedItem().toString());
                                    UsageLogsConfirmationFragment usageLogsConfirmationFragment = new UsageLogsConfirmationFragment();
                                    usageLogsConfirmationFragment.setArguments(bundle);
                                    FragmentActivity activity = usageLogsFragment.getActivity();
                                    // No activity or fragment manager ends the click quietly
                                    // without opening the screen.
                                    if (activity != null) {
                                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                        if (supportFragmentManager != null) {
                                            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                                            // Replaces the root container and adds the change to
                                            // the back stack under the same tag, so Back returns
                                            // to the usage-log screen.
                                            backStackRecord.replace(R.id.root_container, usageLogsConfirmationFragment, "UsageLogsConfirmationFragment");
                                            backStackRecord.addToBackStack("UsageLogsConfirmationFragment");
                                            backStackRecord.commit();
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("usageType");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
