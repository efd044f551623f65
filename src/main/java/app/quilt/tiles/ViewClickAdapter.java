/*
 * Serves clicks for twelve unrelated screens from a single owner object, with kind choosing the
 * branch. Most branches delegate at once: they invoke a callback, toggle the upcoming charges
 * breakdown, open bills, close a fragment or screen, navigate to a fixed fragment id, or continue
 * an OTP step. Longer branches check a promo code before sending it to the view model, submit an
 * email support ticket built from three form fields, save the chosen telco and restart at home, or
 * log a rating event before picking which feedback sheet to show. A single try wraps every branch,
 * and its catch rethrows whatever it gets unchanged.
 */
package app.quilt.tiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBindingBase;
import app.databinding.PromoBaseBinding;

import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.modules.login.api.model.user.TelcoInfo;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment;
import com.alsabex.selfcare.v2.dashboard.promocode.viewmodel.PromoRewardsViewModel;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.faq.viewmodel.SendEmailTicketViewModel;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.numberSelection.NumberSelectionFragment;
import com.alsabex.selfcare.v2.survey.rating.InAppRatingFeedBackBottomSheet;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import pk.com.onic.R;

import app.analytics.model.ClickstreamV2Info;
import app.clickstream.ClickstreamManager;
import app.credentials.CredentialsPreferences;
import app.dialog2.ProgressDialogFragment;
import app.functional.Callback0;
import app.log.Logger2;
import app.util.BundleUtilsKt;
import app.navigation.FragmentFactory;
import app.numberselection.NumberSelectionViewModel;
import app.ui.ViewAnimations;
import app.adapters.BreakdownToggleListener;
import app.viewmodel.ActionViewModel;
import instrumentation.SharedInstanceHolder;

public final class ViewClickAdapter implements View.OnClickListener {
    public final Object owner;

    /**
     * Values outside 0 to 10 all reach the rating sheet branch.
     */
    public final int kind;

    public ViewClickAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // JSONObject.put declares the checked JSONException, which onClick cannot declare; the
        // catch passes any throwable on as-is rather than wrapping it.
        try {
            switch (kind) {
                case 0: {
                    Callback0<?> clickAction = (Callback0<?>) this.owner;
                    clickAction.invoke();
                    break;
                }
                case 1: {
                    ViewDataBinding binding = (ListItemBindingBase) this.owner;
                    // Both views are looked up by id from the binding root on every click.
                    RecyclerView chargesList = (RecyclerView) binding.getRoot().findViewById(R.id.upcoming_charges_list);
                    TextView showBreakdown = (TextView) binding.getRoot().findViewById(R.id.upcoming_show_breakdown);
                    // The list and its show-breakdown label go to BreakdownToggleListener, which
                    // is attached to whatever toggleExpand returns.
                    ViewAnimations.toggleExpand(chargesList).addListener(new BreakdownToggleListener(chargesList, showBreakdown));
                    break;
                }
                case 2: {
                    BillsAdapter adapter = (BillsAdapter) this.owner;
                    adapter.getBillsViewModel().onViewBillsClicked();
                    break;
                }
                case 3: {
                    BaseFragment fragment = (MVVMBaseFragmentV2) this.owner;
                    fragment.closeFragment();
                    break;
                }
                case 4: {
                    PromoRewardsFragment fragment = (PromoRewardsFragment) this.owner;
                    PromoBaseBinding binding = fragment.binding;
                    // The binding is re-read and null-checked before each use; if the fragment's
                    // binding was never set, an UninitializedPropertyAccessException is thrown.
                    if (binding == null) {
                        throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
                    }
                    // Because the text is trimmed, a code of only spaces counts as empty and shows
                    // the add_promocode message. A code that passes is sent untrimmed, so " AB12 "
                    // goes out with its spaces.
                    if (StringsKt.trim((CharSequence) binding.etPromoCode.getText().toString()).toString().length() > 0) {
                        PromoRewardsViewModel viewModel = fragment.getViewModel();
                        PromoBaseBinding currentBinding = fragment.binding;
                        if (currentBinding == null) {
                            throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
                        }
                        String promoCode = currentBinding.etPromoCode.getText().toString();
                        viewModel.handleAction(new PromoRewardsViewModel.Action.ApplyPromoCode(promoCode));
                    } else {
                        PromoBaseBinding currentBinding = fragment.binding;
                        if (currentBinding == null) {
                            throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
                        }
                        currentBinding.tvInvalidPromoCode.setText(LocalizationSdkKt.getString("add_promocode"));
                        PromoBaseBinding latestBinding = fragment.binding;
                        if (latestBinding == null) {
                            throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
                        }
                        View invalidPromoCode = latestBinding.tvInvalidPromoCode;
                        invalidPromoCode.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 5: {
                    ProgressDialogFragment dialog = (ProgressDialogFragment) this.owner;
                    // The positive listener runs first, whether or not the dismissal below
                    // happens.
                    Function0<?> closeAction = dialog.getPositiveListener();
                    if (closeAction != null) {
                        closeAction.invoke();
                    }
                    // Dismissing after the fragment manager has saved state would commit a
                    // transaction after onSaveInstanceState, which throws; in that case the dialog
                    // stays open.
                    if (!dialog.getParentFragmentManager().isStateSaved()) {
                        dialog.dismiss();
                    }
                    break;
                }
                case 6: {
                    CategoriesFragment fragment = (CategoriesFragment) this.owner;
                    FragmentFactory navigator = fragment.host;
                    if (navigator != null) {
                        // Nothing happens when the fragment has no host navigator.
                        navigator.newFragment(2053, false);
                    }
                    break;
                }
                case 7: {
                    SectionsFragment fragment = (SectionsFragment) this.owner;
                    fragment.closeScreen();
                    break;
                }
                case 8: {
                    SendEmailTicketFragment fragment = (SendEmailTicketFragment) this.owner;
                    ActionViewModel viewModel = fragment.getViewModel();
                    String description = fragment.binding.descriptionInput.getText().toString();
                    Objects.requireNonNull(description);
                    // SubmitTicket receives, in this order, the comment text, the description, an
                    // empty string and the subject text.
                    viewModel.execute(false, new SendEmailTicketViewModel.Action.SubmitTicket(fragment.binding.commentInput.getText().toString(), description, "", fragment.binding.subjectInput.getText().toString()));
                    break;
                }
                case 9: {
                    OTPFragmentV2 fragment = (OTPFragmentV2) this.owner;
                    fragment.onContinueClicked();
                    break;
                }
                case 10: {
                    NumberSelectionFragment fragment = (NumberSelectionFragment) this.owner;
                    // Without a telcoInfo nothing is saved, but the home intent still starts and
                    // the activity still finishes.
                    TelcoInfo telcoInfo = fragment.getViewModel().telcoInfo;
                    if (telcoInfo != null) {
                        NumberSelectionViewModel viewModel = fragment.getViewModel();
                        viewModel.repository.saveSelectedTelco(telcoInfo);
                    }
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    FragmentActivity hostActivity = fragment.requireActivity();
                    // prepareHomeIntent fills the empty intent for the host activity; the fragment
                    // then starts it.
                    BundleUtilsKt.prepareHomeIntent(intent, hostActivity, true);
                    fragment.startActivity(intent);
                    // The result is set before finish so the caller receives it.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                }
                default: {
                    InAppRatingFeedBackBottomSheet sheet = (InAppRatingFeedBackBottomSheet) this.owner;
                    // Only ratings above 3 log the rating_submit event and show the positive
                    // sheet. For example, 4 logs it, while 3 goes straight to
                    // showRatingFeedbackSheet(false).
                    if (sheet.ratingValue > 3) {
                        JSONObject properties = new JSONObject();
                        properties.put("userId", sheet.getDependency().getUserId());
                        properties.put("ratingValue", sheet.ratingValue);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The event carries the click time plus a map of name, type and a JSON
                        // properties object holding userId and ratingValue.
                        Map map = MapsKt.mapOf(new Pair<>("name", "rating_submit"),
                                new Pair<>("type", "rating"), new Pair<>("properties", properties));
                        ClickstreamV2Info event = new ClickstreamV2Info(currentTimeMillis, map);
                        Logger2.tag("ClickstreamV2").debug(GsonInstrumentation.toJson(new Gson(), event).toString());
                        // With no shared ClickstreamManager the event is only written to the debug
                        // log. Otherwise it is posted as message 0 to the manager's handler, so it
                        // is delivered on that handler's thread.
                        ClickstreamManager clickstreamManager = SharedInstanceHolder.instance;
                        if (clickstreamManager != null) {
                            Handler handler = clickstreamManager.getHandler();
                            handler.sendMessage(handler.obtainMessage(0, event));
                        }
                        // The sheet is dismissed first and then asked to show the positive
                        // feedback sheet.
                        sheet.dismiss();
                        sheet.showRatingFeedbackSheet(true);
                    } else {
                        sheet.showRatingFeedbackSheet(false);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable reaches the caller
        // untouched. Because T is inferred as RuntimeException at the call site, the compiler asks
        // for no throws clause. The RuntimeException return type lets callers write throw
        // rethrow(...), which marks the branch as ending.
        throw (T) thrown;
    }
}
