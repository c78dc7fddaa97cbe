// Stand-in for the e-sign SDK (not served by Maven Central): its start-up entry point.
package com.esign.esignsdk;

import com.esign.esignsdk.data.AuthEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * e签宝 SDK 入口。The face and real-name checks run as web pages the app opens itself
 * (H5Activity), so the stand-in keeps the app's key and licence given at start-up and, when a page's check has
 * ended (here the user's side of the page is played by whoever drives the app), reports it as the SDK does: an
 * AuthEvent on the app's EventBus.
 */
public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();

    private String key;
    private String license;

    private EsignSdk() {
    }

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(String key, String license) {
        this.key = key;
        this.license = license;
    }

    /** The page's check ended with this result. */
    public void pageFinished(String result) {
        EventBus.getDefault().post(new AuthEvent(result));
    }
}
