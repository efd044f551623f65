/*
 * Feeds the search box into a query stream. Non-empty text shows the progress indicator and is
 * emitted as a query. Cleared text hides the progress indicator and empties the result list.
 */
package app.support.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import io.reactivex.ObservableEmitter

internal class SearchTextWatcher(
    private val fragment: SupportSearchFragment,
    private val queryPublisher: ObservableEmitter<String>
) : TextWatcher {

  override fun afterTextChanged(s: Editable?) {
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(
      text: CharSequence?,
      start: Int,
      before: Int,
      count: Int
  ) {

    when {
      (text == null || text.isEmpty()) -> {
        fragment.searchProgress.visibility =View.GONE
        fragment.searchAdapter?.setItems(emptyList())
      }
      else -> {
        fragment.searchProgress.visibility = View.VISIBLE
        queryPublisher.onNext(text.toString())
      }
    }
  }
}
