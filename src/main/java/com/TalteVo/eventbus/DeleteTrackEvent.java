/*
 * Event with no data; only its type carries meaning to subscribers.
 */
package com.TalteVo.eventbus;

/**
 * 在录制的时候清除轨迹
 */

public class DeleteTrackEvent {

    public DeleteTrackEvent() {
    }

}
