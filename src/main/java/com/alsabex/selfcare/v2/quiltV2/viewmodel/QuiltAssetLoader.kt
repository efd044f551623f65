/*
 * Wraps the asset read in a Callable, so nothing is opened or parsed until call(), for example
 * through Observable.defer. Gson parses the whole file into one QuiltResponseV2, and use closes
 * the reader afterwards. A missing asset or malformed JSON throws from call().
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import androidx.navigation.AppContextHolder
import com.alsabex.quilt.repo.QuiltV2Repo
import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.InputStreamReader
import java.util.concurrent.Callable

/**
 * Reads a page bundled under assets/ (the path without its "assets/" prefix) as one response.
 */
fun loadAssetObservable(path: String, gson: Gson, repo: QuiltV2Repo): Callable<ObservableSource<QuiltResponseV2>> =
    Callable {
        val reader = InputStreamReader(AppContextHolder.context.assets.open(path.removePrefix("assets/")))
        Observable.just(reader.use { gson.fromJson(it, QuiltResponseV2::class.java) })
    }
