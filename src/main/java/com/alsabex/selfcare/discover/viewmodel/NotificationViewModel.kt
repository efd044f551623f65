/*
 * Keeps a notification list, its unread count and a sync state as LiveData for a screen. On
 * creation it subscribes to the repository's database query for all notifications and republishes
 * each emission on the main thread, recomputing the unread count first. syncNotifications fetches
 * from the remote source and moves state from Loading to an Outcome that carries an error or null.
 * All subscriptions share one CompositeDisposable, disposed in onCleared.
 */
package com.alsabex.selfcare.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import com.alsabex.selfcare.v2.notif.data.NotificationRepository2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class NotificationViewModel(private val repository: NotificationRepository2) : ViewModel() {
    private val disposables = CompositeDisposable()
    val notifications: LiveData<List<NotificationModel2>> = MutableLiveData()
    private fun refreshUnreadCount(list: List<NotificationModel2>) {
        // Counts entries whose read flag is false, so three notifications with one unread give 1.
        mutate(unreadCount, list.count { !it.read })
    }

    /**
     * Initializers and the init block run in declaration order, so these fields must stay above
     * init, which writes to them.
     */
    val unreadCount: LiveData<Int> = MutableLiveData()
    val state: LiveData<UiState> = MutableLiveData()

    init {
        Timber.d("Getting notifications from db")
        disposables += repository.db.dao.getAllNotifications()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { notificationList ->
                    refreshUnreadCount(notificationList)
                    mutate(notifications, notificationList)
                },
                { Timber.e(it.message) }
            )
    }

    fun markAllNotificationsAsRead() {
        // No LiveData is written here, so a change only reaches the screen if it comes back
        // through the database stream set up in init.
        disposables += repository.markAllAsRead()
            .subscribe({}, { Timber.e(it.message) })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // The public LiveData fields are backed by MutableLiveData instances.
    private fun <T> mutate(data: LiveData<T>, value: T) {
        (data as MutableLiveData<T>).value = value
    }

    fun syncNotifications() {
        mutate(state, UiState.Loading)
        disposables += repository.syncRemote().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { apiList ->
                refreshUnreadCount(apiList)
                // An empty remote list leaves the shown notifications unchanged, although the
                // unread count above has already been set to 0 from it.
                if (apiList.isNotEmpty()) mutate(notifications, apiList)
                mutate(state, UiState.Outcome())
            },
            { mutate(state, UiState.Outcome(it)) }
        )
    }

    sealed class UiState {
        object Loading : UiState()
        /**
         * A null error means the sync succeeded, and a non-null one carries the failure.
         */
        class Outcome(@JvmField var error: Throwable? = null) : UiState()
    }
}
