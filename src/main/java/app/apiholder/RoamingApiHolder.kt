/*
 * Holds one RoamingApi instance and exposes it as a read-only property.
 */
package app.apiholder

import app.api.RoamingApi

class RoamingApiHolder(
    val roamingApi: RoamingApi
)
