/*
 * Base ViewModel that reports action outcomes as Result2 values through one LiveData. Subclasses
 * handle an action by overriding handleAction or actionHandler, then report through the loading,
 * success, data, error or reset setters. The set-prefixed helpers write the value directly, while
 * the post-prefixed ones queue it with postValue. Subscriptions added to disposables are held for
 * the subclass to release.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ResultViewModel<Action> : ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * An alias for disposables, just as uiState below is an alias for result.
     */
    val compositeDisposable: CompositeDisposable get() = disposables

    val mutableResult = MutableLiveData<Result2>()
    val result: LiveData<Result2> = mutableResult
    val uiState: LiveData<Result2> get() = result

    /**
     * Subclasses either override this or supply actionHandler.
     */
    open fun handleAction(action: Action) {
        actionHandler(action)
    }

    /**
     * The default is a no-op, so handleAction does nothing unless one of the two is overridden.
     */
    open val actionHandler: (Action) -> Unit get() = {}

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * postValue lets the call be made from a background thread. The set-prefixed methods assign
     * value, which LiveData requires on the main thread.
     */
    fun postError(e: Throwable) {
        mutableResult.postValue(Result2.Failure(e))
    }

    fun setError(error: Throwable) {
        mutableResult.value = Result2.Failure(error)
    }

    fun handleErrors(error: Throwable) = setError(error)

    fun handleActionError(error: Throwable) = setError(error)

    fun <T> postSuccess(t: T) {
        mutableResult.postValue(Result2.Success(t))
    }

    fun setLoading() {
        mutableResult.value = Result2.Loading
    }

    fun <T> setStateValue(value: T) {
        mutableResult.value = Result2.Data(value)
    }

    /**
     * Stores Result2.Data, not Result2.Success, so observers must match both classes to catch
     * every success.
     */
    fun <T> handleActionSuccess(value: T) = setStateValue(value)

    /**
     * The disposable argument is ignored, and only Loading is set.
     */
    fun handleActionLoading(disposable: Disposable) = setLoading()

    /**
     * Setting Cleared lets observers drop a previously delivered result.
     */
    fun reset() {
        mutableResult.value = Result2.Cleared
    }

    fun resetState() = reset()

    sealed class Result2 {
        class Data<T>(val value: T) : Result2() {
            val response: T get() = value
        }
        class Success<T>(val data: T) : Result2() {
            val value: T get() = data
        }
        object Loading : Result2()
        object Cleared : Result2()

        class Failure(val error: Throwable) : Result2()
        // Carries a nullable code string instead of a Throwable. No method in this class creates
        // it.
        class Error(val code: String?) : Result2()
    }
}
