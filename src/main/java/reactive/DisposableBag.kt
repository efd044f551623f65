package reactive

/**
 * The subscriptions a screen or view model holds until it clears them.
 */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
