/*
 * Event pairing a visibility flag with a list of team friend strings; both are public fields.
 */
package com.TalteVo.eventbus;

import java.util.List;

/**
 * 组队跑步时，切换小队的时候使用
 */

public class SwitchFriendShowEvent {
    public boolean friendShow;
    public List<String> teamFriends;

    public SwitchFriendShowEvent(boolean friendShow, List<String> teamFriends) {
        this.friendShow = friendShow;
        this.teamFriends = teamFriends;
    }
}
