/*
 * Holds the Gson shared by the parsers and serializer. saveWidgets defers SaveWidgetsCallable, so
 * no work runs until the returned Observable is subscribed.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.google.gson.Gson
import io.reactivex.Observable

class CacheQuiltRepo(val gson:Gson)  {

    fun saveWidgets(path: String, data: QuiltResponseV2?): Observable<QuiltResponseV2> = Observable.defer(
        SaveWidgetsCallable(
            data,
            this,
            path
        )
    )

}
