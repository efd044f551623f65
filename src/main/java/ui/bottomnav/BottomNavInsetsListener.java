/*
 * Window-insets callback for the bottom navigation view that grows the given padding by inset
 * amounts, applies it to the view and returns the insets unchanged.
 */
package ui.bottomnav;

import android.view.View;

import dh.l_2;

import t0.b0_2;
import t0.k0_2;

public class BottomNavInsetsListener
implements l_2.b_2 {
    public BottomNavInsetsListener(BottomNavigationView bottomNavigationView) {
    }

    @Override
    public k0_2 a(View view, k0_2 insets, l_2.c_2 padding) {
        padding.d += insets.b();
        // When the direction call returns 1, the sides swap: d() is added to padding.a and c() to
        // padding.c.
        boolean isRtl = b0_2.e_2.d(view) == 1;
        int insetLeft = insets.c();
        int insetRight = insets.d();
        padding.a += (isRtl ? insetRight : insetLeft);
        int paddingEnd = padding.c;
        if (isRtl) {
            insetRight = insetLeft;
        }
        padding.c = paddingEnd + insetRight;
        b0_2.e_2.k(view, padding.a, padding.b, padding.c, padding.d);
        return insets;
    }
}
