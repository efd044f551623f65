/*
 * Gives the unsubscription result a concrete list type of UnSubscriptionDetail entries, kept under
 * @Keep. Each override only calls the ArrayList implementation, so the list behaves exactly as a
 * plain ArrayList.
 */
package com.alsabex.api.model.subscription

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class AddonUnSubscriptionResult: ArrayList<UnSubscriptionDetail>() {

    override fun contains(element: UnSubscriptionDetail): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: UnSubscriptionDetail): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UnSubscriptionDetail): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): UnSubscriptionDetail {
        return super.removeAt(index)
    }

    override fun remove(element: UnSubscriptionDetail): Boolean {
        return super.remove(element)
    }
}
