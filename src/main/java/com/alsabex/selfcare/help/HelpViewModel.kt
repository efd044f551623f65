/*
 * Backs a help screen. On each resume of the observed lifecycle it emits cached help sections
 * first, then fetches fresh ones from the repository, saves them to the cache and emits them into
 * sections on the main thread, with progressVisibility tracking the fetch. Support tickets load on
 * demand, and three small helper classes handle subscription, success and failure. Errors reach
 * errorMessages as string keys rather than display text, and tickets go out through the tickets
 * subject. Every subscription is collected in one CompositeDisposable.
 */
package com.alsabex.selfcare.help

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.help.CacheFileLoader
import app.remoteconfig.ZendeskChatConfig
import help.HelpTracker
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.help.repo.HelpRepository
import com.alsabex.selfcare.model.HelpSectionItems
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import timber.log.Timber

class HelpViewModel(
    private val preferences: UserPreferences,
    val repository: HelpRepository,
    application: Application,
    private val instrumentation: HelpTracker,
    private val analytics: ZendeskChatConfig?,

    ) : ViewModel(), LifecycleObserver {

    /**
     * 86400 seconds is 24 hours.
     */
    private val cacheExpirySeconds = 86400L

    private val disposables = CompositeDisposable()
    var sections: MutableLiveData<List<HelpSectionItems>> = MutableLiveData()

    /**
     * Starts as GONE, so no spinner shows until a fetch subscribes, and it is updated with
     * postValue because those callbacks can run off the main thread.
     */
    var progressVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    var savedState: Bundle? = null
    /**
     * These PublishSubjects deliver only to current subscribers, so values emitted before the
     * screen subscribes are lost.
     */
    val errorMessages: PublishSubject<String> = PublishSubject.create()
    val tickets: PublishSubject<List<ZendeskTicketModel>> = PublishSubject.create()
    val actions: PublishSubject<Action> = PublishSubject.create()
    val counts: PublishSubject<Int> = PublishSubject.create()

    /**
     * Runs only if this object is registered as an observer of a lifecycle, and every resume
     * starts another load with its own subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Deferring means the cache is read at subscription time, on the io scheduler, not when
        // onResume builds the chain.
        val cachedObservable: Observable<List<HelpSectionItems>> = Observable.defer(CacheFileLoader(this, 0) as Callable<Observable<List<HelpSectionItems>>>)
        val loadedObservable = repository.getHelpData()
            .doOnSubscribe { progressVisibility.postValue(View.VISIBLE) }
            .doOnSuccess { progressVisibility.postValue(View.GONE) }
            .doOnError { progressVisibility.postValue(View.GONE) }
            .map {
                // Saves inside map on the io thread before emitting, so a failing save ends the
                // stream with an error instead of emitting the fresh list.
                repository.saveHelpCache(it)
                it
            }
            .toObservable()

        // concatWith subscribes to the fetch only after the cached source completes, so sections
        // normally receives the cached list and then the fresh one, and an error from the cache
        // skips the fetch.
        disposables += cachedObservable.concatWith(loadedObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    sections.value = it
                },
                {
                    Timber.e("Exception: $it")
                    // Sends a message key that the screen resolves, not readable text.
                    errorMessages.onNext("dialog_error_message_unknown")
                }
            )


    }

    /**
     * Loads the user's support tickets: progress while loading, then the tickets, or a message key
     * when there are none or the call fails.
     */
    fun getSupportTickets() {
        // Only the results are moved to the main thread, and no subscribeOn is set, so the request
        // runs wherever the repository schedules it.
        disposables += repository.getSupportTickets()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(HelpViewModelGetSupportTickets1(this)::invoke)
            .subscribe(HelpViewModelGetSupportTickets2(this)::invoke, HelpViewModelGetSupportTickets3(this)::invoke)
    }
}
