package app.reactive

/**
 * The stream a Retrofit call returns.
 */
typealias ResponseStream<T> = io.reactivex.Observable<T>
