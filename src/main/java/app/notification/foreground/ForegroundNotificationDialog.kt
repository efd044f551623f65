/*
 * Shows a foreground notification in a dialog. It inflates a fixed layout, fills the title and
 * message from a ForegroundNotification parcelable in its arguments, and wires both buttons.
 * onStart sizes the window to 90% of the screen width once the dialog exists. The notification's
 * type string picks the button setup, and a loyalty points update shows an animation and hides the
 * negative button. Host listeners come from the context in onAttach and from the activity in
 * onViewCreated.
 */
package app.notification.foreground

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.adapters.ClickHandler
import app.api.action.ActionListener
import app.dialog.CommonDialogFragment
import app.navigation.FragmentFactory
import app.quilt.tiles.HelpItemClickListener
import com.airbnb.lottie.LottieAnimationView
import com.alsabex.api.model.account.NotificationType
import com.alsabex.localization.getString
import config2.ForegroundNotification
import pk.com.onic.R

class ForegroundNotificationDialog : CommonDialogFragment() {

    /**
     * These view fields are assigned only in onViewCreated, so reading any of them earlier throws.
     */
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var positiveButton: Button
    lateinit var negativeButton: Button
    lateinit var animationView: LottieAnimationView
    /**
     * Stays null when the host activity does not implement ActionListener, because as? yields null
     * instead of throwing.
     */
    var activityListener: ActionListener? = null
    var contextListener: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the attaching context implements FragmentFactory, otherwise null.
        contextListener = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_foreground_notification, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // On a screen 1080 pixels wide the width is 1080 * 0.9 = 972 pixels, and the height
            // follows the content.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.9f).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.apply {
                setLayout(width, height)
                // Clears the default window background so that only the inflated layout is drawn.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityListener = requireActivity() as? ActionListener

        titleView = view.findViewById(R.id.title)
        messageView = view.findViewById(R.id.message)
        positiveButton = view.findViewById(R.id.positiveBtn)
        negativeButton = view.findViewById(R.id.negativeBtn)
        animationView = view.findViewById(R.id.animationView)

        arguments?.apply {
            // With no arguments or no parcelable under this key, the views keep their layout
            // defaults and neither button gets a listener.
            getParcelable<ForegroundNotification>("ForegroundNotification")?.apply {
                titleView.text = title
                messageView.text = message
                // The link is handed to the positive button's click handler together with the
                // type.
                val bundle = link
                // Maps the raw type string to a NotificationType
                val notificationType: NotificationType = NotificationType.values().firstOrNull { it.name == mimeType } ?: NotificationType.text
                if (notificationType.name.equals("update_loyalty_points", ignoreCase = true)) {
                    animationView.visibility = View.VISIBLE
                    // The label is looked up through the localization getString by the key
                    // btn_awesome.
                    positiveButton.text = getString("btn_awesome")
                    negativeButton.visibility = View.GONE
                }
                positiveButton.setOnClickListener(
                    HelpItemClickListener(
                        notificationType,
                        bundle,
                        this@ForegroundNotificationDialog,
                        2
                    )
                )

                // The negative button gets a ClickHandler bound to this dialog.
                negativeButton.setOnClickListener(ClickHandler(this@ForegroundNotificationDialog, 6))
            }
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
