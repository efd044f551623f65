/*
 * Extensions that switch a view between visible and gone, and turn its clicks into a debounced
 * flow.
 */
package com.alsabex.commonui.extensions

import android.view.View
import app.ui.click.ClickForwarder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * A click is emitted only after timeoutMillis pass with no newer click. With the default 300,
 * clicks at 0, 100 and 250 ms yield one emission at 550 ms.
 */
@FlowPreview
@ExperimentalCoroutinesApi
fun View.debouncedClicksAsFlow(timeoutMillis: Long = 300L): Flow<Unit> {
    return callbackFlow {
        setOnClickListener(ClickForwarder(this))
        // Clearing the listener when collection stops keeps the view from holding the finished
        // producer.
        awaitClose {
            setOnClickListener(null)
        }
    }.debounce(timeoutMillis)
}
