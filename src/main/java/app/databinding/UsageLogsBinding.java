/*
 * Abstract data-binding base for the usage logs screen. It holds the main button, the progress
 * bar, the subtitle texts, the period labels and icons, and the usage type spinner and label, all
 * supplied by a concrete binding through the constructor. bind returns the binding already
 * attached to a view, or else creates one for the fragment_usage_logs layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class UsageLogsBinding extends ViewDataBinding {
    public static final int VIEW_INDEX;

    public final Button button;
    public final ProgressBar progressBar;
    public final TextView subtitleNoteText;
    public final TextView subtitleText;
    public final TextView periodEndLabel;
    public final ImageView periodFromIcon;
    public final TextView periodFromText;
    public final TextView periodLabel;
    public final ImageView periodToIcon;
    public final Spinner usageTypeSpinner;
    public final TextView usageTypeLabel;

    static {
        VIEW_INDEX = 0;
    }

    /**
     * Parameters are matched by position and most are TextViews, so this order must match
     * UsageLogsBindingImpl's argument list exactly. For example, slot 11 (usage_period_from_date)
     * arrives as periodFromText, and slot 12 (usage_period_from) arrives as the periodFromIcon
     * image.
     */
    public UsageLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button button,
                               Barrier dateBarrier,
                               ProgressBar progressBar,
                               TextView subtitleNoteText,
                               TextView subtitleText,
                               TextView periodEndLabel,
                               ImageView periodFromIcon,
                               TextView periodFromText,
                               TextView periodLabel,
                               TextView periodStartLabel,
                               ImageView periodToIcon,
                               TextView toTitle,
                               Spinner usageTypeSpinner,
                               TextView usageTypeLabel,
                               View underline, View underline1 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.subtitleNoteText = subtitleNoteText;
        this.subtitleText = subtitleText;
        this.periodEndLabel = periodEndLabel;
        this.periodFromIcon = periodFromIcon;
        this.periodFromText = periodFromText;
        this.periodLabel = periodLabel;
        this.periodToIcon = periodToIcon;
        this.usageTypeSpinner = usageTypeSpinner;
        this.usageTypeLabel = usageTypeLabel;
    }

    public static UsageLogsBinding bind(View view) {
        // A stub that inflated the layout has bound it already (and cleared its tag): that binding is the one.
        ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(view);
        // If the view already carries a binding of another class, the cast throws
        // ClassCastException. Otherwise a new binding is made with no binding component.
        return bound != null ? (UsageLogsBinding) bound : (UsageLogsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_usage_logs);
    }
}
