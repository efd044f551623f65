/*
 * Suspends the caller for 500 milliseconds without blocking its thread.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import kotlinx.coroutines.delay

suspend fun waitBeforeRefresh() = delay(500)
