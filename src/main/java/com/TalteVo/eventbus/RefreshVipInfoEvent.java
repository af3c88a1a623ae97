/*
 * Event carrying one VIP info object from the user info bean, returned unchanged by its getter.
 */
package com.TalteVo.eventbus;

import com.TalteVo.control.newBean.bean.UserInfoBean;

public class RefreshVipInfoEvent {
    private UserInfoBean.VipInfo vip;

    public RefreshVipInfoEvent(UserInfoBean.VipInfo vip) {
        this.vip = vip;
    }

    public UserInfoBean.VipInfo getVip() {
        return vip;
    }
}
