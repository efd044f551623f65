/*
 * Six user action kinds, held as enum constants in declaration order.
 */
package com.alsabex.instrumentation

enum class UserAction {
    CLICK,
    VIEW_LOADED,
    VERIFICATION_SUCCEED,
    EVENT_SUCCESS,
    EVENT_FAILED,
    BROWSE
}
