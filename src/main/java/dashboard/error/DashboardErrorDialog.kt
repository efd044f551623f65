/*
 * Full-screen dialog that shows a dashboard error as one image taken from the card action's
 * overlay data. The arguments supply the DashboardErrorData and an error code. onCreate dismisses
 * the dialog when the data is missing or the card action is not an overlay. Tapping the image
 * passes the overlay deep link to DeepLinkHandler when the attached context is a FragmentFactory.
 * After that, code -44001 calls the context's RetryListener instead of dismissing. onStart makes
 * the window fill the screen and makes the dialog cancelable only when the overlay allows it.
 */
package dashboard.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.deeplink.DeepLinkHandler
import app.dialog.CommonDialogFragment
import app.navigation.FragmentFactory
import com.bumptech.glide.Glide
import click.ClickableItem
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pk.com.onic.R
import com.bumptech.glide.request.RequestOptions

/**
 * Dialog for showing error from dashboard for some operation
 */
class DashboardErrorDialog : CommonDialogFragment() {

    private var errorData: DashboardErrorData? = null
    private var actionHandler: FragmentFactory? = null
    private var retryListener: RetryListener? = null
    /**
     * This is set from the code argument, which defaults to 0. The value -44001 turns a tap into a
     * retry.
     */
    private var code: Int? = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both handlers come from the attaching context. If it implements neither, a tap neither
        // handles the deep link nor retries.
        if (context is FragmentFactory) {
            actionHandler = context
        }
        if (context is RetryListener) {
            retryListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        errorData = arguments?.getParcelable("dialog_data_key")
        code = arguments?.getInt("code",0)

        // Dismissing here does not stop the rest of onCreate. errorData stays null, and later
        // reads go through safe calls.
        errorData ?: run {
            dismissAllowingStateLoss()
        }

        val type = errorData?.cardAction?.type
        if (type != CardAction.Type.OVERLAY) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_error_dashboard_layout, container, false)

        val overlayImageView: ImageView = view.findViewById(R.id.dialog_error_dashboard_image)

        Glide.with(this)
            .load(errorData?.cardAction?.overlayData?.imageUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(overlayImageView)

        overlayImageView.setOnClickListener(object : ClickableItem() {
            override fun onSingleClick(v: View?) {
                val actionHandler = actionHandler
                // This is null when there is no FragmentFactory, which counts as not dismissible.
                val isDialogDismissible: Boolean? =
                    actionHandler?.let {
                        DeepLinkHandler.handle(it,
                            errorData?.cardAction?.overlayData?.deepLink,
                            errorData?.title,
                            null)
                    }
                if(code == -44001){
                    retryListener?.onRetry()
                } else if (isDialogDismissible == true) {
                    dismissAllowingStateLoss()
                }

            }
        })

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let { dialog ->
            val overlay = errorData?.cardAction?.overlayData
            // A missing overlay or a null dismissible value makes the dialog non-cancelable.
            dialog.setCancelable(overlay?.dismissible ?: false)

            dialog.window?.let { window ->
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setLayout(width, height)
            }
        }
    }

    interface RetryListener {
        fun onRetry()
    }
}
