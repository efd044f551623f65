/*
 * Three statuses whose string form is the lowercase name, so SUCCESS prints as success.
 */
package com.alsabex.quilt.adapter.cadapters

enum class StatusEnum {
    SUCCESS,
    PENDING,
    FAILED;

    override fun toString(): String = this.name.lowercase()
}
