/*
 * Event that bundles a list of gift records with a list of advertising config entries. Both are
 * passed in together and returned unchanged by the getters.
 */
package com.TalteVo.eventbus;

import com.fenbenia.homepage.ModelConfigAdvertising;
import com.fenbenia.homepage.RegisterGiftRecord;

import java.util.List;

/**
 * 注册礼包
 */

public class GetAdvertisingEvent {
    private List<RegisterGiftRecord> giftRecordList;
    private List<ModelConfigAdvertising> advertisingList;

    /**
     * Stores the given list references as they are, so either may be null, and later changes to a
     * list show through the event.
     */
    public GetAdvertisingEvent(List<RegisterGiftRecord> giftRecordList, List<ModelConfigAdvertising> advertisingList) {
        this.giftRecordList = giftRecordList;
        this.advertisingList = advertisingList;
    }

    public List<ModelConfigAdvertising> getAdvertisingList() {
        return advertisingList;
    }

    public List<RegisterGiftRecord> getGiftRecordList() {
        return giftRecordList;
    }
}
