/*
 * Routes integer messages to annotated methods of a target object by reflection and runs them on
 * the main thread. The constructor scans the target class once to fill a message-to-method map,
 * and dispatch looks up that map and posts the call. Equality follows the target, so two
 * dispatchers built for one object compare equal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.lang.reflect.Method;

public class EventDispatcher implements EventTarget {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final Object target;
    public final SparseArray<Method> methods = new SparseArray<>();

    public EventDispatcher(Object target) {
        this.target = target;
        // getDeclaredMethods covers only the target's own class, not its superclasses; if two
        // methods share a message number, the one put last replaces the other.
        for (Method method : target.getClass().getDeclaredMethods()) {
            EventBus.Receiver receiver = method.getAnnotation(EventBus.Receiver.class);
            if (receiver != null) {
                // Handlers are often public methods of anonymous (non-public) classes in other
                // packages, which reflection may only call once made accessible.
                method.setAccessible(true);
                methods.put(receiver.message(), method);
            }
        }
    }

    @Override
    public void dispatch(final int message, final Object... args) {
        if (isValid()) {
            final Method method = methods.get(message);
            if (method != null) {
                // Posting defers the call, so dispatch returns at once from any thread; any
                // exception from the handler, including an argument mismatch, is printed and
                // swallowed.
                MAIN_HANDLER.post(() -> {
                    try {
                        method.invoke(target, args);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        }
    }

    public boolean isValid() {
        return target != null && methods.size() > 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EventDispatcher
                && (target == ((EventDispatcher) obj).target ||
                    target != null && target.equals(((EventDispatcher) obj).target));
    }

    @Override
    public int hashCode() {
        return target == null ? 0 : target.hashCode();
    }
}
