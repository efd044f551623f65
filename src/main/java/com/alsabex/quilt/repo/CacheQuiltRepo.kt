package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.google.gson.Gson
import io.reactivex.Observable as n_2

class CacheQuiltRepo(val gson:Gson)  {

    /**
     * Deferred, so nothing is written until the returned stream is subscribed to.
     */
    fun saveWidgets(path: String, data: QuiltResponseV2?): n_2<QuiltResponseV2> = n_2.defer(
        SaveWidgetsCallable(
            data,
            this,
            path
        )
    )

}
