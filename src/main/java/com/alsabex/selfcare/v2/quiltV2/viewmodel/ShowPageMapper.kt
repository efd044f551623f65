/*
 * Maps a view state to a one-item navigation stream, turning an Ok state into a ShowPage carrying
 * its response.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import io.reactivex.Observable

import viewmodel.QuiltViewModel2

object ShowPageMapper :
    Function1<QuiltViewModel2.ViewState, Observable<BaseQuiltVM.Navigation>> {
    override fun invoke(it: QuiltViewModel2.ViewState): Observable<BaseQuiltVM.Navigation> {
        // Every other state becomes an error with the message "unexpected state".
        return if (it is QuiltViewModel2.ViewState.Ok) {
            Observable.just<BaseQuiltVM.Navigation>(
                BaseQuiltVM.Navigation.ShowPage(
                    it.response
                )
            )
        } else Observable.error(Throwable("unexpected state"))
    }
}
