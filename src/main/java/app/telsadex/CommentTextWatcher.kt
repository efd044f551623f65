/*
 * Decides whether the rating dialog's send button is enabled each time the comment text changes.
 */
package app.telsadex

import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher(val fragment: TelsaDexDialogFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Here count is the length of the text inserted by this one edit, not the field's total
        // length. A deletion therefore gives 0 and disables send unless a rating is selected.
        fragment.sendBtnView.isEnabled = count > 0 || fragment.isGoodSelected() || fragment.badBtnView.isSelected
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
