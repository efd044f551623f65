/*
 * Creates view models by resolving them from a Koin scope using the StateHolder's factory, codec
 * and state provider.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import screen.state.StateHolder

class ScopeViewModelFactory<T : ViewModel>(
   private val scope: Scope,
   private val definition: StateHolder<T>
) : ViewModelProvider.Factory {
   /**
    * modelClass is ignored, so the scope decides the result whatever class is requested.
    */
   override fun <T : ViewModel> create(modelClass: Class<T>): T {
       return scope.get(definition.factory, definition.codec, definition.stateProvider)
   }
}
