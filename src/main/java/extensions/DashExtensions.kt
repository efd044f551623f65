/*
 * The infix add is an extension because the bag's own add is not infix; inside it, the member add
 * is called and its Boolean result dropped. dialogEventDispatcher needs an attached activity that
 * implements ActionRouter; otherwise requireActivity or the cast throws.
 */
package extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * `bag add disposable`: keeps the subscription until the bag is cleared.
 */
infix fun CompositeDisposable.add(disposable: Disposable) {
    add(disposable)
}

/**
 * The host activity's action router, where a sheet registers its own controllers.
 */
fun androidx.fragment.app.Fragment.dialogEventDispatcher(): id.ActionRouter = requireActivity() as id.ActionRouter
