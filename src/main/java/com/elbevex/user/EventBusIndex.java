/*
 * Gives EventBus a prebuilt index of subscriber methods for three classes, so their handlers are
 * found by lookup rather than by scanning. The static block fills the map once when the class
 * loads, and getSubscriberInfo only reads from it.
 */
package com.elbevex.user;

import com.esign.esignsdk.data.AuthEvent;
import com.elbevex.user.base.BaseActivity;
import com.elbevex.user.base.BaseFragment;
import com.elbevex.user.base.H5Activity;
import com.elbevex.user.event.Event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 的订阅者索引，实现SubscriberInfoIndex接口
 **/
public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // The short SubscriberMethodInfo form uses EventBus defaults: POSTING thread, priority 0,
        // not sticky.
        putIndex(new SimpleSubscriberInfo(H5Activity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("processResult", AuthEvent.class),
        }));

        // The true argument asks EventBus to check superclasses too. onEventReceived runs on the
        // posting thread, with priority 0, and as a sticky subscriber.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEventReceived", Event.class, ThreadMode.POSTING,0,true),
        }));

        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEventReceived", Event.class, ThreadMode.POSTING,0,true),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup matches the exact class only, so a subclass that is not listed gets null
        // here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
