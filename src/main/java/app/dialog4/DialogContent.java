/*
 * Abstract holder of public, mutable dialog fields: four texts plus a disclaimer, three action
 * callbacks and an icon resource id.
 */
package app.dialog4;

public abstract class DialogContent {
    public String title;
    public String subtitle;
    public String description;
    public String secondaryDescription;
    public Runnable primaryAction;
    public Runnable secondaryAction;
    public Runnable tertiaryAction;
    public int iconResId;
    public String disclaimer;
}
