package app.ui;

/**
 * The alert dialog builders and error message tables of DialogFactory under the name most callers
 * use.
 */
public class ErrorDialogs extends DialogFactory {
}
