package reactive

import io.reactivex.ObservableEmitter

/**
 * The stream the support search text is published to.
 */
typealias Subject = ObservableEmitter<String>
