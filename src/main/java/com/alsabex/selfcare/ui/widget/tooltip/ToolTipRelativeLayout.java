package com.alsabex.selfcare.ui.widget.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Custom layout for placing tool tip views
 *
 */

public class ToolTipRelativeLayout extends RelativeLayout {

    /**
     * same constructor as RelativeLayout
     *
     * @param context context
     * @param attrs attribute set
     */
    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        // Only the two-argument constructor exists, so this layout can be created from XML but not
        // from code with a context alone.
        super(context, attrs);
    }
}
