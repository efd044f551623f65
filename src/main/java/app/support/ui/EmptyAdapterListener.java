/*
 * A HomeViewHolder.Listener that adds no behaviour of its own.
 */
package app.support.ui;

import app.ui2.HomeViewHolder;

public class EmptyAdapterListener implements HomeViewHolder.Listener {
}
