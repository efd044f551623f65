/*
 * Groups decoder entries under string names and remembers the order in which names first appeared.
 * getOrCreateDecoders registers a name on first use and returns the live list stored for it, so
 * callers add entries to that list directly. getDecodeClasses walks the names in that order and
 * collects the distinct resource classes of entries that can take the given data class and produce
 * the requested result type. Both methods lock on the registry.
 */
package app.registry;

import coding.DataDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {
    public final Map<String, List<DecoderEntry<?, ?>>> decoders = new HashMap();
    public final List<String> names = new ArrayList();

    public synchronized <T, R> List<Class<R>> getDecodeClasses(Class<T> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : this.names) {
            List<DecoderEntry<?, ?>> list = this.decoders.get(str);
            if (list != null) {
                for (DecoderEntry<?, ?> decoderEntry : list) {
                    // For example, an entry with dataClass InputStream and resourceClass Bitmap
                    // matches a query of (FileInputStream, Object); a second entry that also
                    // yields Bitmap adds nothing, so each class appears once, in first-seen order.
                    if (decoderEntry.handles(cls, cls2) && !arrayList.contains(decoderEntry.resourceClass)) {
                        arrayList.add(decoderEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }


    public final synchronized List<DecoderEntry<?, ?>> getOrCreateDecoders(String str) {
        List<DecoderEntry<?, ?>> list;
        // The contains check keeps each name once in names, so getDecodeClasses visits each list
        // only once.
        if (!this.names.contains(str)) {
            this.names.add(str);
        }
        list = this.decoders.get(str);
        if (list == null) {
            list = new ArrayList<>();
            this.decoders.put(str, list);
        }
        return list;
    }

    public static class DecoderEntry<T, R> {
        public final DataDecoder<T, R> decoder;
        public final Class<T> dataClass;
        public final Class<R> resourceClass;

        public DecoderEntry(Class<T> cls, Class<R> cls2, DataDecoder<T, R> dataDecoder) {
            this.dataClass = cls;
            this.resourceClass = cls2;
            this.decoder = dataDecoder;
        }

        /**
         * The entry's data class must accept the given class, and its resource class must be the
         * requested class or a subtype of it.
         */
        public boolean handles(Class<?> cls, Class<?> cls2) {
            return this.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.resourceClass);
        }
    }
}
