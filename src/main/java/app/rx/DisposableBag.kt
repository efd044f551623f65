package app.rx

/**
 * The subscriptions a screen holds until it clears them.
 */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
