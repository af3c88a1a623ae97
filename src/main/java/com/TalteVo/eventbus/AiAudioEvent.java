/*
 * Event carrying a single integer type code fixed at construction.
 */
package com.TalteVo.eventbus;

public class AiAudioEvent {

    private  int type;

    public AiAudioEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
