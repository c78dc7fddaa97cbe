package com.elbevex.user.view.jbanner;

/**
 * JBanner 的页码监听, 由 JBanner.addIndicator 加入; position 是 banner 列表里的下标.
 */
public interface Indicator {

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
