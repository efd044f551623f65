// Plain stand-in for the hosted reCAPTCHA client's action name.
package com.google.android.gms.recaptcha;

public class RecaptchaActionType {
    public final String name;

    public RecaptchaActionType(String name) { this.name = name; }
}
