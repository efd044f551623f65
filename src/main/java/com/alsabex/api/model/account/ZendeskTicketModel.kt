/*
 * Serializable holder for a support ticket's dates, subject, description, status and id; only
 * updatedAt is readable from outside, as the rest are private.
 */
package com.alsabex.api.model.account

import java.io.Serializable
import java.util.Date

class ZendeskTicketModel(
    private val createdAt : Date?,
    val updatedAt : Date?,
    private val subject : String,
    private val description : String,
    private val status : Status,
    private val id : String
) : Serializable {

    enum class Status {
        OPEN,
        SOLVED,
        CLOSED,
        PENDING,
        ON_HOLD
    }
}
