/*
 * Carries the details of one record: sport type, posId, minimum match speed, record id, start time
 * string and distance travelled, all supplied to the constructor.
 */
package com.TalteVo.control.newBean.bean;

public class GoRecordDetailBean {

    private String sportType;
    private String posId;
    private String minMatchSpeed;
    private String recordId;
    private String startTrackTime;
    private double distanceTraveled;

    public GoRecordDetailBean(String sportType, String posId,
                              String minMatchSpeed, String recordId, String startTrackTime,
                              double distanceTraveled) {
        this.sportType = sportType;
        this.posId = posId;
        this.minMatchSpeed = minMatchSpeed;
        this.recordId = recordId;
        this.startTrackTime = startTrackTime;
        this.distanceTraveled = distanceTraveled;
    }

    /**
     * recordId is the only field with a setter, so it is the one value that can change after
     * construction; every other field keeps the value the constructor gave it.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSportType() {

        return sportType;
    }

    public String getPosId() {
        return posId;
    }

    public String getMinMatchSpeed() {
        return minMatchSpeed;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStartTrackTime() {
        return startTrackTime;
    }

    public double getDistanceTraveled() {
        return distanceTraveled;
    }
}
