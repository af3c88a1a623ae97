/*
 * Read-only holder of the favourite-sports answer: data wraps a list in which each entry gives
 * just a sport type id.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/user/getUserLikeSport: the user's favourite sport types. */
public class UserLikeSportTypeBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<HobbysBean> hobbys;

        public List<HobbysBean> getHobbys() { return hobbys; }

        public static class HobbysBean {
            /**
             * Primitive int, so an unfilled id reads 0.
             */
            private int sport_type_id;

            public int getSport_type_id() { return sport_type_id; }
        }
    }
}
