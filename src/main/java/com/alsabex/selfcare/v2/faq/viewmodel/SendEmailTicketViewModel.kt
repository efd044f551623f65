/*
 * Drives a support-ticket form: it loads inquiry options plus the account email and upload base
 * URL, uploads and removes attachments, and submits the ticket. Each action starts an Rx call and
 * posts its result to viewState as a State, sending other failures through emitError.
 * LoadInquiries has to run first, because its response fills baseUrl and userEmail, which uploads
 * and removals build on; until then both keep their empty initial values. The uploadTokens list is
 * grown by UploadFile, shrunk by Verify and read by SubmitTicket as the ticket's attachments.
 */
package com.alsabex.selfcare.v2.faq.viewmodel

import app.model.ZendeskEmailAggregation as InquiriesResponse
import app.ui.ObservableSchedulerTransformer
import app.helpcenter.TicketRequest
import app.viewmodel.ActionViewModel
import com.alsabex.selfcare.v2.faq.repo.ContactRepo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SendEmailTicketViewModel(
    private val contactRepo: ContactRepo
) : ActionViewModel<SendEmailTicketViewModel.Action, SendEmailTicketViewModel.State>() {
    sealed class Action {
        object LoadInquiries : Action()
        class UploadFile(
            token: String,
            val filename: String,
            val file: File,
            val authToken: String?
        ) : Action()
        class Verify(val token: String) : Action()
        class SubmitTicket(
            val subject: String,
            val description: String,
            val requesterEmail: String,
            val tag: String?
        ) : Action()
    }

    sealed class State {
        /**
         * The list shown comes from the payload's items(), not from its inquiries(), and the whole
         * response is passed along for any other fields the screen needs.
         */
        class Inquiries(val inquiries: List<String>, val response: InquiriesResponse?) : State()
        class UploadToken(val tokenId: String, val name: String?) : State()
        class Success : State()
        object FileTooLarge : State()
        object Failure : State()
        object Sent : State()
    }

    /**
     * Filled from the payload's inquiries() on each LoadInquiries; nothing in this class reads it
     * back.
     */
    private val inquiries = mutableListOf<String>()
    private var baseUrl: String = ""
    private var userEmail: String = ""
    /** Attachments uploaded for this ticket, sent with it by their upload tokens. */
    private val uploadTokens = mutableListOf<String>()

    override fun handleAction(action: Action) {
        when (action) {
            is Action.LoadInquiries -> {
                disposables.add(
                    contactRepo.quiltApi
                        .getZendeskEmailAggregation()
                        .compose(ObservableSchedulerTransformer(1L))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Cleared first so a repeated load replaces the earlier entries
                            // instead of appending duplicates.
                            inquiries.clear()
                            it.payload()?.inquiries()?.let { items -> inquiries.addAll(items) }
                            // The email and base URL are only overwritten when present, so a
                            // response missing them keeps the values from an earlier load.
                            it.payload()?.userEmail()?.let { email -> userEmail = email }
                            it.payload()?.baseUrl()?.let { url -> baseUrl = url }
                            viewState.setValue(
                                ActionViewModel.ViewState.Data(
                                    State.Inquiries(it.payload()?.items() ?: emptyList(), it)
                                )
                            )
                        }, {
                            emitError(it)
                        })
                )
            }
            is Action.SubmitTicket -> {
                // The optional tag is used both as the inquiry type and as the only tag; a null
                // tag gives an empty tags list and a null inquiry type.
                val tags = mutableListOf<String>()
                action.tag?.let { tags.add(it) }
                // The attachments are a copy of uploadTokens taken now, so an upload that finishes
                // after submitting is not part of this ticket.
                val request = TicketRequest(
                    null,
                    TicketRequest.Meta(
                        subject = action.subject,
                        description = action.description,
                        attachments = uploadTokens.toList(),
                        inquiryType = action.tag,
                        tags = tags.toList(),
                    )
                )
                disposables.add(
                    contactRepo.userHelpApi.createTicket(request).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewState.setValue(ActionViewModel.ViewState.Data(State.Sent))
                        }, {
                            // Unlike the other actions, every submit error becomes the Failure
                            // state rather than going through emitError.
                            viewState.setValue(ActionViewModel.ViewState.Data(State.Failure))
                        })
                )
            }
            is Action.UploadFile -> {
                // The file is sent under a generic binary media type in the multipart field
                // "content", named after the File itself, while action.filename is passed to the
                // upload call separately.
                val requestBody: RequestBody =
                    RequestBody.create(
                        "application/binary".toMediaTypeOrNull(),
                        action.file
                    )
                val fileBody = MultipartBody.Part.createFormData(
                    "content",
                    action.file.name,
                    requestBody
                )
                val url = baseUrl + "/api/v2/uploads.json"

                // When an auth token is given it is sent prefixed with "Basic "; otherwise the
                // call without it is used.
                val obs = if (action.authToken == null) {
                    contactRepo.uploadService.uploadFile(
                        url,
                        action.filename,
                        fileBody
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                } else {
                    contactRepo.uploadService.uploadFileWithAuth(
                        url,
                        "Basic " + action.authToken,
                        action.filename,
                        fileBody
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                disposables.add(
                    obs
                        .subscribe({
                            // The token is recorded before the state is posted, so a submit
                            // triggered by that state already includes the attachment.
                            val uploadToken = it.upload.token
                            val name = it.upload.attachments?.get(0)?.fileName
                            uploadTokens.add(uploadToken)
                            viewState.setValue(
                                ActionViewModel.ViewState.Data(State.UploadToken(uploadToken, name!!))
                            )
                        }, {
                            // HTTP 413 becomes FileTooLarge so the screen can say so; every other
                            // HTTP or non-HTTP error goes through emitError.
                            if (it is HttpException) {
                                // 413: the server rejected the attachment as too large
                                if (it.code() == 413) {
                                    viewState.setValue(ActionViewModel.ViewState.Data(State.FileTooLarge))
                                } else {
                                    emitError(it)
                                }
                            } else {
                                emitError(it)
                            }
                        })
                )
            }
            is Action.Verify -> {
                // No schedulers are set here, so the callbacks run on whatever thread deleteFile's
                // observable delivers on.
                disposables.add(
                    contactRepo.deleteFile(baseUrl, action.token, userEmail)
                        .subscribe({
                            // Only the first matching token is removed; a token that was never
                            // recorded leaves the list unchanged.
                            uploadTokens.remove(action.token)
                            viewState.setValue(ActionViewModel.ViewState.Data(State.Success()))

                        }, {
                            emitError(it)
                        })
                )
            }
        }
    }
}
