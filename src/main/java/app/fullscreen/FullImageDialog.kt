/*
 * Shows a banner image in a dialog 95% of the screen wide; tapping the image dismisses the dialog
 * and dispatches the banner's action. onCreateView reads the banner from the arguments under
 * x-result, onActivityCreated hides the progress layout, wires the close button and loads the
 * image with Glide, and onStart sizes the window. actionListener is taken from the host context in
 * onAttach and stays null if the host is not an ActionListener.
 */
package app.fullscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import app.api.action.ActionListener
import app.dialog.CommonDialogFragment
import com.alsabex.api.model.common.Action
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pk.com.onic.R

class FullImageDialog : CommonDialogFragment() {

    var fullScreenBanner: Action.FullScreenBanner? = null
    var actionListener: ActionListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early when the fragment has no dialog, so none of the views below are wired.
        val dialog = dialog ?: return
        val rlProgress: RelativeLayout = dialog.findViewById(R.id.progress_layout)
        rlProgress.visibility = View.GONE
        dialog.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dialog.cancel()
        }
        val notificationImage: ImageView = dialog.findViewById(R.id.notification_image)
        // The shared image options are created once and reused
        if (sharedOptions == null) {
            // autoClone makes the stored options copy themselves when diskCacheStrategy is applied
            // below, so each load leaves the shared instance unchanged.
            sharedOptions = RequestOptions().fitCenter().autoClone()
        }
        Glide.with(notificationImage).load(fullScreenBanner?.imageUrl)
            .apply(sharedOptions!!.diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(notificationImage)
        notificationImage.setOnClickListener {
            // The dialog is dismissed before dispatching; the dispatched action is null when the
            // banner or its clickableAction is missing.
            dismissAllowingStateLoss()
            actionListener?.dispatch(fullScreenBanner?.clickableAction)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a host that is not an ActionListener, a tap on the image only dismisses the dialog.
        actionListener = context as? ActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.full_image_dialog_layout,
            container,
            false
        )
        view?.also {
            this.fullScreenBanner = arguments?.getSerializable(
                "x-result"
            ) as Action.FullScreenBanner?
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // E.g. a screen 1080 pixels wide gives a dialog 1026 pixels wide.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.95f).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            val window = dialog.window
            window?.let {
                it.setLayout(width, height)
                // A transparent window background leaves only the inflated layout drawn.
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    companion object {
        /** The image options every banner shares; made on first use. */
        private var sharedOptions: RequestOptions? = null
    }
}
