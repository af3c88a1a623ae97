/*
 * Event pairing an old id with a new id, both set by the constructor.
 */
package com.TalteVo.eventbus;

public class UploadTrackSuccessEvent {

    private String oldId;
    private String newId;

    public UploadTrackSuccessEvent(String oldId,String newId){
        this.oldId=oldId;
        this.newId=newId;
    }

}
