/*
 * Defines three inventory channels, NONE among them, with an empty companion object.
 */
package com.alsabex.selfcare.data.repository.emum

enum class InventoryChannel {
    PMS, INVENTORY, NONE;
    companion object
}
