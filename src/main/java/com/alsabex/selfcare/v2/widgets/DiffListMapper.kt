/*
 * Turns a new item list into an Observable that installs the list in the adapter on the main
 * thread and then re-emits it on the io scheduler. When the adapter holds no items, it skips
 * diffing and refreshes the whole view. Otherwise it computes a DiffUtil result, with move
 * detection, on the calling thread and uses it for finer update notifications.
 */
package com.alsabex.selfcare.v2.widgets

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Collections
import ui.widgets.ListDiffCallback
import ui.widgets.RxRecyclerAdapter

internal class DiffListMapper(private val adapter: RxRecyclerAdapter<Any, RecyclerView.ViewHolder>)
    : (Any) -> Any {
    override fun invoke(list: Any): Any {
        val newData: List<Any> = list as List<Any>
        val diff: DiffUtil.DiffResult? = when {
            adapter.items.isEmpty() -> null
            else -> DiffUtil.calculateDiff(ListDiffCallback(adapter.items, newData), true)
        }
        return if (diff == null)
            Observable.just(newData).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { 
                        // A copied, read-only snapshot keeps later changes to the caller's list
                        // from altering adapter.items.
                        val immutable = Collections.unmodifiableList(ArrayList(newData))
                        adapter.items = immutable
                        adapter.notifyDataSetChanged()
                    }
                    .observeOn(Schedulers.io())
        else Observable.just(diff).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { 
                    val immutable = Collections.unmodifiableList(ArrayList(newData))
                    // Items are replaced before dispatching, because the update notifications make
                    // the adapter read the new contents.
                    adapter.items = immutable
                    diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
                .observeOn(Schedulers.io())
                .map { newData }
    }

}
