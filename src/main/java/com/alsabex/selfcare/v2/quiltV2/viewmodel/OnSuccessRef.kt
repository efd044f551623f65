/*
 * Sets the receiver's mutableResult to a Result2.Data wrapping each navigation it receives.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import app.viewmodel.ResultViewModel

class OnSuccessRef(private val receiver: BaseQuiltVM) :
    Function1<BaseQuiltVM.Navigation, Unit> {
    override fun invoke(navigation: BaseQuiltVM.Navigation) {
        receiver.mutableResult.value = ResultViewModel.Result2.Data(navigation)
    }
}
