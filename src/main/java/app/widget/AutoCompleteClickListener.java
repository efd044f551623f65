/*
 * Opens the auto-complete field's suggestion dropdown on click, so the list appears without
 * typing. The ServerOption passed to the constructor is not kept.
 */
package app.widget;

import android.view.View;

import com.alsabex.selfcare.ui.widget.InstantAutoComplete;
import com.alsabex.selfcare.ui.widget.ServerOption;

public class AutoCompleteClickListener implements View.OnClickListener {

    public final InstantAutoComplete autoComplete;

    public AutoCompleteClickListener(ServerOption serverOption, InstantAutoComplete autoComplete) {
        this.autoComplete = autoComplete;
    }

    @Override
    public void onClick(View v) {
        this.autoComplete.showDropDown();
    }

}
