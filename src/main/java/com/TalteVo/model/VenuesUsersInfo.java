/*
 * One nearby user, built whole by the constructor; only uid, nick_name, album_url and the
 * anonymity flag have getters, and the flag is the one field that can change later.
 */
package com.TalteVo.model;

/** A user near the current position, as the find-people lists show them; is_anonymous is "1" or "0". */
public class VenuesUsersInfo {
    private String uid;
    private String real_name;
    private String nick_name;
    private String album_url;
    private String is_anonymous;
    /**
     * Boxed Double, so the coordinates can be null; unboxing a null one throws.
     */
    private Double longitude;
    private Double latitude;
    private String sports_type;

    public VenuesUsersInfo(String uid, String real_name, String nick_name, String album_url, String is_anonymous,
                           Double longitude, Double latitude, String sports_type) {
        this.uid = uid;
        this.real_name = real_name;
        this.nick_name = nick_name;
        this.album_url = album_url;
        this.is_anonymous = is_anonymous;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sports_type = sports_type;
    }

    public String getUid() { return uid; }
    public String getNick_name() { return nick_name; }
    public String getAlbum_url() { return album_url; }
    public String getIs_anonymous() { return is_anonymous; }
    /**
     * Lets a caller change an entry already in a list without building a new one.
     */
    public void setIs_anonymous(String is_anonymous) { this.is_anonymous = is_anonymous; }
}
