/*
 * Event with no data; subscribers react to its type alone.
 */
package com.TalteVo.eventbus;

/**
 * 显示活动悬浮窗
 */

public class ShowSportMoneyEvent {
    public ShowSportMoneyEvent() {
    }
}
