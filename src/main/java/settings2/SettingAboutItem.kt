/*
 * A settings entry whose id is always the ABOUT_INFO ordinal.
 */
package settings2

import com.alsabex.selfcare.menu.SettingsEnum

data class SettingAboutItem(val settingsId:Int): SettingItem {

    override val id: Int
        get() = SettingsEnum.ABOUT_INFO.ordinal

}
