// Stand-in for AndroidEventBus org.simple.eventbus.EventBus: post(event) calls, on the main
// thread, every @Subscriber method (public or private, declared or inherited) of the registered
// objects whose parameter type accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!isRegistered(subscriber)) mSubscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        for (Object registered : mSubscribers) {
            if (registered == subscriber) mSubscribers.remove(registered);
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Object registered : mSubscribers) {
            if (registered == subscriber) return true;
        }
        return false;
    }

    public void post(final Object event) {
        if (event == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        for (Object subscriber : mSubscribers) {
            for (Method method : subscriberMethods(subscriber.getClass(), event.getClass())) {
                // A subscriber unregistered by an earlier call in this post gets nothing more.
                if (!isRegistered(subscriber)) break;
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The @Subscriber methods taking the event type; an overridden method counts once. */
    private static List<Method> subscriberMethods(Class<?> type, Class<?> eventType) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscriber.class)) continue;
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isAssignableFrom(eventType)) continue;
                if (!seen.add(method.getName() + "(" + params[0].getName() + ")")) continue;
                method.setAccessible(true);
                methods.add(method);
            }
        }
        return methods;
    }
}
