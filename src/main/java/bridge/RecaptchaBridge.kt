/*
 * The token arrives through the callback rather than as a return value.
 */
package bridge

/**
 * Gets a reCAPTCHA token for a sign-in; null when none could be had.
 */
interface RecaptchaBridge {
    fun getLoginToken(loginToken: (String?) -> Unit)

    fun close()
}
