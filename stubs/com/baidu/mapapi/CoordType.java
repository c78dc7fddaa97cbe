// Stand-in for the Baidu map SDK (not served by Maven Central): the coordinate type the app sets.
package com.baidu.mapapi;

/**
 * 坐标类型。The app only asks for BD09LL (Baidu longitude/latitude).
 */
public enum CoordType {
    BD09LL
}
