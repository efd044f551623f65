/*
 * Holds one item for a player as four fields fixed at construction; the class adds no checks, so
 * content, type and tag may each be null.
 */
package db;

/**
 * One entry for a PlayerController: the player id it belongs to, the content to present, its kind
 * and an optional tag.
 */
public class MediaItem {
    public final int id;
    public final Object content;
    public final ItemType type;
    public final Object tag;

    public MediaItem(int id, Object content, ItemType type, Object tag) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.tag = tag;
    }
}
