/*
 * Wraps a text watcher as an Observable source. Every subscription adds its own watcher, which
 * emits through that subscription's emitter.
 */
package support

import android.widget.EditText
import app.support.ui.SearchTextWatcher
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Publishes each change of the search field's text while the stream is subscribed.
 */
class SearchTextOnSubscribe(
    private val editText: EditText,
    private val fragment: SupportSearchFragment
) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val watcher = SearchTextWatcher(fragment, emitter)
        editText.addTextChangedListener(watcher)
        // Removes the watcher when the stream is disposed, so the field keeps no listener for a
        // dead subscriber.
        emitter.setCancellable { editText.removeTextChangedListener(watcher) }
    }
}
