// Stand-in for the Baidu map search SDK (not served by Maven Central): a forward geocode result.
package com.baidu.mapapi.search.geocode;

/**
 * 地理编码结果。The app starts no forward geocode, so none is ever made; the type is named by the
 * listener.
 */
public class GeoCodeResult {
}
