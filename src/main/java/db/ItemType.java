package db;

/**
 * Kind of a MediaItem.
 */
public abstract class ItemType {

    /** An item with no special handling. */
    public static final class Default extends ItemType {
    }
}
