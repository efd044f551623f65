package app.paint;

import utils.MathUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * Paint that keeps the alpha within the 0-255 range and ignores text locales.
 */
public class ClampedPaint extends Paint {
    public ClampedPaint() {
        super();
    }

    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        super();

        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode mode) {
        super(flags);

        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Clamps the alpha to the 0-255 range before applying it.
     *
     * @param alpha [0-255] for the paint.
     */
    @Override
    public void setAlpha(int alpha) {
        // Out-of-range values are clamped rather than wrapped, so 300 becomes 255 and -5 becomes 0
        // on every API level.
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the clamped alpha is written into the colour directly
            int colour = getColor();

            // Keeps the RGB bits and replaces only the top byte; for example colour 0x80FF0000
            // with alpha 300 becomes 0xFFFF0000.
            this.setColor((colour & 0xFFFFFF) | (MathUtils.clamp(alpha, 0, 0xFF) << 24));
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 0xFF));
        }
    }

    /**
     * Text locales are intentionally ignored.
     *
     * @param locales locales for text
     */
    @Override
    public void setTextLocales(LocaleList locales) {
        // do nothing.
    }
}
