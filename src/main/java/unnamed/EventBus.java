package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reflective event bus. Handlers register under a key class (any class, e.g.
 * MainPresenter.class); post(key, message, args) calls every registered handler's method marked
 * {@code @Receiver(message = ...)} on the main thread with exactly the posted args.
 */
public class EventBus {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Receiver {
        int message();
    }

    public static final Map<Class<?>, List<EventDispatcher>> DISPATCHERS = new HashMap<>();

    public static void register(Class<?> key, Object target) {
        EventDispatcher dispatcher = new EventDispatcher(target);
        synchronized (DISPATCHERS) {
            List<EventDispatcher> list = DISPATCHERS.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                DISPATCHERS.put(key, list);
            }
            if (!list.contains(dispatcher)) {
                list.add(dispatcher);
            }
        }
    }

    public static void unregister(Object target) {
        synchronized (DISPATCHERS) {
            for (List<EventDispatcher> list : DISPATCHERS.values()) {
                for (EventDispatcher dispatcher : list) {
                    if (dispatcher.target == target) {
                        list.remove(dispatcher);
                    }
                }
            }
        }
    }

    public static void post(Class<?> key, int message, Object... args) {
        List<EventDispatcher> list;
        synchronized (DISPATCHERS) {
            list = DISPATCHERS.get(key);
        }
        if (list == null) {
            return;
        }
        for (EventDispatcher dispatcher : list) {
            dispatcher.dispatch(message, args);
        }
    }
}
