/*
 * Ordered list of pairs that map a data class to an encoder. Lookup returns the encoder of the
 * first pair whose class is the requested class or a supertype of it, and both methods lock the
 * registry.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
        // Registration order settles overlaps: if Object and then String are registered, a lookup
        // for String gets the Object encoder. null is returned when no pair matches.
        for(Entry<?> entry : entries) {
            if(entry.handles(dataClass)) {
                // The unchecked cast holds because an encoder for a supertype can also take an
                // instance of the requested subtype.
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }

    }
}
