// Stand-in for the e-sign SDK (not served by Maven Central): its start-up entry point.
package com.esign.esignsdk;

/**
 * e签宝 SDK 入口。The face and real-name checks run as web pages the app opens itself
 * (H5Activity), so the stand-in only keeps the app's key and licence given at start-up.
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
}
