/*
 * Runs a full-screen, undimmed dialog that walks the user through onboarding guides one at a time.
 * The guide list arrives through the fragment arguments in onCreate, and onViewCreated shows the
 * first guide whose isShown flag is false. For each guide, showGuides moves the TooltipOverlayView
 * hole to the guide's position, fills in the title, message and button text, aligns them, and then
 * marks the guide shown. The button calls showGuides again, so each tap moves on to the next
 * unshown guide. When none remain, the listener is told onFinished and the dialog closes.
 */
package com.alsabex.selfcare.v2.main.onboarding.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment.OnboardingListener
import com.alsabex.selfcare.v2.main.onboarding.model.data.Aligment
import app.dialog.BaseDialogFragment
import logging.Logger
import onboarding.OnboardingPage
import pk.com.onic.R
import utils.dpToPx

class OnboardingGuidesDialog : BaseDialogFragment() {

    /**
     * Each lookup runs once, on first access. If one is read before the fragment has a view, null
     * is cached for good, so these are first touched from showGuides, which onViewCreated calls
     * once the view exists.
     */
    private val holderView: ViewGroup? by lazy {
        view?.findViewById(R.id.onboardingGuideHolder)
    }
    private val titleView: TextView? by lazy {
        view?.findViewById(R.id.tvTitle)
    }
    private val messageView: TextView? by lazy {
        view?.findViewById(R.id.tvMessage)
    }
    private val nextButtonView: Button? by lazy {
        view?.findViewById(R.id.btnAction)
    }
    private val tooltipOverlayView : TooltipOverlayView? by lazy { view?.findViewById(R.id.overlayWithMaskImageView) }

    /**
     * Filled from the arguments in onCreate. The next button always re-reads this list, not the
     * list passed to the current showGuides call.
     */
    val guides: ArrayList<OnboardingPage> = ArrayList()

    var listener: OnboardingListener? = null

    override fun configureWindow(window: Window) {
        window.setBackgroundDrawable(null)
    }
    fun showGuides(guides: ArrayList<OnboardingPage>) {
        //display next guide
        ArrayList<OnboardingPage>().apply {
            guides.forEach { onboardingGuide ->
                if (!onboardingGuide.isShown)
                    add(onboardingGuide)
            }
        }.let {
            // With nothing left to show, onFinished and the dismissal are posted to run 200 ms
            // later instead of at once.
            if (it.isEmpty()) {
                Handler().postDelayed({
                    listener?.onFinished()
                    dismissAllowingStateLoss()
                }, 200)
                return
            }
            //get next guide from list
            val onboardingGuide = it.first()
            // Only the horizontal centre animates; centre Y and radius jump straight to the new
            // guide's values.
            tooltipOverlayView?.animateTooltip(onboardingGuide.centerX, onboardingGuide.centerY, onboardingGuide.radius)
            onboardingGuide.guide.let { onboardingGuide ->
                //set texts
                titleView?.text = getString(onboardingGuide.titleRes)
                messageView?.text = getString(onboardingGuide.msgRes)
                nextButtonView?.text = getString(onboardingGuide.btnTextRes)
                nextButtonView?.setOnClickListener { showGuides(this@OnboardingGuidesDialog.guides) }
                //align views
                when (onboardingGuide.alignment) {
                    Aligment.LEFT -> {
                        animateTexts(Gravity.START, titleView, messageView)
                        alignContainer(Aligment.LEFT, holderView, onboardingGuide.xOffset)
                    }
                    Aligment.CENTER -> {
                        animateTexts(Gravity.CENTER, titleView, messageView)
                        alignButton(Gravity.CENTER, nextButtonView)
                        alignContainer(Aligment.LEFT, holderView, onboardingGuide.xOffset)
                    }
                    Aligment.RIGHT -> {
                        animateTexts(Gravity.END, titleView, messageView)
                        alignButton(Gravity.END, nextButtonView)
                        alignContainer(Aligment.RIGHT, holderView, onboardingGuide.xOffset)
                    }
                    else -> { // do nothing
                    }
                }
            }
            //mark as done
            onboardingGuide.isShown = true
        }
    }

    /**
     * Hides the button, changes its gravity inside a LinearLayout parent, then fades it back in
     * over 1200 ms.
     */
    private fun alignButton(gravity: Int, button: View?) {
        button?.let { button ->
            //set invisible
            button.alpha = 0.0f
            //align button
            button.layoutParams = ((button.layoutParams as? LinearLayout.LayoutParams)?.apply { this.gravity = gravity })
            //make visible
            button.animate().setDuration(1200).alpha(1.0f)
        }

    }

    /**
     * xOffset goes through dpToPx before it becomes a start margin for LEFT or an end margin for
     * RIGHT. A null view leaves the layout untouched, and margins set by earlier guides are not
     * reset.
     */
    private fun alignContainer(alignment: Aligment, view: ViewGroup?, xOffset: Int) {
        if (view == null)
            return
        //align container
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            when (alignment) {
                Aligment.LEFT -> {
                    marginStart = dpToPx(view.context, xOffset)
                }
                Aligment.RIGHT -> {
                    marginEnd = dpToPx(view.context, xOffset)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Each text view is made transparent, given the new gravity, and then faded to full opacity
     * over 1200 ms, so the text reappears already realigned.
     */
    private fun animateTexts(alignment: Int, vararg views: TextView?) {
        //set invisible
        views.forEach {
            it?.alpha = 0.0f
            it?.gravity = alignment
            it?.animate()?.setDuration(1200)?.alpha(1.0f)
        }
    }

    /**
     * Reports onFinished before closing whenever dismiss() is called, including the empty-list
     * case in onCreate.
     */
    override fun dismiss() {
        listener?.onFinished()
        super.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnboardingListener leaves listener null, and the finish
        // callbacks then do nothing.
        listener = context as? OnboardingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //extract onboarding guides
        arguments?.getParcelableArrayList<OnboardingPage>("guides_list_key")?.let {
            this.guides.addAll(it)
        }
        // With no guides, the dialog closes during onCreate. listener is already set at this point
        // because onAttach runs first.
        if (guides.isEmpty()) {
            Logger.e("Onboarding guide list is empty")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        //remove the dim behind the dialog
        dialog?.window?.setDimAmount(0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //show the guides
        showGuides(guides)
    }

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutId() = R.layout.fragment_dialog_onboarding_home

    companion object {
        private const val DEFAULT_INT = 0
    }
}
