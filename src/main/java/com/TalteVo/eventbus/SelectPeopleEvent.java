/*
 * Event carrying a user id string in a public mutable field.
 */
package com.TalteVo.eventbus;

public class SelectPeopleEvent {

    public String uid;

    public SelectPeopleEvent(String uid){
        this.uid = uid;
    }

}
