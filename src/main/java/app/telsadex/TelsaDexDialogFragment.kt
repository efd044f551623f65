/*
 * Shows a rating dialog with close, good, bad, comment and send views, which are all bound in
 * onViewCreated. Good and bad deselect each other, and either one enables send. The comment
 * watcher re-evaluates send on every edit from the current rating state. Sending is handed to a
 * ClickDispatcher built from this fragment and 6.
 */
package app.telsadex

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dialog.BaseDialogFragment
import pk.com.onic.R
import app.onboarding.ClickDispatcher

class TelsaDexDialogFragment : BaseDialogFragment() {

    companion object {
        const val defaultStyle = 0
    }

    /**
     * These views are only assigned in onViewCreated. Reading them earlier, for example from the
     * watcher, throws UninitializedPropertyAccessException.
     */
    lateinit var closeBtnView: View
    lateinit var goodBtnView: TextView
    lateinit var badBtnView: View
    lateinit var commentImptView: EditText
    lateinit var sendBtnView: View

    /**
     * CommentTextWatcher reads this to keep send enabled after the comment is cleared.
     */
    fun isGoodSelected(): Boolean {
        return goodBtnView.isSelected
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeBtnView = view.findViewById(R.id.rating_chat_close_button)
        goodBtnView = view.findViewById(R.id.rating_chat_good_button)
        badBtnView = view.findViewById(R.id.rating_chat_bad_button)
        commentImptView = view.findViewById(R.id.rating_chat_comments_input)
        sendBtnView = view.findViewById(R.id.rating_chat_send_button)

        closeBtnView.setOnClickListener { dismiss() }
        goodBtnView.setOnClickListener {
            goodBtnView.isSelected = true
            badBtnView.isSelected = false
            sendBtnView.isEnabled = true
        }
        badBtnView.setOnClickListener {
            badBtnView.isSelected = true
            goodBtnView.isSelected = false
            sendBtnView.isEnabled = true
        }
        // The watcher is added after every view is bound, because it reads sendBtnView and
        // badBtnView.
        commentImptView.addTextChangedListener(CommentTextWatcher(this))
        // Sending passes the chosen rating and any comment to the chat, then dismisses the dialog.
        sendBtnView.setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun getLayoutId() = R.layout.dialog_rating_chat

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
}
