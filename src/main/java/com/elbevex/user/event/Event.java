package com.elbevex.user.event;

/**
 * Immutable pair of a tag and an optional body. Instances come only from the static with()
 * factories.
 */
public class Event<T> {

    public final String tag;

    public final T body;

    /**
     * set event tag
     *
     * @param tag tag
     * @return an event container ready to be posted
     */
    public static Event<Void> with(String tag) {
        // Tag-only event; body is always null here.
        return new Event<>(tag, null);
    }

    public static <E> Event<E> with(String tag, E body) {
        return new Event<E>(tag, body);
    }

    private Event(String tag, T body) {
        this.tag = tag;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Event{" +
                "tag='" + tag + '\'' +
                ", body=" + body +
                '}';
    }
}
