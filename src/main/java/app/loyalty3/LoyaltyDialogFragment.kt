/*
 * Shows loyalty onboarding slides in a dialog as wide as the screen, full height, on a white
 * background, built from a LoyaltyOnboardingInfo passed through newInstance's arguments. A
 * ViewPager2 pages the slides with a dot indicator, and the completion button appears only on the
 * last page. A tap on the card sends a CloseAction, and a tap on the completion button sends the
 * info's loyaltyAction to the listener chosen in onAttach.
 */
package app.loyalty3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentLoyaltyBinding as LoyaltyBannerBinding
import app.dialog.CommonDialogFragment
import com.alsabex.api.model.common.Action
import pk.com.onic.R

class LoyaltyDialogFragment : CommonDialogFragment() {
    /**
     * Nothing here dismisses the dialog, so the receiver must handle both the CloseAction and the
     * completion action.
     */
    interface LoyaltyActionListener {
        fun actionSelected(action: Action)
    }

    private lateinit var binding: LoyaltyBannerBinding
    var listener: LoyaltyActionListener? = null

    companion object {
        const val UNSET = 0

        @JvmStatic
        fun newInstance(
            loyaltyOnboardingInfo: LoyaltyOnboardingInfo
        ): LoyaltyDialogFragment = LoyaltyDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("loyalty_info", loyaltyOnboardingInfo)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lookup order is target fragment, then parent fragment, then activity; the first that
        // implements the interface wins, and if none does, listener stays null and taps do
        // nothing.
        listener = targetFragment as? LoyaltyActionListener
        (parentFragment as? LoyaltyActionListener).takeIf { listener == null }?.also {
            listener = it
        }
        (activity as? LoyaltyActionListener).takeIf { listener == null }?.also {
            listener = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoyaltyBannerBinding.bind(
            inflater.inflate(R.layout.fragment_loyalty, container, false)
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = requireContext().resources.displayMetrics.widthPixels
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            val window = dialog.window
            window?.let {
                it.setLayout(width, height)
                it.setBackgroundDrawableResource(android.R.color.white)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the arguments lack loyalty_info, e.g. when the fragment was made without
        // newInstance.
        val loyaltyInfo = arguments
            ?.getParcelable<LoyaltyOnboardingInfo>("loyalty_info")
            ?: throw IllegalStateException("loyalty_info are required")
        val loyaltyAdapter = LoyaltyAdapter(loyaltyInfo.items)
        val pageDecoration = PageIndicatorDecoration(
            context = requireContext(),
            dotWidthRes = R.dimen.dimen_divider_length,
            dotHeightRes = R.dimen.dimen_divider_height,
            inactiveColor = R.color.divider_unselected_color,
            activeColor = R.color.divider_selected_color
        )
        // The decoration draws the page dots on the pager that holds the slides.
        binding.description.apply {
            addItemDecoration(pageDecoration)
            adapter = loyaltyAdapter
        }
        binding.cardView.setOnClickListener {
            listener?.actionSelected(Action.CloseAction())
        }
        binding.loyaltyCompletionButton.text = loyaltyInfo.completionButtonText
        binding.loyaltyCompletionButton.setOnClickListener {
            listener?.actionSelected(loyaltyInfo.loyaltyAction!!)
        }
        binding.description.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // E.g. with three slides lastIndex is 2, so the button shows only on page 2; with
                // an empty list lastIndex is -1 and it never shows.
                binding.loyaltyCompletionButton.isVisible = loyaltyInfo.items.lastIndex == position
            }
        })
    }
}
