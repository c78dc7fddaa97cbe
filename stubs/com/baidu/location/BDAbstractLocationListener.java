// Stand-in for the Baidu location SDK (not served by Maven Central): the fix listener.
package com.baidu.location;

/**
 * 定位监听。Called on the main thread with each fix.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
