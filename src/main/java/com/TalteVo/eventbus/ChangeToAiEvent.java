/*
 * Event with no data; its class alone is the signal.
 */
package com.TalteVo.eventbus;

public class ChangeToAiEvent {

}
