/*
 * Holds only ABOUT_INFO, so the settings list has one view type, 0.
 */
package com.alsabex.selfcare.menu

/**
 * Row types of the settings list; the ordinal is the row's view type.
 */
enum class SettingsEnum {
    ABOUT_INFO
}
