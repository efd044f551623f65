/*
 * Finds a ResultEncoder by scanning the entries in list order and returning the first one whose
 * type is the requested class or a supertype of it. Returns null when no entry matches.
 */
package app.registry;

import coding.ResultEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderLookup {
    public final List<EncoderLookupEntry<?>> encoders = new ArrayList();


    public synchronized <Z> ResultEncoder<Z> getEncoder(Class<Z> cls) {
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderLookupEntry<?> encoderLookupEntry = this.encoders.get(i);
            // The first match wins, so an earlier entry for a broad type such as Object hides a
            // later, more specific entry.
            if (encoderLookupEntry.type.isAssignableFrom(cls)) {
                return (ResultEncoder<Z>) encoderLookupEntry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderLookupEntry<T> {
        public final ResultEncoder<T> encoder;
        public final Class<T> type;

        public EncoderLookupEntry(Class<T> cls, ResultEncoder<T> resultEncoder) {
            this.type = cls;
            this.encoder = resultEncoder;
        }
    }
}
