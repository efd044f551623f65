/*
 * Returns add's result: false if the bag is already disposed, in which case the new disposable is
 * disposed at once.
 */
package app.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object ColorParser {
    /**
     * Keeps the subscription in the bag so it ends when the bag is cleared.
     */
    @JvmStatic
    fun add(bag: CompositeDisposable, disposable: Disposable): Boolean = bag.add(disposable)
}
