/*
 * An RxJava Action that, when run, sets the view model's progress visibility to GONE and, if a
 * start instant is stored in the shared Ref holder, posts the elapsed milliseconds to the view
 * model.
 */
package app.adapters

import android.view.View
import com.alsabex.selfcare.ui.bills.BillsViewModel
import java.time.Duration
import java.time.Instant
import kotlin.jvm.internal.Ref
import io.reactivex.functions.Action

class LoadTimeReporter(private val viewModel: BillsViewModel, private val startTime: Ref.ObjectRef<Instant>
) : Action {
    override fun run() {
        viewModel.progressVisibility.value = View.GONE
        startTime.element?.let {
            val end = Instant.now()
            viewModel.startTime.postValue(Duration.between(it, end).toMillis())
        }
    }
}
