/*
 * Turns each Action into a call on the tax certificate API and publishes the outcome through
 * mutableResult as a Result2.Data, or passes the failure to setError. LoadReports fetches reports
 * directly from the API, SendEmail goes through the repository, and DownloadPdf streams the PDF
 * body into the public Downloads folder. Every chain calls reset() when subscribed and moves to
 * the main thread before writing mutableResult. Action lists the inputs and Outcome the values
 * wrapped in Result2.Data.
 */
package com.alsabex.selfcare.v2.tax.viewmodel

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.alsabex.selfcare.v2.tax.models.TaxCertificateResponse
import com.alsabex.selfcare.v2.tax.repo.CalveViaRepository
import io.reactivex.rxkotlin.plusAssign
import errors.ErrorHandler
import io.reactivex.schedulers.Schedulers
import app.ui.SingleSchedulerFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import app.viewmodel.ResultViewModel
import app.viewmodel.ResultViewModel.Result2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class TaxCertificateViewModel(private val context: Context,private val calveViaRepository: CalveViaRepository): ResultViewModel<TaxCertificateViewModel.Action>() {

    companion object {
        private const val TAG = "TaxCertificateViewModel"
    }


    override fun handleAction(action: Action) {
        when(action)
        {
            is Action.LoadReports -> {
                // The response is wrapped whole in ReportsLoaded; this subscription is added to
                // compositeDisposable.
                compositeDisposable += calveViaRepository.taxCertificateApi.getReports().compose(SingleSchedulerFunction(0L))
                    .doOnSubscribe { reset() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A null emission posts no outcome, so the state left by reset() stays in
                        // place.
                        it?. let {
                            mutableResult.value = Result2.Data(TaxCertificateViewModel.Outcome.ReportsLoaded(it))
                        }
                    }, {
                        Log.e(TAG, it.toString())
                        setError(it)
                    })
            }
            is Action.SendEmail ->{
                val taxYearModel = action.taxYear
                // There is no subscribeOn here, so the request runs on whatever thread the API
                // call itself uses; only the result is moved to the main thread.
                calveViaRepository.sendEmailRequest(taxYearModel).doOnSubscribe { reset() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutableResult.value = Result2.Data(TaxCertificateViewModel.Outcome.EmailSent)
                    }, { throwable ->
                        val errorResult = ErrorHandler.toServiceException(throwable, context)
                        // The converted exception only decides which branch runs; both branches
                        // pass the original throwable to setError.
                        errorResult?.let {
                            setError(throwable)
                        } ?: setError(throwable)
                    })
            }
            is Action.DownloadPdf -> {
                val contextRef = context
                val year = action.year

                // subscribeOn(Schedulers.io()) subscribes on an IO thread, so the blocking copy
                // inside map runs off the main thread unless downloadPdf emits on another
                // scheduler.
                calveViaRepository.taxCertificateApi.downloadPdf(year)
                    .map { responseBody ->
                        val inputStream: InputStream = responseBody.byteStream()
                        // The year is pasted into the name unchanged, so a year of "X" gives
                        // "Tax_Certificate_X.pdf".
                        val fileName = "Tax_Certificate_$year.pdf"

                        // From Android 10 the file is written into Downloads through MediaStore
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val resolver = contextRef.contentResolver
                            val contentValues = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_DOWNLOADS
                                )
                            }

                            // If insert returns null, the let block is skipped, nothing is written
                            // and map still yields true.
                            val uri =
                                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                            uri?.let {
                                var outputStream: OutputStream? = null
                                try {
                                    outputStream = resolver.openOutputStream(it)
                                    // A null stream is only logged, leaving the inserted
                                    // MediaStore entry without content while the chain still
                                    // succeeds.
                                    if (outputStream != null) {
                                        // Copies in 4096-byte chunks until read returns -1,
                                        // writing only bytesRead bytes each time; a 10000-byte
                                        // body is written as 4096, 4096 and 1808.
                                        val buffer = ByteArray(4096)
                                        var bytesRead: Int
                                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                            outputStream.write(buffer, 0, bytesRead)
                                        }
                                    } else {
                                        Log.e("SaveError", "Failed to open output stream")
                                    }
                                } catch (e: Exception) {
                                    Log.e("SaveError", "Error saving file: ${e.message}")
                                    // Rethrowing makes the Single fail so the error branch runs,
                                    // while finally still closes the output stream.
                                    throw e
                                } finally {
                                    outputStream?.close()
                                }
                            }
                        } else {
                            // Before Android 10 the file is written by path into the public
                            // Downloads folder; FileOutputStream replaces any earlier file with
                            // the same name.
                            val file = File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                fileName
                            )
                            var outputStream: OutputStream? = null
                            try {
                                outputStream = FileOutputStream(file)
                                val buffer = ByteArray(4096)
                                var bytesRead: Int
                                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                    outputStream.write(buffer, 0, bytesRead)
                                }
                            } catch (e: Exception) {
                                Log.e("SaveError", "Error saving file: ${e.message}")
                                throw e
                            } finally {
                                outputStream?.close()
                            }
                        }

                        inputStream.close()
                        // Always true once map finishes. A failure in downloadPdf or while saving
                        // the file reaches the error branch.
                        true
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { reset() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mutableResult.value = Result2.Data(Outcome.DownloadCompleted)
                    }, { throwable ->
                        val errorResult = ErrorHandler.toServiceException(throwable, context)
                        // As with SendEmail, both branches pass the original throwable to
                        // setError.
                        errorResult?.let {
                            setError(throwable)
                        } ?: setError(throwable)
                    })

            }

            }
        }

    /**
     * SendEmail's taxYear goes unchanged to sendEmailRequest; DownloadPdf's year is used both for
     * the API call and for the file name.
     */
    sealed class Action{
        object LoadReports:Action()
        class SendEmail(val taxYear:String):Action()
        class DownloadPdf(val year: String) : Action()
    }


    /**
     * Each outcome reaches observers wrapped in Result2.Data; only ReportsLoaded carries data, the
     * others just mark that the action succeeded.
     */
    sealed class Outcome{
        class ReportsLoaded(val response: TaxCertificateResponse):Outcome()
        object EmailSent: Outcome()
        object DownloadCompleted : Outcome()
    }
    }
