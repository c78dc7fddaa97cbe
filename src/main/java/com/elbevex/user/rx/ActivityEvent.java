/*
 * Holds one integer constant for the activity destroy lifecycle event.
 */
package com.elbevex.user.rx;

public final class ActivityEvent{

    public static final int ON_DESTORY = 3;
}
