/*
 * One click listener class shared by several screens. The int kind given at construction picks the
 * branch, and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException only when clicked. Branches dismiss dialogs or sheets, invoke a callback,
 * open usage logs, open a fragment through a factory, or build and submit a support ticket from
 * form fields. Every kind other than 0 to 6 falls into the default branch.
 */
package app.ui.click2;

import android.text.Editable;
import android.view.View;

import app.navigation.FragmentFactory;
import app.viewmodel.ActionViewModel;

import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.OutstandingBillDialogFragment;
import com.alsabex.selfcare.ui.fragment.OfflineRoamingMenuFragment;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.faq.viewmodel.SendEmailTicketViewModel;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.survey.nps.NPSFirstBottomSheet;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which screen's click handler this listener runs for target
    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                Function0 tooltipClickListener = (Function0) target;
                tooltipClickListener.invoke();
                return;
            }
            case 1: {
                BillsAdapter adapter = (BillsAdapter) target;
                adapter.getBillsViewModel().openUsageLogs();
                return;
            }
            case 2: {
                OutstandingBillDialogFragment fragment = (OutstandingBillDialogFragment) target;
                fragment.dismiss();
                return;
            }
            case 3: {
                OfflineRoamingMenuFragment fragment = (OfflineRoamingMenuFragment) target;
                FragmentFactory fragmentFactory = fragment.listener;
                if (fragmentFactory != null) {
                    // Only runs when the fragment's listener is set; otherwise the click has no
                    // effect.
                    fragmentFactory.newFragment(14004, false);
                }
                return;
            }
            case 4: {
                CommonDialog dialog = (CommonDialog) target;
                CommonDialog.ButtonClickListener buttonClickListener = dialog.buttonClickListener;
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick();
                }
                // The result -1 is sent whether or not a button callback exists, after the
                // callback has run.
                dialog.sendResult(-1);
                // Dismissing commits a fragment transaction, which throws once the manager has
                // saved state, so in that case the dialog is left open.
                if (!dialog.getParentFragmentManager().isStateSaved()) {
                    dialog.dismiss();
                }
                return;
            }
            case 5: {
                SendEmailTicketFragment fragment = (SendEmailTicketFragment) target;
                // When the form is invalid, nothing is built or sent.
                if (fragment.isFormValid()) {
                    ActionViewModel viewModel = fragment.getViewModel();
                    // A missing text becomes an empty string, and surrounding whitespace is
                    // trimmed, so "  abc " is sent as "abc".
                    Editable nameText = fragment.binding.commentInput.getText();
                    String message = "";
                    String rawName;
                    String name;
                    if (nameText == null || (rawName = nameText.toString()) == null
                            || (name = StringsKt.trim(rawName).toString()) == null) {
                        name = "";
                    }
                    // Same null-to-empty and trim handling as the first field, applied to the
                    // description input.
                    Editable emailText = fragment.binding.descriptionInput.getText();
                    String rawEmail;
                    String email;
                    if (emailText == null || (rawEmail = emailText.toString()) == null
                            || (email = StringsKt.trim(rawEmail).toString()) == null) {
                        email = "";
                    }
                    Editable messageText = null; // the form has no email field; like its own submit, the email is sent empty
                    if (messageText != null) {
                        String rawMessage = messageText.toString();
                        if (rawMessage != null) {
                            String trimmedMessage = StringsKt.trim(rawMessage).toString();
                            if (trimmedMessage != null) {
                                message = trimmedMessage;
                            }
                        }
                    }
                    String selectedTopic = fragment.binding.subjectInput.getText().toString();
                    // Arguments go to SubmitTicket in the order name, email, message, then the
                    // subject text. The subject is taken untrimmed.
                    viewModel.execute(false,
                            new SendEmailTicketViewModel.Action.SubmitTicket(name, email, message, selectedTopic));
                }
                return;
            }
            case 6: {
                OTPFragmentV2 fragment = (OTPFragmentV2) target;
                fragment.dismiss();
                return;
            }
            default: {
                // Covers kind 7 and any other value not matched above.
                NPSFirstBottomSheet sheet = (NPSFirstBottomSheet) target;
                sheet.dismiss();
            }
        }
    }
}
