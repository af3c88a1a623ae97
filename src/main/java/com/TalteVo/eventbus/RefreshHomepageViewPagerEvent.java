/*
 * Event with no data; receivers act on its type alone.
 */
package com.TalteVo.eventbus;

/**
 * 自定义刷新事件
 */

public class RefreshHomepageViewPagerEvent {

    public RefreshHomepageViewPagerEvent() {
    }
}
