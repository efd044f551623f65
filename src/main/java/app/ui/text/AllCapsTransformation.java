/*
 * Displays text in upper case using the device locale.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    public AllCapsTransformation(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The locale is read once here, so a later configuration change is not reflected until a
        // new instance is created.
        locale = configuration.locale;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText,
                                    boolean focused, int direction,
                                    Rect previouslyFocusedRect) {
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null input gives null. Otherwise the text is upper-cased with the stored locale, so a
        // Turkish locale turns i into a dotted capital I. The result is a plain String, so any
        // spans in the source are lost.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

}
