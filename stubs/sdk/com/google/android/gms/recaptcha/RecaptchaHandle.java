// Plain stand-in for the hosted reCAPTCHA client's handle.
package com.google.android.gms.recaptcha;

public class RecaptchaHandle {
    private final String siteKey;

    public RecaptchaHandle(String siteKey) { this.siteKey = siteKey; }

    public String getSiteKey() { return siteKey; }
}
