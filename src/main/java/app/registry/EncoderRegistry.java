/*
 * Keeps an ordered list of entries, each pairing a data class with its DataEncoder. The class has
 * no lookup or registration methods of its own.
 */
package app.registry;

import coding.DataEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> encoders = new ArrayList();

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final DataEncoder<T> encoder;

        public EncoderEntry(Class<T> cls, DataEncoder<T> dataEncoder){
            this.dataClass = cls;
            this.encoder = dataEncoder;
        }
    }
}
