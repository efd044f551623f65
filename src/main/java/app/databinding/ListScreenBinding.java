/*
 * Abstract data-binding base for the usage logs confirmation screen. It holds a button, a progress
 * bar, a list, several text views and the included toolbar binding, plus a fragment value that
 * subclasses set through setOnFragment. bind returns the binding already attached to a view, or
 * else creates one for the fragment_usage_logs_confirmation layout.
 */
package app.databinding;

import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment;
import pk.com.onic.R;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int VIEW_INDEX;
    public final Button button;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView headerText;
    public final TextView emptyText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    /**
     * The same RecyclerView as recyclerView, so both names reach one view.
     */
    public final RecyclerView recycleviewUsage;
    /**
     * The same TextView as footerText, under a second name.
     */
    public final TextView textViewNoRecords;
    /**
     * The backing value for getOnFragment, which subclasses set through setOnFragment.
     */
    protected UsageLogsConfirmationFragment mOnFragment;

    /**
     * Arguments are matched by position, and nine of them are TextViews, so callers must keep this
     * exact order or views silently swap.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                Button button,
                                ProgressBar progressBar,
                                RecyclerView recyclerView,
                                TextView textView1,
                                TextView headerText,
                                TextView textView2,
                                TextView emptyText,
                                TextView titleText,
                                TextView textView3,
                                TextView subtitleText,
                                TextView textView4,
                                TextView footerText,
                                ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.recycleviewUsage = recyclerView;
        this.textViewNoRecords = footerText;
        this.toolbarBinding = toolbarBinding;
    }

    static {
        VIEW_INDEX = 0;
    }
    /**
     * Declared after the static block, but as a blank final it is still assigned exactly once in
     * the constructor.
     */
    public final ToolbarBinding toolbarBinding;

    public abstract void setOnFragment(UsageLogsConfirmationFragment onFragment);

    public UsageLogsConfirmationFragment getOnFragment() {
        return mOnFragment;
    }

    public static ListScreenBinding bind(View view) {
        // A stub that inflated the layout has bound it already (and cleared its tag): that binding is the one.
        ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(view);
        // If the view already carries a binding of another class, the cast throws
        // ClassCastException. Otherwise ViewDataBinding.bind creates the binding with no binding
        // component.
        return bound != null ? (ListScreenBinding) bound : (ListScreenBinding) ViewDataBinding.bind(null, view, R.layout.fragment_usage_logs_confirmation);
    }
}
