/*
 * Base for page objects that build their own view group in createView. The constructor keeps the
 * argument bundle and the parent activity's inflater for subclasses to use. pageId starts at -1
 * and title at null until they are set, and both appear in toString.
 */
package app.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BasePage {

    public LayoutInflater inflater;

    public int pageId = -1;

    public String title = null;

    public Bundle args;

    public ViewGroup container;

    public BasePage(Activity parent, final Bundle args) {
        this.args = args;
        inflater = parent.getLayoutInflater();
    }

    public abstract ViewGroup createView();

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@pageId=" + pageId + "@title=" + title;
    }

}
