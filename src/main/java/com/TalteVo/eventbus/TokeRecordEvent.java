/*
 * Event with no data; its class alone carries the signal to subscribers.
 */
package com.TalteVo.eventbus;

public class TokeRecordEvent {

    public TokeRecordEvent() {
    }
}
