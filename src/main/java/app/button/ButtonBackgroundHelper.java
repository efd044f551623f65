/*
 * Builds a MaterialButton's background as a RippleDrawable whose content is an InsetDrawable
 * around a two-layer LayerDrawable, with a separate mask drawable. Layer 0 of that stack is an
 * inner drawable that is transparent apart from its stroke, and layer 1 is the tinted, stroked
 * main shape. The public fields hold the styling that createBackground reads when it assembles the
 * stack. The getters find the individual layers by index, so setShapeAppearance and updateStroke
 * can change an existing background in place; they do nothing while no background exists.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import bp.g_2;

import com.google.android.material.button.MaterialButton;

import kh.f_2;
import kh.i_2;
import kh.m_2;

import pk.com.onic.R;

import t0.b0_2;

public class ButtonBackgroundHelper {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int cornerRadius;
    public final MaterialButton button;

    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public boolean checkable;
    public int strokeWidth;
    public ColorStateList strokeTint;
    public ColorStateList rippleColor;
    public int elevation;

    public Drawable rippleMask;
    /**
     * The only reference to the background that is built; every getter finds its layers through
     * this field, so it must keep the layout that createBackground gives it.
     */
    public LayerDrawable rippleDrawable;
    public i_2 shapeAppearance;

    public boolean useSurfaceColor = false;
    public boolean backgroundDrawn = false;

    public boolean pendingUpdate = false;

    public ButtonBackgroundHelper(MaterialButton materialButton, i_2 shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns layer 2 when the ripple has more than two layers, otherwise layer 1, and null when
     * it has one layer or none. The ripple built in createBackground has two layers, content and
     * mask, so the result is layer 1, the mask.
     */
    public m_2 getShapeDrawable() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (m_2) this.rippleDrawable.getDrawable(2);
        }
        return (m_2) this.rippleDrawable.getDrawable(1);
    }

    public f_2 getMaterialBackground() {
        return getMaterialDrawable(false);
    }

    /**
     * Goes from ripple layer 0 (the InsetDrawable) to its wrapped LayerDrawable and picks index 1
     * when z is false (the tinted main shape) or index 0 when z is true (the inner stroke
     * drawable).
     */
    public final f_2 getMaterialDrawable(boolean z) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (f_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    public final f_2 getSecondaryMaterialBackground() {
        return getMaterialDrawable(true);
    }

    /**
     * The new model is stored first, so a background created later uses it too; existing layers
     * are updated and invalidated so that they redraw.
     */
    public void setShapeAppearance(i_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getMaterialBackground() != null) {
            f_2 materialBackground = getMaterialBackground();
            materialBackground.e.a = shapeAppearance;
            materialBackground.invalidateSelf();
        }
        if (getSecondaryMaterialBackground() != null) {
            f_2 secondaryMaterialBackground = getSecondaryMaterialBackground();
            secondaryMaterialBackground.e.a = shapeAppearance;
            secondaryMaterialBackground.invalidateSelf();
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Shifts the padding by the change in inset so the content keeps its distance from the visible
     * shape. For example, with paddingTop 20, an old insetTop of 6 and a new top of 10, the top
     * padding becomes 10 + 20 - 6 = 24.
     */
    public final void updatePadding(int top, int bottom) {
        MaterialButton materialButton = this.button;

        int paddingStart = b0_2.e_2.f(materialButton);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = b0_2.e_2.e(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetTop = top;
        insetBottom = bottom;
        // The insets must be stored before this call, because createBackground reads them when it
        // builds the InsetDrawable.
        if (!backgroundDrawn) {
            createBackground();
        }
        b0_2.e_2.k(button, paddingStart, top + paddingTop - oldInsetTop, paddingEnd, bottom + paddingBottom - oldInsetBottom);
    }

    /**
     * The background is built from the current field values, so styling fields have to be set
     * before this is called.
     */
    public final void createBackground() {
        MaterialButton materialButton = this.button;
        f_2 shapeDrawable = new f_2(this.shapeAppearance);
        shapeDrawable.o(this.button.getContext());
        n0.a_2.b_2.h(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            n0.a_2.b_2.i(shapeDrawable, mode);
        }
        shapeDrawable.v(this.strokeWidth, this.strokeTint);
        f_2 innerDrawable = new f_2(this.shapeAppearance);
        // Tint 0 leaves the inner layer transparent. Only its stroke is drawn, in the surface
        // colour when useSurfaceColor is set and in colour 0 otherwise.
        innerDrawable.setTint(0);
        innerDrawable.u(this.strokeWidth, this.useSurfaceColor ? g_2.k(this.button, R.attr.colorSurface) : 0);
        this.rippleMask = new f_2(this.shapeAppearance);
        // The mask is tinted -1, an opaque colour, so the ripple is clipped to the full button
        // shape.
        n0.a_2.b_2.g(this.rippleMask, -1);
        this.rippleDrawable = new RippleDrawable(ih.a_2.c(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{innerDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Elevation can be applied only after the ripple is installed, because
        // getMaterialBackground finds the layer through rippleDrawable.
        f_2 materialBackground = getMaterialBackground();
        if (materialBackground != null) {
            materialBackground.q(this.elevation);
        }
    }

    /**
     * Updates the strokes of both layers in place, in the same way as createBackground. The inner
     * layer is updated only when the main layer exists.
     */
    public final void updateStroke() {
        f_2 materialBackground = getMaterialBackground();
        f_2 secondaryMaterialBackground = getSecondaryMaterialBackground();
        if (materialBackground != null) {
            materialBackground.v(this.strokeWidth, this.strokeTint);
            if (secondaryMaterialBackground != null) {
                float f = this.strokeWidth;
                int i = 0;
                if (this.useSurfaceColor) {
                    i = g_2.k(this.button, R.attr.colorSurface);
                }
                secondaryMaterialBackground.u(f, i);
            }
        }
    }

}
