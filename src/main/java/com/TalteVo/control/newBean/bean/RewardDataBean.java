package com.TalteVo.control.newBean.bean;

/**
 * A reward (treasure) on the map: type 1-8, where it lies, whether it is open or received and by whom.
 * Equal when reward_item_id is, so a newer list can be told apart from the one already shown.
 */
public class RewardDataBean {
    private int reward_item_id;
    private int type;
    private String name;
    private String image;
    private String received_image;
    private double latitude;
    private double longitude;
    private int is_open;
    private int is_receive;
    private String is_exchange;
    private String nick_name;
    private String money;
    private String receive_time;
    private String kong_content;

    public int getReward_item_id() { return reward_item_id; }
    public int getType() { return type; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getReceived_image() { return received_image; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getIs_open() { return is_open; }
    public int getIs_receive() { return is_receive; }
    public String getIs_exchange() { return is_exchange; }
    public String getNick_name() { return nick_name; }
    public String getMoney() { return money; }
    public String getReceive_time() { return receive_time; }
    public String getKong_content() { return kong_content; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof RewardDataBean && ((RewardDataBean) o).reward_item_id == reward_item_id;
    }

    @Override
    public int hashCode() { return reward_item_id; }
}
