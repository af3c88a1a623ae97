/*
 * Event carrying a filter kind code, a parameter map, and a map from string keys to sets of
 * selected integers.
 */
package com.TalteVo.eventbus;

import java.util.HashMap;
import java.util.Set;

public class PlaceListFilterEvent {
    //0为placeType，1为环境类型，2为标签
    private int type;

    private HashMap<String, Object> params;

    private HashMap<String, Set<Integer>> selectedMap;

    /**
     * Both maps are stored by reference, so changes the sender makes after posting are visible to
     * receivers.
     */
    public PlaceListFilterEvent(int type, HashMap<String, Object> params, HashMap<String, Set<Integer>> selectedMap) {
        this.type = type;
        this.params = params;
        this.selectedMap = selectedMap;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Set<Integer>> getSelectedMap() {
        return selectedMap;
    }

    public int getType() {
        return type;
    }
}
