/*
 * Event carrying an integer team id in a public mutable field.
 */
package com.TalteVo.eventbus;

public class ExitTeamEvent {

    public int teamId;

    public ExitTeamEvent(int teamId){
       this.teamId = teamId;
    }
}
