/*
 * Its getter returns the layout_profile_settings resource id on every call.
 */
package layout

import pk.com.onic.R

class ProfileSettingsLayoutProvider: LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_profile_settings
}
