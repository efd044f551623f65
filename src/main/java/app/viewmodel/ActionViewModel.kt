/*
 * Base ViewModel that keeps a single ViewState in LiveData and sends actions on to subclasses.
 * execute first publishes LoadingState and then calls perform, which by default passes non-null
 * actions to handleAction. Subclasses add their subscriptions to disposables, which are released
 * when the model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base view model which generifies actions and viewstates and facilitates reactive flow
 *
 */
abstract class ActionViewModel<Action, Data> : ViewModel() {
    val disposables = CompositeDisposable()

    val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState
    /**
     * Returns the same object as mutableState, so writes through either name reach observers of
     * state.
     */
    val viewState: MutableLiveData<ViewState> get() = mutableState

    /**
     * Remembers the last non-null action passed to execute, so a later execute without an action
     * can replay it.
     */
    private var currentAction: Action? = null

    /**
     *  Should be implemented by children, either here or in handleAction
     */
    open fun perform(action: Action? = null) {
        if (action != null) handleAction(action)
    }

    open fun handleAction(action: Action) {}

    fun emitError(error: Throwable) {
        mutableState.value = ViewState.ErrorState(error)
    }

    /**
     * The cached flag becomes LoadingState.isLoading. perform runs before currentAction is stored.
     * With no action now and none stored, perform(null) does nothing by default.
     */
    fun execute(cached: Boolean = false, action: Action? = null) {
        mutableState.value = ViewState.LoadingState(cached)
        if (action != null) {
            perform(action)
            currentAction = action
        } else {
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
        open class SuccessState<T>(val data: T) : ViewState()
        /**
         * Data extends SuccessState, so an observer that checks for SuccessState also matches
         * Data.
         */
        class Data<T>(data: T) : SuccessState<T>(data)
        class ErrorState(val error: Throwable) : ViewState()
    }
}
