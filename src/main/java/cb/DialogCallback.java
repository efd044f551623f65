/*
 * Two hooks an implementing screen must supply; neither has a default.
 */
package cb;

import android.view.View;

/**
 * A dialog screen that is told when the user closes it and names its own title.
 */
public interface DialogCallback {
    void onDialogClosed(View view);

    String getDialogTitle();
}
