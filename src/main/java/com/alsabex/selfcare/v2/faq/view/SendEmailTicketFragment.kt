/*
 * Builds a support ticket form: setupViews wires the toolbar, input listeners and chips, then asks
 * the view model for the inquiry list, and updateSuccess reacts to each State the view model
 * emits. Edits to the inputs re-run isFormValid, which toggles the error labels and the submit
 * button. Attaching a file goes through a storage permission request, a content picker,
 * getSelectedFile and a background read before an upload action, and the upload needs the URL and
 * token captured from the Inquiries state. Result dialogs carry their own request codes, which
 * onActivityResult uses to dismiss them and, on success, leave the screen.
 */
package com.alsabex.selfcare.v2.faq.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.InquiryFormBindingBase as FragmentSendEmailTicketBinding
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.faq.viewmodel.SendEmailTicketViewModel
import com.alsabex.selfcare.v2.faq.viewmodel.SendEmailTicketViewModel.State
import io.reactivex.schedulers.Schedulers
import app.navigation.TextChangedAdapter
import faq.FileSelector
import app.ui.ArrayUtils
import logging.Logger2 as Logger
import io.reactivex.Observable
import java.io.FileNotFoundException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import faq.FragmentTouchListener as FileTouchListener
import faq.ReadFileTask as OpenFileCallable
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import io.reactivex.rxkotlin.plusAssign

class SendEmailTicketFragment : MVVMBaseFragmentV2() {

    /**
     * Every user action goes through execute with an Action, and results come back through
     * updateSuccess.
     */
    private val ticketViewModel: SendEmailTicketViewModel by viewModel()

    override val layoutId = R.layout.fragment_send_email_ticket
    override fun getViewModel() = ticketViewModel

    /**
     * Assigned in setupViews, so reading it before that throws.
     */
    lateinit var binding: FragmentSendEmailTicketBinding
    private val disposables = CompositeDisposable()
    private lateinit var inquiryAdapter: ArrayAdapter<String>
    /**
     * Holds the last success or failure dialog so onActivityResult can dismiss it.
     */
    private var dialog: DialogFragment? = null
    /**
     * Set from an UploadToken state with a non-empty name and passed to Verify when the chip's
     * close icon is tapped; nothing in this class clears it.
     */
    private var uploadedFileId: String? = null

    /**
     * Both are set only from the Inquiries response payload; if they are never set, picked files
     * are still read but no upload is dispatched.
     */
    private lateinit var bearerToken: String
    private lateinit var zendeskUrl: String

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // Binds an inner view found by id rather than the fragment root, so that id must exist in
        // the layout; the !! throws if binding returns null.
        binding = DataBindingUtil.bind<FragmentSendEmailTicketBinding>(view.findViewById(R.id.sendEmailTicketLayout))!!
        // Starts empty and is filled when the Inquiries state arrives.
        inquiryAdapter =
            ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, ArrayList())

        vSwipeToRefresh.isEnabled = false
        navIcon = true
        padIt = true
        vToolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager
                .popBackStackImmediate()
        }
        vToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        vToolbar.findViewById<TextView>(R.id.toolbar_title).text =
            getString("email_ticket_page_header")

        binding.subjectInput.setAdapter(inquiryAdapter)
        binding.submitButton.setOnClickListener {
            // Sends commentInput, descriptionInput, an empty string and subjectInput in that
            // order; whether the button can be pressed is driven by isFormValid.
            ticketViewModel.execute(false, SendEmailTicketViewModel.Action.SubmitTicket(binding.commentInput.text.toString(),
                binding.descriptionInput.text.toString(), "", binding.subjectInput.text.toString()))
        }
        // Loading inquiries also delivers the token and URL that file uploads need.
        ticketViewModel.execute(false, SendEmailTicketViewModel.Action.LoadInquiries)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Both watchers recompute validity on every edit, so the button tracks the current text;
        // no watcher is added to subjectInput.
        binding.commentInput.addTextChangedListener(object : TextChangedAdapter() {
            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = isFormValid()
            }
        })

        binding.descriptionInput.addTextChangedListener(object : TextChangedAdapter() {
            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = isFormValid()
            }
        })

        binding.descriptionInput.setOnTouchListener(FileTouchListener(this))
        binding.attachmentChip.setOnClickListener {
            // The file picker opens only from onRequestPermissionsResult after this request is
            // answered.
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQ_CODE_FILE_PERMISSIONS
            )
        }
        binding.inquiryChip.setOnCloseIconClickListener {
            // Removing the attached file deletes its upload; the ticket is then sent without it.
            uploadedFileId?.let { ticketViewModel.execute(false, SendEmailTicketViewModel.Action.Verify(it)) }
        }
    }

    override fun <T> updateSuccess(state: T) {
        when (state) {

            is State.Inquiries -> {
                // Clearing first replaces the old list, so repeated loads don't duplicate entries.
                inquiryAdapter.clear()
                inquiryAdapter.addAll(state.inquiries)
                // Preselects the first inquiry, so the list must be non-empty or indexing throws.
                binding.subjectInput.setText(state.inquiries[0], false)
                state.response?.payload()?.bearerToken?.toString()?.let { bearerToken = it }
                state.response?.payload()?.zendeskUrl?.toString()?.let { zendeskUrl = it }
            }
            is State.UploadToken -> {
                // A blank name leaves the chip hidden and the id unchanged, yet attaching is still
                // disabled below, so at most one attachment is in flight.
                if (!state.name.isNullOrEmpty()) {
                    binding.inquiryChip.visibility = View.VISIBLE
                    binding.inquiryChip.text = state.name
                    uploadedFileId = state.tokenId
                }
                binding.attachmentChip.isEnabled = false
            }
            is State.Success -> {
                // Resets the attachment area so another file can be attached.
                binding.inquiryChip.visibility = View.GONE
                binding.inquiryChip.text = ""
                binding.inquiryChip.isEnabled = true
                binding.attachmentChip.isEnabled = true
            }
            is State.Sent -> {
                // When fragmentManager is null no dialog is shown; the dialog is not cancelable,
                // so the user has to press its button.
                fragmentManager?.let { fm ->
                    dialog = CommonDialog.make {
                        title = getString("success")
                        message = getString("Success_Popup_Message")
                        positiveButton = getString("got_it")
                    }
                    dialog?.apply {
                        // The request code is what onActivityResult matches to dismiss the dialog
                        // and pop the back stack.
                        setTargetFragment(this@SendEmailTicketFragment, REQ_CODE_DIALOG_SUCCESS)
                        isCancelable = false
                        show(fm, CommonDialog.TAG)
                    }
                }
            }
            is State.Failure -> {
                fragmentManager?.let { fm ->
                    dialog = CommonDialog.make {
                        title = getString("uh_oh")
                        message = getString("email_error_msg")
                        positiveButton = getString("got_it")
                    }
                    dialog?.apply {
                        setTargetFragment(this@SendEmailTicketFragment, REQ_CODE_DIALOG_FAILURE)
                        isCancelable = false
                        show(fm, CommonDialog.TAG)
                    }
                }
            }
            is State.FileTooLarge -> {
                // Shown on the parent manager with no target fragment or request code, so
                // onActivityResult never handles this dialog.
                CommonDialog.make {
                    title = getString("error")
                    message = getString("intl_file_size_validation_body")
                }.show(parentFragmentManager, CommonDialog.TAG)
            }
        }
    }

    fun isFormValid(): Boolean {

        // Null text counts as empty, and trimming makes whitespace-only input count as empty too,
        // e.g. "  " becomes "".
        val subject = (binding.commentInput.text ?: "").trim()
        val inquiry = (binding.subjectInput.text ?: "").trim()
        val description = (binding.descriptionInput.text ?: "").trim()

        // subjectError follows commentInput and inquiryError follows subjectInput, matching the
        // local names above.
        binding.subjectError.visibility = if (subject.isEmpty()) View.VISIBLE else View.GONE
        binding.inquiryError.visibility = if (inquiry.isEmpty()) View.VISIBLE else View.GONE
        binding.descriptionError.visibility = if (description.isEmpty()) View.VISIBLE else View.GONE

        // The form is valid only when all three trimmed values are non-empty.
        return subject.isNotEmpty() &&
                inquiry.isNotEmpty() &&
                description.isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so a cancelled picker or dialog result does nothing here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_CODE_GET_FILE -> {
                    when (val result = getSelectedFile(requestCode, resultCode, data)) {
                        is FileSelector.Result.Picked -> {
                            // The picked stream is read on the io scheduler and the upload action
                            // is dispatched on the main thread; errors are only logged.
                            disposables += Observable.fromCallable(OpenFileCallable(this, result))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ file ->
                                    if (::zendeskUrl.isInitialized && ::bearerToken.isInitialized) {
                                        ticketViewModel.execute(
                                            false,
                                            SendEmailTicketViewModel.Action.UploadFile(
                                                zendeskUrl,
                                                file.name,
                                                file,
                                                bearerToken
                                            )
                                        )
                                    }
                                }, { error -> Logger.e(error) })
                        }
                        // These outcomes give the user no feedback.
                        FileSelector.Result.Failure,
                        FileSelector.Result.Cancelled,
                        FileSelector.Result.Ignored -> Unit
                    }
                }
                REQ_CODE_DIALOG_SUCCESS -> {
                    dialog?.dismiss()
                    // After the success dialog, the form is left by popping the back stack.
                    activity?.supportFragmentManager?.popBackStack()
                }
                REQ_CODE_DIALOG_FAILURE -> dialog?.dismiss()
            }
        }
    }

    // Opens the picked document and works out a file name with a known extension
    private fun getSelectedFile(requestCode: Int, resultCode: Int, data: Intent?): FileSelector.Result {
        // Re-checking request and result codes lets the method return a meaningful Result on its
        // own.
        if (requestCode != REQ_CODE_GET_FILE) return FileSelector.Result.Ignored
        if (resultCode != Activity.RESULT_OK || data == null) return FileSelector.Result.Cancelled
        val uri = data.data ?: return FileSelector.Result.Failure

        val stream = try {
            requireActivity().application.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            Logger.e(e)
            return FileSelector.Result.Failure
        }

        val contentResolver = requireContext().contentResolver
        val cursor = contentResolver.query(uri, null, null, null, null)
        var name: String? = null
        if (cursor != null) {
            // Uses the DISPLAY_NAME column of the first row.
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            var fileName: String = cursor.getString(nameIndex)
            cursor.close()

            // The looked-up key includes the dot: for "report.pdf" dotIndex is 6 and the key is
            // ".pdf", while a name without a dot, such as "report", skips the lookup.
            val dotIndex = fileName.lastIndexOf('.')
            val hasKnownExtension = if (dotIndex == -1) {
                false
            } else {
                FileSelector.supportedExtensions.containsKey(fileName.substring(dotIndex))
            }
            // An unrecognised extension falls back to the resolver's MIME type and appends its
            // mapped extension; an unmapped or null type keeps the name unchanged and logs a
            // warning.
            if (!hasKnownExtension) {
                val type = contentResolver.getType(uri)
                if (type != null && FileSelector.mimeTypeExtensions.containsKey(type)) {
                    fileName += FileSelector.mimeTypeExtensions[type]
                } else {
                    Logger.w("unknown file type: $type, for file: $fileName")
                }
            }
            name = fileName
        }

        // Picked needs both the stream and the name, so a null cursor or a null stream yields
        // Failure.
        return if (stream != null && name != null) {
            FileSelector.Result.Picked(name, stream)
        } else {
            FileSelector.Result.Failure
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQ_CODE_FILE_PERMISSIONS) {
            // PERMISSION_GRANTED is 0, so all zeros means the permission was granted; a denial
            // ends the flow with no message.
            if (ArrayUtils.isAllZero(grantResults)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // The picker accepts any type; the extension is worked out later in
                // getSelectedFile.
                intent.type = "*/*"
                startActivityForResult(intent, REQ_CODE_GET_FILE)
            }
        } else {
            // Other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun getFragmentName(): String = "SendEmailTicketFragment"

    override fun getScreenName(): String = "SendEmailTicketFragment"

    companion object {

        const val DEFAULT_STATE = 0
        const val initMarker = 0

        /**
         * The codes differ from one another so each callback can route by code alone.
         */
        private const val REQ_CODE_FILE_PERMISSIONS = 10000
        private const val REQ_CODE_GET_FILE = 1151
        private const val REQ_CODE_DIALOG_SUCCESS = 20000
        private const val REQ_CODE_DIALOG_FAILURE = 30000
    }
}
