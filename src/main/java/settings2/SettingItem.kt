/*
 * Any settings entry, identified by an integer id.
 */
package settings2

interface SettingItem {
    val id: Int
}
