/**
 * Stand-in for AndroidEventBus (org.simple.eventbus.EventBus), written from this app's calls: an event
 * goes to every registered @Subscriber method whose one parameter accepts the event's class and whose
 * tag equals the post's tag. Subscribers are held weakly, as an unregistered screen must not leak.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering the same object again adds nothing. */
    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, annotation));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            Object target = s.target.get();
            if (target == null || target == subscriber) {
                subscriptions.remove(s);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        if (event == null) {
            return;
        }
        for (final Subscription s : subscriptions) {
            final Object target = s.target.get();
            if (target == null) {
                subscriptions.remove(s);
            } else if (s.tag.equals(tag) && s.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                if (s.mode == ThreadMode.POST || Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(target, event);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> s.invoke(target, event));
                }
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target.get() == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Subscriber annotation) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.tag = annotation.tag();
            this.mode = annotation.mode();
        }

        void invoke(Object target, Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e("EventBus", "subscriber " + method + " failed", e);
            }
        }
    }
}
