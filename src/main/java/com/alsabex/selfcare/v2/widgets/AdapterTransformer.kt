/*
 * Turns a stream of lists into the stream that DiffListMapper returns for each list. switchMap
 * drops the mapping for an older list as soon as a newer list arrives, so only the latest list's
 * result reaches downstream.
 */
package com.alsabex.selfcare.v2.widgets

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import ui.widgets.RxRecyclerAdapter

/**
 * Hands each emitted list to the adapter through [DiffListMapper] and emits the list again once
 * the adapter shows it.
 */
class AdapterTransformer<T>(adapter: RxRecyclerAdapter<*, *>) : ObservableTransformer<List<T>, List<T>> {

    @Suppress("UNCHECKED_CAST")
    private val mapper = DiffListMapper(adapter as RxRecyclerAdapter<Any, RecyclerView.ViewHolder>)

    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<List<T>>): ObservableSource<List<T>> =
        upstream.switchMap { mapper(it) as Observable<List<T>> }
}
