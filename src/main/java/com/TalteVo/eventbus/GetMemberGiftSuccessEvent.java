package com.TalteVo.eventbus;

/**
 * 已领取用户礼包
 */

public class GetMemberGiftSuccessEvent {
}
