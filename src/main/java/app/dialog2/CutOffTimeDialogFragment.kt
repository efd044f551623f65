/*
 * Shows a subscription cut-off notice: a title, a message with the product title and date filled
 * in bold, an optional FAQ line with a tappable link to a help center article, and up to two
 * buttons. Each part comes from a fragment argument and is hidden when that argument is missing.
 * onAttach picks up the host as callback, onStart sizes the window, and onViewCreated reads the
 * arguments and binds the views. The cut-off read in onViewCreated also decides the positive
 * button's colour.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.adapters.ClickHandler
import app.api.action.ActionListener
import app.databinding.FaqDialogBinding
import app.dialog.CommonDialogFragment
import app.listeners3.MultiActionClickListener
import app.ui.UiUtils as FragmentUtils
import app.support3.HelpCenterHelper
import app.support3.NotificationHelper as ZendeskSupportHolder
import com.alsabex.api.model.subscription.SubscriptionCutOff
import com.alsabex.localization.localize
import pk.com.onic.R

class CutOffTimeDialogFragment : CommonDialogFragment() {

  private lateinit var binding: FaqDialogBinding
  var cutOff : SubscriptionCutOff? = null
  var faq : SubscriptionCutOff.FAQ? = null
  var callback: ActionListener? = null
  var dialogListener: CutOffDialogListener? = null
  /**
   * Declares no members, so any type can implement it.
   */
  interface CutOffDialogListener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The safe cast leaves callback null when the host does not implement ActionListener.
    callback = context as? ActionListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FaqDialogBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      // The dialog takes 90% of the screen width, so a 1080 px wide screen gives a 972 px window.
      val width = FragmentUtils.getScreenWidth(requireContext()) * 0.9f
      with(window) {
        this?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        this?.setBackgroundDrawableResource(android.R.color.transparent)
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The cast throws ClassCastException if the argument holds some other Serializable type.
    arguments?.getSerializable("common-dialog-data")?.let {
      cutOff = it as SubscriptionCutOff
    }
    val title = arguments?.getString("common-dialog-title")
    title?.let { binding.title.text = it.localize() }
    binding.title.isVisible = title != null
    val message = arguments?.getString("common-dialog-message")
    message?.let {
      // Fill the "%s" and "$s" placeholders with the bold product title and date
      val freezeTitle = cutOff?.productTitle?.let {
        // Each "%s" becomes the bold title followed by a space, and Html.fromHtml later renders
        // the tags.
        message.localize().replace("%s", "<b>" + it.localize() + "</b> ")
      }
      val replace = cutOff?.date?.let {
        // The date is filled into the string that already has the title, so both
        // cutOff.productTitle and cutOff.date must be non-null for any text to be set.
        freezeTitle?.replace("\$s" , "<b>" + it.localize() + "</b> " )
      }

      // When replace is null or empty, the subtitle keeps its layout text but still shows if a
      // message argument exists.
      if (!replace.isNullOrEmpty()) {
        binding.subtitle.text = Html.fromHtml(replace)
      }
    }
    binding.subtitle.isVisible = message != null
    if(arguments?.getSerializable("faq-data")!= null){
      binding.faqContainer.visibility = View.VISIBLE
      faq = arguments?.getSerializable("faq-data") as SubscriptionCutOff.FAQ

      val subTitle = faq?.subtitle?.localize()
      val actionTitle = faq?.actionTitle?.localize()
      val orderSubStatusText = "$subTitle $actionTitle"

      // The subtitle and the action title are joined with one space, and only the action title
      // part becomes the link.
      val ss1 = SpannableString(orderSubStatusText)
      val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
          // requireNotNull throws IllegalArgumentException if the context or any link in the
          // faq-to-article-id chain is null when tapped.
          HelpCenterHelper.openArticle(ZendeskSupportHolder.helpCenter,
              requireNotNull(context), requireNotNull(faq?.action?.data?.zendesk?.idAsLong))
        }

        override fun updateDrawState(selectedText: TextPaint) {
          super.updateDrawState(selectedText)
          selectedText.isUnderlineText = false
          // Removes the underline and draws the link in the primary colour.
          selectedText.color = requireNotNull(context?.getColor(R.color.colorPrimary))
        }
      }
      // The span runs from the end of the subtitle to the end of the text. For example, "Need
      // help?" (10 chars) plus " Read more" spans 10 to 20, which covers the space and the action
      // title.
      ss1.setSpan(clickableSpan, subTitle?.length!!, ss1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding.faqDescription.text = ss1
      // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
      binding.faqDescription.movementMethod = LinkMovementMethod.getInstance()
      binding.faqTitle.text = faq?.title.toString().localize()

    }
    binding.faqContainer.isVisible = arguments?.getSerializable("faq-data") != null

    val positiveButtonText = arguments?.getString("common-dialog-positive-btn-text")
    positiveButtonText?.let {
      // The button is tinted dark red when the user is subscribed, and the primary colour
      // otherwise.
      val colour = if (cutOff?.isSubscribed == true) {
        R.color.dark_red
      } else {
        R.color.colorPrimary
      }
      binding.positiveButton.apply {
        text = it.localize()
        // The tint is resolved only while the fragment has a context; otherwise it is set to null.
        backgroundTintList = this@CutOffTimeDialogFragment.context?.let { ContextCompat.getColorStateList(it.applicationContext, colour) }
      }
    }
    binding.positiveButton.isVisible = positiveButtonText != null
    val negativeButtonText = arguments?.getString("common-dialog-negative-btn-text")
    negativeButtonText?.let {
      binding.negativeButton.text = it.localize()
    }
    binding.negativeButton.isVisible = negativeButtonText != null
    // The positive button reports the cut-off to dialogListener, then both buttons dismiss.
    binding.positiveButton.setOnClickListener(ClickHandler(this, 4))
    binding.negativeButton.setOnClickListener(MultiActionClickListener(this, 5))
  }

  companion object {

    const val defaultValue = 0
  }
}
