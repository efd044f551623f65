/*
 * Fills the sheet from its arguments, asks the view model for share options, and lists them once a
 * Loaded state arrives. A tap routes by option id: Instagram shares a generated image, email and
 * SMS open their own apps with the text, and anything else goes through the system share chooser.
 * Each path that cannot proceed falls back to sharing the text.
 */
package com.alsabex.selfcare.socials

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomSheetFragment
import app.onboarding.ActionClickListener
import app.viewmodel.ResultViewModel
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.etc.ReferralOption
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import referral.ReferralAdapter
import referral.ShareBitmapTarget

/**
 * Sheet of the "share_on_ig" referral action: shows the referral code and its text, and lists the
 * share options fetched by [ReferralSheetViewModel]. Instagram gets the code image with the code
 * drawn on it; every other option shares the referral text.
 *
 * Arguments: "x-ref-code" the code, "x-ref-text" the text to share, "x-ref-img-url" the image the
 * code is drawn on, "x-ref-code-img-pos" the code's position on the image in percent and
 * "x-ref-code-txt-col" the code's colour as hex without "#".
 */
class ReferralBottomSheetDialog : BaseBottomSheetFragment() {

    private val viewModel: ReferralSheetViewModel by viewModel()

    private lateinit var optionsAdapter: ReferralAdapter

    /**
     * Read from the arguments on each access, like referralText.
     */
    private val referralCode: String get() = arguments?.getString("x-ref-code").orEmpty()

    /**
     * Falls back to the code only when the text argument is absent; an empty text stays empty.
     */
    private val referralText: String get() = arguments?.getString("x-ref-text") ?: referralCode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottomsheet_referral, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvReferralCode).text = referralCode
        // Reads the raw argument, not referralText, so the text line is hidden when no text was
        // given even though the code is then what gets shared.
        view.findViewById<TextView>(R.id.tvReferralText).apply {
            val description = arguments?.getString("x-ref-text")
            text = description
            isVisible = !description.isNullOrEmpty()
        }
        view.findViewById<View>(R.id.ivReferralClose).setOnClickListener(ActionClickListener(this, 3))

        // Starts empty; rows arrive with the Loaded state below.
        optionsAdapter = ReferralAdapter(emptyList()) { onOptionSelected(it) }
        view.findViewById<RecyclerView>(R.id.rvReferralOptions).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = optionsAdapter
        }

        // Only a Data result holding a Loaded state updates the list; other results leave it
        // unchanged.
        viewModel.result.observe(viewLifecycleOwner, Observer { result ->
            val state = (result as? ResultViewModel.Result2.Data<*>)?.value
            if (state is ReferralSheetViewModel.ReferralState.Loaded) {
                optionsAdapter.items = state.options
                optionsAdapter.notifyDataSetChanged()
            }
        })
        // Runs each time the view is created, so a recreated view fetches again.
        viewModel.handleAction(ReferralSheetViewModel.ReferralAction.FetchOptionsAction)
    }

    private fun onOptionSelected(option: ReferralOption) {
        when (option.option_id) {
            ReferralOption.ReferralOptionItem.INSTAGRAM -> shareCodeImage(option)
            // The mailto URI carries no recipient; the text goes as EXTRA_TEXT.
            ReferralOption.ReferralOptionItem.EMAIL ->
                startOrChoose(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, referralText), option)
            // The SMS text goes in the sms_body extra.
            ReferralOption.ReferralOptionItem.SMS ->
                startOrChoose(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", referralText), option)
            else -> shareText(option)
        }
    }

    /** Starts the given intent; with no app to take it, the text goes to the share chooser. */
    private fun startOrChoose(intent: Intent, option: ReferralOption) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            shareText(option)
        }
    }

    private fun shareText(option: ReferralOption) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, referralText)
        // The chooser's title is the option's localized title.
        startActivity(Intent.createChooser(send, option.title.localize()))
    }

    /**
     * Loads the referral image, draws the code on it and shares the result (see ShareBitmapTarget).
     * Without an image URL the text is shared instead.
     */
    private fun shareCodeImage(option: ReferralOption) {
        val imageUrl = arguments?.getString("x-ref-img-url")
        if (imageUrl.isNullOrEmpty()) {
            shareText(option)
            return
        }
        // getDouble gives the default when the key is absent, and the elvis covers absent
        // arguments; either way the position is then 32.55.
        val percent = arguments?.getDouble("x-ref-code-img-pos", DEFAULT_CODE_POSITION) ?: DEFAULT_CODE_POSITION
        val colorHex = arguments?.getString("x-ref-code-txt-col") ?: DEFAULT_CODE_COLOR
        // Glide loads the bitmap asynchronously, tied to this fragment's lifecycle;
        // ShareBitmapTarget gets the position, fragment, colour and code to draw and share.
        Glide.with(this).asBitmap().load(imageUrl).into(ShareBitmapTarget(percent, this, colorHex, referralCode))
    }

    companion object {
        /** Same default text-top percent the dashboard action uses. */
        const val DEFAULT_CODE_POSITION = 32.55
        const val DEFAULT_CODE_COLOR = "FFFFFF"
    }
}
