package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposables.DisposableBag

/**
 * Exposes a single result stream; post methods are usable off the main thread, set methods and
 * reset are not.
 */
abstract class ResultViewModel<Action> : ViewModel() {
    val disposables = DisposableBag()

    private val mutableResult = MutableLiveData<Result>()
    val result: LiveData<Result> = mutableResult

    fun postError(e: Throwable) {
        // postValue delivers later on the main thread, and rapid posts may collapse to only the
        // last value.
        mutableResult.postValue(Result.Failure(e))
    }

    fun setError(error: Throwable) {
        mutableResult.value = Result.Failure(error)
    }

    fun <T> postSuccess(t: T) {
        mutableResult.postValue(Result.Success(t))
    }

    /**
     * Setting Clear lets observers drop a previously delivered result.
     */
    fun reset() {
        mutableResult.value = Result.Clear
    }

    sealed class Result {
        class Data<T>(val value: T) : Result()
        class Success<T>(val value: T) : Result()
        object Loading : Result()
        object Clear : Result()

        class Failure(val error: Throwable) : Result()
    }
}
