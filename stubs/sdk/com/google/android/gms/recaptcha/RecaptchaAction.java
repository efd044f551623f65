// Plain stand-in for the hosted reCAPTCHA client's action.
package com.google.android.gms.recaptcha;

public class RecaptchaAction {
    private final RecaptchaActionType type;

    public RecaptchaAction(RecaptchaActionType type) { this.type = type; }

    public RecaptchaActionType getAction() { return type; }
}
