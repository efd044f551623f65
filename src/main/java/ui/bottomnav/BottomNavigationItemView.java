/*
 * Bottom navigation item that supplies its layout and default margin resources to the base item
 * class; BottomNavigationMenuView creates one per menu item.
 */
package ui.bottomnav;

import android.content.Context;

import pk.com.onic.R;

public class BottomNavigationItemView
extends fh.a_2 {
    public BottomNavigationItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
