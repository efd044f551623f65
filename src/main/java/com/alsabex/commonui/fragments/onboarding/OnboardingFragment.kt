/*
 * Shows remote-configured intro slides in a full-width dialog with a ViewPager2, a page indicator,
 * and skip and back labels. Both labels and the adapter's item clicks route through handleAction,
 * which jumps to the end, dismisses, or dismisses and reports completion. The completion listener
 * is resolved in onAttach. The views, slides and adapter wiring are set up in onViewCreated, which
 * must run before handleAction touches vpContent or slides.
 */
package com.alsabex.commonui.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.analytics.OnboardingAnalytics
import app.dialog.CommonDialogFragment
import indicator.IndicatorItemDecoration as IndicatorStyle
import app.onboarding.IndicatorDataObserver
import app.onboarding.OnboardingAdapter
import app.onboarding.SkipPageCallback
import app.remoteconfig.AppIntroConfig
import app.remoteconfig.RemoteConfigProxy
import app.tutorial.TutorialSlide
import com.alsabex.fbrc.data.ButtonActions
import com.alsabex.localization.getString
import org.koin.android.ext.android.inject
import pk.com.onic.R
import remoteconfig.AppIntroData

class OnboardingFragment : CommonDialogFragment() {
    interface OnboardingListener {
        fun onFinished()
    }

    lateinit var tvSkip: TextView
    private lateinit var tvBack: TextView
    lateinit var vpContent: ViewPager2
    private lateinit var slides: List<AppIntroData>
    private var listener: OnboardingListener? = null
    private lateinit var skipSlides: List<TutorialSlide>
    private val presenter: OnboardingAnalytics by inject()
    /**
     * Created with the fragment, so item clicks reach handleAction even before the pager is
     * attached.
     */
    val adapter = OnboardingAdapter(onItemClick = ::handleAction)
    /**
     * The proxy is created only on first access, in onViewCreated.
     */
    private val remoteConfig: Lazy<AppIntroConfig> = lazy { RemoteConfigProxy.create(AppIntroConfig::class.java) }
    /**
     * Set from the "x-hide-onskip" argument. When true, NEXT dismisses without notifying the
     * listener.
     */
    private var hideOnSkip = false

    /**
     * Any action other than SKIP, BACK or NEXT, including null, is ignored.
     */
    fun handleAction(action: Any?) {
        when (action) {
            // Targets index slides.size without animation. ViewPager2 clamps an index past the end
            // to the adapter's last page.
            ButtonActions.SKIP -> vpContent.setCurrentItem(slides.size, false)
            ButtonActions.BACK -> {
                dismiss()
            }
            ButtonActions.NEXT -> {
                dialog?.dismiss()
                // The listener is told only when hideOnSkip is false.
                hideOnSkip.run { if (!this) listener?.onFinished() }
                presenter.trackNext() //tracking for next button
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lookup order is target fragment, then parent fragment, then activity. The activity step
        // uses a hard cast, so an activity that is not an OnboardingListener throws
        // ClassCastException when neither fragment supplied one.
        listener = targetFragment as? OnboardingListener
        parentFragment?.takeIf { listener == null }?.run { listener = this as? OnboardingListener }
        activity?.takeIf { listener == null }?.run { listener = this as OnboardingListener }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Fixes the window to the screen's pixel width and full height, and replaces the
            // dialog's window background with transparent.
            val width = this@OnboardingFragment.context!!.resources.displayMetrics.widthPixels
            window?.run {
                setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate with the tutorial theme applied.
        @Suppress("NAME_SHADOWING") val inflater = inflater.cloneInContext(
            ContextThemeWrapper(inflater.context, R.style.VwaveApp_AppTutorial)
        )
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vpContent = view.findViewById(R.id.vpContent)
        tvSkip = view.findViewById(R.id.tvSkip)
        tvBack = view.findViewById(R.id.tvBack)
        tvSkip.text = getString("skip")
        tvBack.text = getString("back")
        tvSkip.setOnClickListener { handleAction(ButtonActions.SKIP) }
        tvBack.setOnClickListener { handleAction(ButtonActions.BACK) }

        val style = IndicatorStyle(
            radius = 24F,
            selectedItemColor = ContextCompat.getColor(view.context, R.color.circlesWhite),
            unselectedItemColor = ContextCompat.getColor(view.context, R.color.circlesWhite_t60),
        )
        // The callback and the observer share one indicator style, and the observer also receives
        // the callback.
        val pageChangeCallback = SkipPageCallback(this, style)
        vpContent.registerOnPageChangeCallback(pageChangeCallback)
        val dataObserver = IndicatorDataObserver(this, style, pageChangeCallback)
        adapter.registerAdapterDataObserver(dataObserver)
        // Any failure, including a null appIntro hitting !!, leaves an empty slide list.
        slides = try {
            remoteConfig.value.appIntro!!.appIntroData
        } catch (e: Exception) {
            listOf()
        }
        // Empty when arguments are absent or hold no "x-skip" list.
        skipSlides = arguments?.getParcelableArrayList<TutorialSlide>("x-skip").orEmpty()
        hideOnSkip = arguments?.getBoolean("x-hide-onskip", false) ?: false
        // The data observer was registered before this notify, so it sees the filled slides. The
        // pager gets the adapter only afterwards.
        adapter.apply {
            fillSlides(slides)
            notifyDataSetChanged()
        }
        presenter.trackShown()
        vpContent.adapter = adapter
    }

    companion object {
        private const val zero = 0
    }
}
