package extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * `bag add disposable`: keeps the subscription until the bag is cleared.
 */
infix fun CompositeDisposable.add(disposable: Disposable) {
    add(disposable)
}
