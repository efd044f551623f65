/*
 * Holds one PromotionsApi instance, exposed read-only as promotionsApi.
 */
package app.listeners4

import app.api.PromotionsApi

class PromotionsApiHolder(val promotionsApi: PromotionsApi)
