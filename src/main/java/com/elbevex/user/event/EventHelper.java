package com.elbevex.user.event;

import com.elbevex.user.EventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Posts tagged {@link Event}s on the default EventBus. Pages receive them in onEventReceived
 * (BaseActivity/BaseFragment); sticky events also reach pages that register later.
 */
public final class EventHelper {

    private static volatile boolean installed;

    private EventHelper() {
        throw new IllegalStateException();
    }

    /**
     * The default bus, set up once with the app's subscriber index (EventBusIndex).
     */
    private static EventBus bus() {
        if (!installed) {
            synchronized (EventHelper.class) {
                if (!installed) {
                    try {
                        EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
                    } catch (EventBusException e) {
                        // A default bus already exists; it is used as it is.
                    }
                    installed = true;
                }
            }
        }
        return EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        EventBus bus = bus();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = bus();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * Posts an event with a tag and a body.
     */
    public static <T> void post(String tag, T body) {
        bus().post(Event.with(tag, body));
    }

    /**
     * Posts an event that carries only a tag (body null).
     */
    public static void postByTag(String tag) {
        bus().post(Event.with(tag));
    }

    /**
     * Posts a sticky event: it is kept and also delivered to pages registering afterwards, until
     * the next sticky event replaces it.
     */
    public static <T> void postSticky(String tag, T body) {
        bus().postSticky(Event.with(tag, body));
    }
}
