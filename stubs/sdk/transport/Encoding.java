// Plain stand-in for the hosted Firebase transport runtime's payload encoding: a name.
package transport;

/**
 * No equals here, unlike the SDK's Encoding, which compares names.
 */
public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
