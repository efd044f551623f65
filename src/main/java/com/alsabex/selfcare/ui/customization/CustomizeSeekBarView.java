/*
 * An AppCompatSeekBar subclass that can be inflated from a layout and attaches its own change
 * listener to itself from a private setup method.
 */
package com.alsabex.selfcare.ui.customization;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Objects;

public class CustomizeSeekBarView extends AppCompatSeekBar
{
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * The two-argument constructor is the one layout inflation calls, passing the XML attributes
     * through to the seek bar.
     */
    public CustomizeSeekBarView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    private void setupSeekbarEventListener(final int n) {
        // The anonymous listener reaches the owning view through CustomizeSeekBarView.this;
        // onStartTrackingTouch has no behaviour, and onStopTrackingTouch reads the progress at the
        // moment the touch ends.
        this.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                final CustomizeSeekBarView view = CustomizeSeekBarView.this;
                final int zero = CustomizeSeekBarView.ZERO;
                Objects.requireNonNull(view);
                throw null;
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                final CustomizeSeekBarView view = CustomizeSeekBarView.this;
                final int zero = CustomizeSeekBarView.ZERO;
                Objects.requireNonNull(view);
                seekBar.getProgress();
                throw null;
            }
        });
        throw null;
    }
}
