/*
 * Builds the help screen's section list from one help-content response, loads the user's support
 * tickets, and writes a section list to a serialized cache file. getHelpData turns the response
 * into an ordered list of single-item observables, then merges and collects them into one list. As
 * a side effect, it stores the customer's zendesk label in credential preferences. saveHelpCache
 * guards its file with the read/write lock of the injected ApplicationLock, so readers using the
 * same lock never see a partial write.
 */
package com.alsabex.selfcare.help.repo

import app.help.UserHelpApi
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.model.HelpContactUsItem
import com.alsabex.selfcare.model.HelpDynamicFaqsItem
import com.alsabex.selfcare.model.HelpFeaturedItems
import com.alsabex.selfcare.model.HelpHeaderItem
import com.alsabex.selfcare.model.HelpSearchItem
import com.alsabex.selfcare.model.HelpSectionItems
import com.alsabex.selfcare.model.HelpSettingsItem
import com.alsabex.selfcare.util.SingleNoRetry403Transformer
import com.alsabex.selfcare.util.SingleSuccessResponseJsonTransformer
import app.credentials.CredentialsPreferences
import io.reactivex.Observable
import io.reactivex.Single
import java.io.ObjectOutputStream
import response.SupportTicketsParser
import app.help2.HelpContactUsRequest
import app.ui.SingleSchedulerFunction
import app.state.ApplicationLock
import timber.log.Timber

class HelpRepository(private val userHelpApi: UserHelpApi, val cacheObjectManager: ApplicationLock, private val credPrefs: CredentialsPreferences) {

    fun getHelpData(): Single<List<HelpSectionItems>> {
        val helpItems = userHelpApi.getHelpContent(HelpContactUsRequest("contact_us"))
            .compose(SingleNoRetry403Transformer(3L))
            .flatMapObservable { response ->
                val helpItemsCall = mutableListOf<Observable<out HelpSectionItems>>()
                // The search row is always added first, even when the response has no other
                // content.
                helpItemsCall.add(Observable.just(HelpSearchItem()))
                response.topFaqs?.header?.let { helpItemsCall.add(createHeaderItem(it, false)) }
                // The filter drops the FAQ row when topFaqs is null, so the !! in map cannot
                // throw.
                val faqCategories = Observable.just(response)
                    .filter { r -> r.topFaqs != null }
                    .map { HelpDynamicFaqsItem(it.topFaqs!!) }
                helpItemsCall.add(faqCategories)
                response.faqItems?.header?.let { helpItemsCall.add(createHeaderItem(it, false)) }
                //Featured
                val featuredItems: List<Observable<out HelpSectionItems>> = Observable.just(response)
                    .filter { r -> r.faqItems?.featured != null }
                    .flatMapIterable { it.faqItems!!.featured }
                    .map { Observable.just(HelpFeaturedItems(it!!)) }
                    .toList().blockingGet()
                // Featured items are collected with blockingGet, which returns at once because the
                // source is a single in-memory response.
                helpItemsCall.addAll(featuredItems)

                //ShowAll
                response.faqItems?.showAllTitle?.let { helpItemsCall.add(createHeaderItem(it, true)) }
                //Contact Us Link
                response.faqItems?.let {
                    it.contactUs?.let { it1 ->
                        val title = it1.title
                        val subTitle = it1.subtitle
                        // The contact row is skipped only when both texts are empty; if just one
                        // is missing, it is shown as an empty string.
                        if (title.isNullOrEmpty() && subTitle.isNullOrEmpty()) return@let
                        helpItemsCall.add(Observable.just(HelpContactUsItem(title ?: "", subTitle
                            ?: "", it1.action)))
                    }
                }
                //Zendesk
                if (response.meta?.customerDetails?.zendeskLabel != null) {
                    // Storing the label, or an empty string when it is absent, overwrites any
                    // label saved from an earlier response.
                    credPrefs.putString("zendesk_label", response.meta?.customerDetails?.zendeskLabel,
                        false);
                } else {
                    credPrefs.putString("zendesk_label", "",
                        false);
                }
                //Settings
                val helpSettings = Observable.just(response)
                    .filter { it.otherItems != null }
                    .flatMapIterable { it.otherItems }
                    .map { Observable.just(HelpSettingsItem(it)) }
                    .toList().blockingGet()
                helpItemsCall.addAll(helpSettings)

                // Each source is an Observable.just, so the merged output keeps the list order.
                // For example, a top-FAQ header plus two featured items gives: search, header,
                // FAQs, featured 1, featured 2, then the remaining rows.
                Observable.mergeDelayError(helpItemsCall)
            }
            .toList()

        return helpItems
    }

    /**
     * isAction is true only for the "show all" title row and false for plain section headers.
     */
    fun createHeaderItem(s: String, isAction: Boolean): Observable<HelpSectionItems> {
        return Observable.just(HelpHeaderItem(s, isAction))
    }

    fun getSupportTickets(): Observable<List<ZendeskTicketModel>> {
      // Parses the ticket response into models and emits one list of tickets.
      return  userHelpApi.zendeskTickets()
            .compose(SingleSuccessResponseJsonTransformer.INSTANCE)
            .compose(SingleSchedulerFunction(3L))
           .map { SupportTicketsParser(it).tickets }
            .toObservable()
            .defaultIfEmpty(emptyList())
    }

    /**
     * Writes the help list to help.ser under the storage lock; CacheFileLoader reads it back.
     */
    fun saveHelpCache(items: List<HelpSectionItems>) {
        val storage = cacheObjectManager
        // The write lock keeps readers of the same lock out until the file is fully written;
        // finally releases it even when writing fails.
        storage.lock.writeLock().lock()
        try {
            // Items are copied into an ArrayList so a concrete serializable list is written; mode
            // 0 replaces any existing file.
            ObjectOutputStream(storage.application.openFileOutput("help.ser", 0)).use { it.writeObject(ArrayList(items)) }
        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no sign that the cache was not saved.
            Timber.e("Exception while trying to serialize $e")
        } finally {
            storage.lock.writeLock().unlock()
        }
    }
}
