/*
 * View-binding holder for the bottom_sheet_product_purchase sheet. inflate inflates the sheet,
 * optionally attaches it, finds every constructor view by id and passes them in declared order.
 * The constructor keeps most of those views and then finds a further set of views itself by
 * looking up ids under rootView. Views therefore reach fields two ways, as arguments or by lookup
 * inside the constructor. Any caller of the constructor must pass a rootView whose tree already
 * holds those extra ids. The one nested binding, exploreDeal, is built with
 * ExploreDealBinding.bind rather than passed as a raw view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExploreDealBinding;

import com.alsabex.selfcare.v2.widgets.DurationView;
import com.alsabex.selfcare.v2.widgets.LoadingButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.binding.RequiredViews;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import pk.com.onic.R;

/**
 * View holder for the schedule form with a CoordinatorLayout root. The constructor receives more
 * views than it keeps. Both Barriers, noteCard, messageSlotsLoading, messageSlotsPlaceholder,
 * actionLayout and reminderCard are dropped. Only the remaining parameters get
 * fields. Callers still have to supply every argument in the declared order, because several
 * neighbouring parameters share a type. Swapping two TextViews or two LoadingButtons would compile
 * without error and bind the wrong view. The same holds for the three RecyclerViews, the groups
 * and the label and value pairs.
 */
public final class ScheduleFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Besides being what getRoot returns, this is the view every lookup in the constructor searches
   * from.
   */
  public final CoordinatorLayout rootView;

  public final LoadingButton submitButton;

  public final LoadingButton cancelButton;

  public final MaterialButton saveButton;

  public final TextView titleText;

  /**
   * startToggle and endToggle are adjacent ToggleButtons. startGroup/endGroup and
   * startIcon/endIcon follow the same start-then-end order in the constructor.
   */
  public final ToggleButton startToggle;

  public final ToggleButton endToggle;

  public final LinearLayoutCompat optionsLayout;

  public final ChipGroup dayChips;

  public final CheckBox repeatCheckBox;

  /**
   * timeCard and detailCard are kept as MaterialCardView fields. noteCard and reminderCard share
   * that type as constructor arguments but are not stored, so they can only be reached through
   * rootView.
   */
  public final MaterialCardView timeCard;

  public final TextView timeLabel;

  /**
   * startDuration and endDuration arrive as constructor arguments. They are separate from
   * durationView and durationViewFooter, which the constructor looks up by id itself.
   */
  public final DurationView startDuration;

  public final DurationView endDuration;

  public final EditText noteInput;

  /**
   * A nested ExploreDealBinding, not a View. inflate builds it by binding the view found under
   * R.id.exploreDeal, so that layout's own views are reached through this object.
   */
  public final ExploreDealBinding exploreDeal;

  public final AppCompatImageView startIcon;

  public final AppCompatImageView endIcon;

  public final AppCompatImageView addIcon;

  public final LinearLayout dateLayout;

  public final ConstraintLayout scheduleLayout;

  public final Group startGroup;

  public final Group endGroup;

  public final Group repeatGroup;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  public final MaterialCardView detailCard;

  public final ProgressBar progressBar;

  public final RecyclerView dayRecycler;

  public final RecyclerView slotRecycler;

  public final RecyclerView reminderRecycler;

  public final LinearLayout bottomLayout;

  public final NestedScrollView scrollView;

  public final LinearLayout contentLayout;

  public final SwitchMaterial enableSwitch;

  public final TextView enableText;

  public final CardView summaryCard;

  /**
   * The label and value TextViews come in adjacent start, end, repeat and reminder pairs, plus
   * summaryText with summaryValue. noteLabel pairs with noteHint instead.
   */
  public final TextView startLabel;

  public final TextView startValue;

  public final TextView endLabel;

  public final TextView endValue;

  public final TextView repeatLabel;

  public final TextView repeatValue;

  public final TextView noteLabel;

  public final TextView noteHint;

  public final TextView reminderLabel;

  public final TextView reminderValue;

  public final TextView summaryText;

  public final TextView summaryValue;

  public final TextView hintText;

  public final TextView helperText;

  public final TextView errorText;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView timeText;

  // The product sheet's own views, looked up from the root.
  public final LinearLayout headerContainer;

  /**
   * Unlike the fields around it, contentContainer comes from a constructor argument, passed
   * between bottomLayout and scrollView, and is not looked up by id.
   */
  public final ConstraintLayout contentContainer;

  public final TextView validityText;

  public final TextView benefitsText;

  public final LinearLayout layoutPriceSummary;

  public final TextView tvOriginalPrice;

  public final TextView tvCurrency;

  public final TextView tvPrice;

  /**
   * The promo views (field, edit text, apply button, error text and chip group) are each looked up
   * from rootView on their own, not from within groupPromo.
   */
  public final LinearLayout groupPromo;

  public final TextInputLayout promoCodeField;

  public final TextInputEditText etPromoCode;

  public final MaterialButton btnApplyPromo;

  public final TextView tvPromoError;

  public final ChipGroup chipGroupPromoCodes;

  public final TextView promoText;

  public final ImageView chevronIcon;

  public final LinearLayout layoutPaymentMethod;

  public final TextView tvPaymentMethod;

  /**
   * A fourth RecyclerView, filled by lookup in the constructor, so it is not among the
   * RecyclerView arguments.
   */
  public final RecyclerView paymentRecycler;

  public final LinearLayout ll3dSecureCheck;

  public final CheckBox cb3dSecureCheck;

  public final CheckBox cbPaymentConsent;

  public final TextView tvPaymentConsent;

  public final CheckBox autoRenewCheckBox;

  public final DurationView durationView;

  public final DurationView durationViewFooter;

  /**
   * A second ProgressBar beside progressBar. The two come from different ids and arrive by
   * different routes: this one by lookup, progressBar as an argument.
   */
  public final ProgressBar loadingView;

  public final MaterialButton purchaseButton;

  /**
   * The assignments follow parameter order, and the id lookups run after them. rootView must
   * already hold the fully inflated sheet when the constructor is called.
   */
  public ScheduleFormBinding(CoordinatorLayout rootView,
      Barrier startBarrier, Barrier endBarrier,
      LoadingButton submitButton, LoadingButton cancelButton,
      MaterialButton saveButton, TextView titleText,
      ToggleButton startToggle, ToggleButton endToggle,
      LinearLayoutCompat optionsLayout, ChipGroup dayChips,
      CheckBox repeatCheckBox, MaterialCardView timeCard,
      TextView timeLabel, DurationView startDuration,
      DurationView endDuration, MaterialCardView noteCard,
      EditText noteInput, ExploreDealBinding exploreDeal,
      LinearLayout messageSlotsLoading, AppCompatImageView startIcon,
      ImageView messageSlotsPlaceholder, AppCompatImageView endIcon,
      AppCompatImageView addIcon, LinearLayout dateLayout,
      ConstraintLayout scheduleLayout, Group startGroup,
      Group endGroup, Group repeatGroup, LinearLayout footerLayout,
      TextView footerText, LinearLayout actionLayout,
      MaterialCardView detailCard, ProgressBar progressBar,
      MaterialCardView reminderCard, RecyclerView dayRecycler,
      RecyclerView slotRecycler, RecyclerView reminderRecycler,
      LinearLayout bottomLayout, ConstraintLayout contentContainer,
      NestedScrollView scrollView, LinearLayout contentLayout,
      SwitchMaterial enableSwitch, TextView enableText,
      CardView summaryCard, TextView startLabel,
      TextView startValue, TextView endLabel, TextView endValue,
      TextView repeatLabel, TextView repeatValue, TextView noteLabel,
      TextView noteHint, TextView reminderLabel,
      TextView reminderValue, TextView summaryText,
      TextView summaryValue, TextView hintText, TextView helperText,
      TextView errorText, TextView statusText, TextView dateText,
      TextView timeText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.startToggle = startToggle;
    this.endToggle = endToggle;
    this.optionsLayout = optionsLayout;
    this.dayChips = dayChips;
    this.repeatCheckBox = repeatCheckBox;
    this.timeCard = timeCard;
    this.timeLabel = timeLabel;
    this.startDuration = startDuration;
    this.endDuration = endDuration;
    this.noteInput = noteInput;
    // Stored as the bound object, so callers reach the included layout's views as fields of
    // exploreDeal.
    this.exploreDeal = exploreDeal;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.addIcon = addIcon;
    this.dateLayout = dateLayout;
    this.scheduleLayout = scheduleLayout;
    this.startGroup = startGroup;
    this.endGroup = endGroup;
    this.repeatGroup = repeatGroup;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.detailCard = detailCard;
    this.progressBar = progressBar;
    this.dayRecycler = dayRecycler;
    this.slotRecycler = slotRecycler;
    this.reminderRecycler = reminderRecycler;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.enableSwitch = enableSwitch;
    this.enableText = enableText;
    this.summaryCard = summaryCard;
    this.startLabel = startLabel;
    this.startValue = startValue;
    this.endLabel = endLabel;
    this.endValue = endValue;
    this.repeatLabel = repeatLabel;
    this.repeatValue = repeatValue;
    this.noteLabel = noteLabel;
    this.noteHint = noteHint;
    this.reminderLabel = reminderLabel;
    this.reminderValue = reminderValue;
    this.summaryText = summaryText;
    this.summaryValue = summaryValue;
    this.hintText = hintText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    // From here on, fields are filled by looking up ids under rootView instead of from arguments.
    // inflate does not pass these views, and a caller of the constructor cannot supply substitutes
    // for them.
    this.headerContainer = RequiredViews.find(rootView, R.id.headerContainer);
    // The one argument assigned among the lookups.
    this.contentContainer = contentContainer;
    this.validityText = RequiredViews.find(rootView, R.id.validityText);
    this.benefitsText = RequiredViews.find(rootView, R.id.benefitsText);
    this.layoutPriceSummary = RequiredViews.find(rootView, R.id.layoutPriceSummary);
    this.tvOriginalPrice = RequiredViews.find(rootView, R.id.tvOriginalPrice);
    this.tvCurrency = RequiredViews.find(rootView, R.id.tvCurrency);
    this.tvPrice = RequiredViews.find(rootView, R.id.tvPrice);
    this.groupPromo = RequiredViews.find(rootView, R.id.groupPromo);
    this.promoCodeField = RequiredViews.find(rootView, R.id.promoCodeField);
    this.etPromoCode = RequiredViews.find(rootView, R.id.etPromoCode);
    this.btnApplyPromo = RequiredViews.find(rootView, R.id.btnApplyPromo);
    this.tvPromoError = RequiredViews.find(rootView, R.id.tvPromoError);
    this.chipGroupPromoCodes = RequiredViews.find(rootView, R.id.chipGroupPromoCodes);
    this.promoText = RequiredViews.find(rootView, R.id.promoText);
    this.chevronIcon = RequiredViews.find(rootView, R.id.chevronIcon);
    this.layoutPaymentMethod = RequiredViews.find(rootView, R.id.layoutPaymentMethod);
    this.tvPaymentMethod = RequiredViews.find(rootView, R.id.tvPaymentMethod);
    this.paymentRecycler = RequiredViews.find(rootView, R.id.paymentRecycler);
    this.ll3dSecureCheck = RequiredViews.find(rootView, R.id.ll3dSecureCheck);
    this.cb3dSecureCheck = RequiredViews.find(rootView, R.id.cb3dSecureCheck);
    this.cbPaymentConsent = RequiredViews.find(rootView, R.id.cbPaymentConsent);
    this.tvPaymentConsent = RequiredViews.find(rootView, R.id.tvPaymentConsent);
    this.autoRenewCheckBox = RequiredViews.find(rootView, R.id.autoRenewCheckBox);
    this.durationView = RequiredViews.find(rootView, R.id.durationView);
    this.durationViewFooter = RequiredViews.find(rootView, R.id.durationViewFooter);
    this.loadingView = RequiredViews.find(rootView, R.id.loadingView);
    this.purchaseButton = RequiredViews.find(rootView, R.id.purchaseButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ScheduleFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it.
    View rootView = inflater.inflate(R.layout.bottom_sheet_product_purchase, parent, false);
    // The add below does the attach, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The root is cast to CoordinatorLayout, then each id is found and passed in the constructor's
    // order. The two barriers come first, contentContainer is the 40th argument between
    // bottomLayout and scrollView, and timeText is last. Each found view is passed as its
    // parameter's declared type, so the view under each id has to be of that type.
    return new ScheduleFormBinding((CoordinatorLayout) rootView,
        RequiredViews.find(rootView, R.id.startBarrier),
        RequiredViews.find(rootView, R.id.endBarrier),
        RequiredViews.find(rootView, R.id.submitButton),
        RequiredViews.find(rootView, R.id.cancelButton),
        RequiredViews.find(rootView, R.id.saveButton),
        RequiredViews.find(rootView, R.id.titleText),
        RequiredViews.find(rootView, R.id.startToggle),
        RequiredViews.find(rootView, R.id.endToggle),
        RequiredViews.find(rootView, R.id.optionsLayout),
        RequiredViews.find(rootView, R.id.dayChips),
        RequiredViews.find(rootView, R.id.repeatCheckBox),
        RequiredViews.find(rootView, R.id.timeCard),
        RequiredViews.find(rootView, R.id.timeLabel),
        RequiredViews.find(rootView, R.id.startDuration),
        RequiredViews.find(rootView, R.id.endDuration),
        RequiredViews.find(rootView, R.id.noteCard),
        RequiredViews.find(rootView, R.id.noteInput),
        ExploreDealBinding.bind(RequiredViews.find(rootView, R.id.exploreDeal)),
        RequiredViews.find(rootView, R.id.messageSlotsLoading),
        RequiredViews.find(rootView, R.id.startIcon),
        RequiredViews.find(rootView, R.id.messageSlotsPlaceholder),
        RequiredViews.find(rootView, R.id.endIcon),
        RequiredViews.find(rootView, R.id.addIcon),
        RequiredViews.find(rootView, R.id.dateLayout),
        RequiredViews.find(rootView, R.id.scheduleLayout),
        RequiredViews.find(rootView, R.id.startGroup),
        RequiredViews.find(rootView, R.id.endGroup),
        RequiredViews.find(rootView, R.id.repeatGroup),
        RequiredViews.find(rootView, R.id.footerLayout),
        RequiredViews.find(rootView, R.id.footerText),
        RequiredViews.find(rootView, R.id.actionLayout),
        RequiredViews.find(rootView, R.id.detailCard),
        RequiredViews.find(rootView, R.id.progressBar),
        RequiredViews.find(rootView, R.id.reminderCard),
        RequiredViews.find(rootView, R.id.dayRecycler),
        RequiredViews.find(rootView, R.id.slotRecycler),
        RequiredViews.find(rootView, R.id.reminderRecycler),
        RequiredViews.find(rootView, R.id.bottomLayout),
        RequiredViews.find(rootView, R.id.contentContainer),
        RequiredViews.find(rootView, R.id.scrollView),
        RequiredViews.find(rootView, R.id.contentLayout),
        RequiredViews.find(rootView, R.id.enableSwitch),
        RequiredViews.find(rootView, R.id.enableText),
        RequiredViews.find(rootView, R.id.summaryCard),
        RequiredViews.find(rootView, R.id.startLabel),
        RequiredViews.find(rootView, R.id.startValue),
        RequiredViews.find(rootView, R.id.endLabel),
        RequiredViews.find(rootView, R.id.endValue),
        RequiredViews.find(rootView, R.id.repeatLabel),
        RequiredViews.find(rootView, R.id.repeatValue),
        RequiredViews.find(rootView, R.id.noteLabel),
        RequiredViews.find(rootView, R.id.noteHint),
        RequiredViews.find(rootView, R.id.reminderLabel),
        RequiredViews.find(rootView, R.id.reminderValue),
        RequiredViews.find(rootView, R.id.summaryText),
        RequiredViews.find(rootView, R.id.summaryValue),
        RequiredViews.find(rootView, R.id.hintText),
        RequiredViews.find(rootView, R.id.helperText),
        RequiredViews.find(rootView, R.id.errorText),
        RequiredViews.find(rootView, R.id.statusText),
        RequiredViews.find(rootView, R.id.dateText),
        RequiredViews.find(rootView, R.id.timeText));
  }
}
