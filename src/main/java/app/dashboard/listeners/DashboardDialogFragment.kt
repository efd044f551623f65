/*
 * Shows a bottom sheet dialog whose title, image, message and two buttons come from
 * DialogArguments. newInstance runs the caller's configuration block and packs the values into the
 * fragment arguments under fixed keys, and onViewCreated reads the same keys back to fill or hide
 * each view. The positive button hands its Action to the host's ActionListener, which is picked up
 * in onAttach, while the dismiss and negative buttons collapse the sheet through DashboardUtils.
 * onStart pins the window to the bottom and sizes it to the measured content.
 */
package app.dashboard.listeners

import android.app.Dialog
import android.os.Bundle
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.action.ActionListener
import app.dialog.BaseBottomSheetFragment
import com.bumptech.glide.Glide
import com.alsabex.api.model.common.Action
import com.alsabex.localization.localize
import com.google.android.material.bottomsheet.BottomSheetDialog
import pk.com.onic.R

class DashboardDialogFragment : BaseBottomSheetFragment() {

    var listener: ActionListener? = null
    /**
     * Public so that code outside this class can set it; each collapse call passes it on as it
     * stands, null included.
     */
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Example: newInstance { title = "t"; positiveLabel = "OK" } yields a sheet with only a
         * title and a positive button.
         */
        fun newInstance(config: DialogArguments.() -> Unit): DashboardDialogFragment =
            DashboardDialogFragment().apply {
                arguments = DialogArguments().apply(config).toBundle()
            }

        /**
         * These keys must match the ones read in onViewCreated exactly, including the hyphen in
         * "x-msg"; null fields are stored as null, which later hides the matching view.
         */
        private fun DialogArguments.toBundle(): Bundle =
            Bundle().apply {
                putString("x_title", title)
                putString("x_img", imageUrl)
                putString("x-msg", message)
                putString("x_pos_btn", positiveLabel)
                putSerializable("x_pos_action", positiveAction)
                putString("x_neg_btn", negativeLabel)
                putSerializable("x_neg_action", negativeAction)
                putBundle("x_bundle", extras)
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dashboard_dialog_fragment, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement ActionListener.
        listener = context as? ActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(DialogShowListener(this@DashboardDialogFragment)) }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: TextView = view.findViewById(R.id.tvTitle)
        arguments?.getString("x_title")?.let {
            title.text = it.localize()
            title.visibility = View.VISIBLE
        } ?: run { title.visibility = View.GONE }

        val image: ImageView = view.findViewById(R.id.ivImage)
        // A missing image leaves the view INVISIBLE rather than GONE, so it keeps its space.
        arguments?.getString("x_img")?.let {
            Glide.with(this).load(it).into(image)
            image.visibility = View.VISIBLE
        } ?: run { image.visibility = View.INVISIBLE }

        val subtitle: TextView = view.findViewById(R.id.tvSubtitle)
        arguments?.getString("x-msg")?.let {
            subtitle.text = it.localize()
            subtitle.visibility = View.VISIBLE
        } ?: run { subtitle.visibility = View.GONE }


        val dismissBtn: ImageView = view.findViewById(R.id.dismiss_btn)
        dismissBtn.setOnClickListener {
        DashboardUtils.collapseBottomSheet(requireView(), bottomSheetDialog,context)
              }
        this.view?.findViewById<Button>(R.id.btnPositive)?.apply {
            arguments?.getString("x_pos_btn")?.let {
                text = it.localize()
                // With a stored Action and an attached listener, the action is dispatched with the
                // extras bundle; with no action, or with no listener so that the let yields null,
                // the sheet collapses instead.
                setOnClickListener {
                    (arguments?.getSerializable("x_pos_action") as? Action)?.let {
                        listener?.dispatch(it, arguments?.getBundle("x_bundle"))
                    } ?: run {
                        DashboardUtils.collapseBottomSheet(requireView(),bottomSheetDialog,context)
                    }
                }
                visibility = View.VISIBLE
            } ?: run { visibility = View.GONE }
        }
        this.view?.findViewById<Button>(R.id.btnNegative)?.apply {
            arguments?.getString("x_neg_btn")?.let {
                text = it.localize()
                setOnClickListener {
                    DashboardUtils.collapseBottomSheet(requireView(),bottomSheetDialog,context)
                }
                visibility = View.VISIBLE
            } ?: run { visibility = View.GONE }

        }
    }

    /**
     * Measures layoutContainer at exactly the screen width with unbounded height and adds 100 px,
     * e.g. 500 px of content gives 600; the view must already exist.
     */
    fun measureContentHeight(): Int {
        val layout = view?.findViewById<LinearLayout>(R.id.layoutContainer)
        layout!!.measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    return layout.measuredHeight+100
    }
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val lp = WindowManager.LayoutParams()
            // Copies the current window attributes so that only the gravity changes before they
            // are set back.
            lp.copyFrom(it.window!!.attributes)
            lp.gravity = Gravity.BOTTOM
            it.window?.apply {
                attributes = lp
                setBackgroundDrawableResource(R.drawable.boost_bottom_sheet_dialog)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, measureContentHeight())

            }
        }
    }
}
