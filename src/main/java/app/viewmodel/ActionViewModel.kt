package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposables.DisposableBag

/**
 * Base view model which generifies actions and viewstates and facilitates reactive flow
 *
 */
abstract class ActionViewModel<Action, Data> : ViewModel() {
    /**
     * Subscriptions added here are disposed when the view model is cleared.
     */
    val disposables = DisposableBag()

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * Remembers the last non-null action so execute without one repeats it.
     */
    private var currentAction: Action? = null

    /**
     *  Should be implemented by children
     */
    abstract fun perform(action: Action? = null)

    fun emitError(error: Throwable) {
        mutableState.value = ViewState.ErrorState(error)
    }

    /**
     * Must run on the main thread because state is set synchronously.
     */
    fun execute(isLoading: Boolean = false, action: Action? = null) {
        mutableState.value = ViewState.LoadingState(isLoading)
        // The action runs before being stored, so an exception in perform leaves the previous
        // action as the retry target.
        if (action != null) {
            perform(action)
            currentAction = action
        } else {
            // With no prior action, perform receives null.
            perform(currentAction)
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     *  View states
     */
    sealed class ViewState {
        object IdleState : ViewState()
        class LoadingState(val isLoading: Boolean) : ViewState()
        class SuccessState<T>(val data: T) : ViewState()
        class ErrorState(val error: Throwable) : ViewState()
    }
}
