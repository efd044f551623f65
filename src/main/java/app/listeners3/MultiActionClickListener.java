/*
 * Click handler shared by many screens, where each classId fixes the type target is cast to and
 * the action taken. Actions include back navigation, toggling an instant charges breakdown,
 * re-running a view model, dismissing dialogs and sheets, picking a support attachment, forwarding
 * to a purchase sheet and opening a TelsaDex dialog. Ids not matched by a case go to the default
 * branch, which treats target as an Activity. A mismatched id and target pair only surfaces as
 * ClassCastException when the view is clicked.
 */
package app.listeners3;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InstantChargesBaseBinding;

import app.telsadex.TelsaDexDialogFragment;

import app.adapters.DetailToggleListener;

import app.ui.UiUtils;

import app.ui.ViewAnimations;

import app.viewmodel.ActionViewModel;

import app.dialog2.CutOffTimeDialogFragment;

import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.alsabex.selfcare.v2.survey.rating.InAppRatingFeedBackBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    /**
     * The object comes first and the id second.
     */
    public MultiActionClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                ComponentActivity activity = (BillPDFViewActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                ViewDataBinding binding = (InstantChargesBaseBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Both views are looked up under the binding's root each click, so the layout must
                // contain these ids or the lookups return null.
                RecyclerView chargesList = (RecyclerView) binding.getRoot().findViewById(R.id.instant_charges_list);
                TextView showBreakdown = (TextView) binding.getRoot().findViewById(R.id.instant_show_breakdown);
                // DetailToggleListener is attached to the animation that toggleExpand returns and
                // is given both the list and the breakdown label.
                ViewAnimations.toggleExpand(chargesList).addListener(new DetailToggleListener(chargesList, showBreakdown));
                return;
            }
            case 2: {
                ComponentActivity activity = (CurrentBillPayDialog) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 3: {
                MVVMBaseFragmentV2 fragment = (MVVMBaseFragmentV2) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs the last action again, with both arguments at their defaults.
                fragment.getViewModel().execute(false, null);
                return;
            }
            case 4: {
                Fragment fragment = (SupportSearchFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The keyboard is hidden using the fragment's root view before navigating back.
                UiUtils.hideKeyboard(fragment.getView());
                ComponentActivity activity = fragment.getActivity();
                // Back is skipped when the fragment is detached and has no activity.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 5: {
                CutOffTimeDialogFragment dialog = (CutOffTimeDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // dismiss is skipped once the parent manager has saved its state, so no
                // dismissal runs at that point.
                if (!dialog.getParentFragmentManager().isStateSaved()) {
                    dialog.dismiss();
                }
                return;
            }
            case 6: {
                CategoriesFragment fragment = (CategoriesFragment) this.target;
                CategoriesFragment.Companion companion = CategoriesFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().onBackClicked();
                return;
            }
            case 7: {
                Fragment fragment = (SendEmailTicketFragment) this.target;
                int ignored = SendEmailTicketFragment.initMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // API 33 and later check READ_MEDIA_IMAGES, and earlier versions check
                // READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                        : "android.permission.READ_EXTERNAL_STORAGE";
                // The file picker only opens once read access is granted; otherwise access is requested
                boolean granted = false;
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) == 0) {
                    granted = true;
                } else {
                    // All three permissions are requested together under code 10000 on any
                    // version; this click then opens nothing, so the picker opens only on a later
                    // tap once access is granted.
                    ActivityCompat.requestPermissions(fragment.requireActivity(),
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}, 10000);
                }
                if (granted) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("*/*");
                    fragment.startActivityForResult(intent, 1151);
                }
                return;
            }
            case 9:
                // Delegates to the sheet together with the clicked view.
                ProductPurchaseBottomSheetDialog.onSetupViewClick((ProductPurchaseBottomSheetDialog) this.target, view);
                return;
            case 10: {
                BottomSheetDialogFragment sheet = (InAppRatingFeedBackBottomSheet) this.target;
                InAppRatingFeedBackBottomSheet.Companion companion = InAppRatingFeedBackBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // target must also be a FragmentActivity, or this cast fails.
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity as FragmentActi\u2026y).supportFragmentManager");
                // A new dialog is built on each click and shown under the tag TelsaDexDialog.
                new TelsaDexDialogFragment().show(supportFragmentManager, "TelsaDexDialog");
                return;
            }
        }
    }
}
