// Plain stand-in for the hosted reCAPTCHA client of Google Play services (no registry serves it).
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {
    private Recaptcha() {}

    public static RecaptchaClient getClient(Activity activity) { return new RecaptchaClient(); }
}
