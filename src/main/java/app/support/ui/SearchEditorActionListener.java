/*
 * Handles editor actions from the support search field. On every action it reports the current
 * query to HelpTracker, whatever the action id. It consumes the event and hides the keyboard only
 * for the search action. For other actions it returns false, so the field's default handling still
 * runs.
 */
package app.support.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.UiUtils;

import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;

import help.HelpTracker;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SupportSearchFragment searchFragment;
    public final EditText searchField;

    public SearchEditorActionListener(SupportSearchFragment searchFragment, EditText searchField) {
        this.searchFragment = searchFragment;
        this.searchField = searchField;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Editable text = searchField.getText();
        String query;
        // A null Editable is reported as an empty query.
        if (text == null || (query = text.toString()) == null) {
            query = "";
        }
        ((HelpTracker) searchFragment.helpTracker.getValue()).onSearchSubmitted(query);
        // Returning false lets the platform go on with its own handling of actions that are not
        // search actions.
        boolean handled = false;
        // 3 is the IME "search" action
        if (actionId == 3) {
            UiUtils.hideKeyboard(searchFragment.getView());
            handled = true;
        }
        return handled;
    }
}
