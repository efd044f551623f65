/*
 * Koin bindings that build a new QuiltV2Repo, QuiltMapper or CacheQuiltRepo on each request,
 * resolving constructor arguments by type from the container.
 */
package com.alsabex.quilt.di

import app.mapping.QuiltRepository as QuiltMapper
import com.alsabex.quilt.repo.CacheQuiltRepo
import com.alsabex.quilt.repo.QuiltV2Repo
import org.koin.dsl.module

val quiltModule = module {
    factory { QuiltV2Repo(get(), get()) }
    factory { QuiltMapper(get()) }
    factory { CacheQuiltRepo(get()) }
}
