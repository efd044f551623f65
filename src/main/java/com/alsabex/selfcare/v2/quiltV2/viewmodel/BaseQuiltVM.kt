/*
 * Turns a page event into a form submission through the delegate. It maps the response with
 * ShowPageMapper and reports success or error through the result helpers. The subscription is kept
 * in disposables, and clearing this view model also clears the delegate.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import app.viewmodel.ResultViewModel
import extensions.add
import quilt.model.SanitizedQuiltResponse
import viewmodel.QuiltViewModel2

abstract class BaseQuiltVM(
        val delegate: QuiltViewModel2
): ResultViewModel<BaseQuiltVM.Event2>(), QuiltViewModel2 by delegate{

    class BaseQuiltViewModelImpl(delegate: QuiltViewModel2) : BaseQuiltVM(delegate)

    public override fun onCleared() {
        super.onCleared()
        /**
         * Forwarded so the delegate is cleared along with this view model.
         */
        delegate.onCleared()
    }

    sealed class Navigation {
        class ShowPage(val page: SanitizedQuiltResponse): Navigation()
    }

    sealed class Event2 {
        class PageEvent(val pageID: String,
                        val params: Map<String, String>?) : Event2()
    }

    override fun handleAction(action: Event2) {
        when(action) {
            is Event2.PageEvent -> {
                // Always sent with shouldSend true and an empty header, and null params become an
                // empty map; ResetOnSingle runs on subscribe, before any result arrives.
                disposables add submitForm(
                        action.pageID,
                        true,
                        header = emptyMap(),
                        params = action.params ?: emptyMap()
                ).flatMap { ShowPageMapper(it) }
                        .doOnSubscribe { ResetOnSingle(this)(it) }
                        .subscribe(
                                { OnSuccessRef(this)(it) },
                                { OnErrorRef(this)(it) }
                        )
            }
        }
    }

    override fun submitForm(
            apiPath: String,
            shouldSend: Boolean,
            header: Map<String, String>?,
            params: Map<String, String>?
    ) = delegate.submitForm(apiPath, shouldSend, header, params)
}
