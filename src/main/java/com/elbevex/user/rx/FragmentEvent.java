/*
 * Holds one integer constant for the fragment view-destroy lifecycle event.
 */
package com.elbevex.user.rx;

public final class FragmentEvent{

    public static final int ON_DESTORY_VIEW = 3;
}
