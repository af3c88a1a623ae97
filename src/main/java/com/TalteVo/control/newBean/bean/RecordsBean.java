/*
 * Holds one track's statistics as 48 fields, filled in one go by a positional constructor and read
 * back through getters. No setters exist, so a record keeps the values it was built with, and a
 * changed record needs a new instance. Every field is an int or a String, both serializable, so
 * the whole object can travel as an extra.
 */
package com.TalteVo.control.newBean.bean;

import java.io.Serializable;

/**
 * One recorded track, as api/record/getUserRecords lists it and as the local record table stores it (same
 * names). Serializable: it is the "recordsBean" extra of the record detail screen.
 */
public class RecordsBean implements Serializable {
    /**
     * The server id, user and position are ints; localRecordID further down is a separate text
     * identifier.
     */
    private int record_id;
    private int user_id;
    private int position_id;
    private String date_time;
    /**
     * Measurements such as distance, speed, altitude and counts are all strings, so they can be
     * null and need parsing before arithmetic.
     */
    private String distanceTraveled;
    private String duration;
    private String verticalDistance;
    private String topSpeed;
    private String dropTraveled;
    private String nSteps;
    private String matchSpeed;
    private String maxMatchSpeed;
    private String maxSlope;
    private String maxAltitude;
    private String currentAltitude;
    private String averageMatchSpeed;
    private String averageSpeed;
    private String freezeDuration;
    private String maxHoverDuration;
    private String totalHoverDuration;
    private String lapCount;
    private String wrestlingCount;
    private String cableCarQueuingDuration;
    private String address;
    private String minAltidue;
    private String calorie;
    private String sportsType;
    private String latitudeOffset;
    private String longitudeOffset;
    private String upHillDistance;
    private String downHillDistance;
    private String runStartTime;
    private String minMatchSpeed;
    private String extendedField3;
    /**
     * The int status is separate from the string currentTrackStatus below.
     */
    private int status;
    private String maxAirSpin;
    private String totalFlatSpin;
    private String hopCount;
    private String localRecordID;
    private String pos_name;
    private int likeCount;
    private String start_time;
    private String create_time;
    /**
     * The merge flag is an int, and the merged data travel as one string.
     */
    private int isMergeData;
    private String mergeDatas;
    private String currentTrackStatus;
    private String upDistance;
    private String downDistance;

    /**
     * The arguments are stored in field order with no check or copy. Since 42 of the 48 are
     * strings, swapping two adjacent string arguments still compiles and silently puts values in
     * the wrong fields, so callers must follow this exact order.
     */
    public RecordsBean(int record_id, int user_id, int position_id, String date_time, String distanceTraveled, String duration,
            String verticalDistance, String topSpeed, String dropTraveled, String nSteps, String matchSpeed, String maxMatchSpeed,
            String maxSlope, String maxAltitude, String currentAltitude, String averageMatchSpeed, String averageSpeed, String freezeDuration,
            String maxHoverDuration, String totalHoverDuration, String lapCount, String wrestlingCount, String cableCarQueuingDuration, String address,
            String minAltidue, String calorie, String sportsType, String latitudeOffset, String longitudeOffset, String upHillDistance,
            String downHillDistance, String runStartTime, String minMatchSpeed, String extendedField3, int status, String maxAirSpin,
            String totalFlatSpin, String hopCount, String localRecordID, String pos_name, int likeCount, String start_time,
            String create_time, int isMergeData, String mergeDatas, String currentTrackStatus, String upDistance, String downDistance) {
        this.record_id = record_id;
        this.user_id = user_id;
        this.position_id = position_id;
        this.date_time = date_time;
        this.distanceTraveled = distanceTraveled;
        this.duration = duration;
        this.verticalDistance = verticalDistance;
        this.topSpeed = topSpeed;
        this.dropTraveled = dropTraveled;
        this.nSteps = nSteps;
        this.matchSpeed = matchSpeed;
        this.maxMatchSpeed = maxMatchSpeed;
        this.maxSlope = maxSlope;
        this.maxAltitude = maxAltitude;
        this.currentAltitude = currentAltitude;
        this.averageMatchSpeed = averageMatchSpeed;
        this.averageSpeed = averageSpeed;
        this.freezeDuration = freezeDuration;
        this.maxHoverDuration = maxHoverDuration;
        this.totalHoverDuration = totalHoverDuration;
        this.lapCount = lapCount;
        this.wrestlingCount = wrestlingCount;
        this.cableCarQueuingDuration = cableCarQueuingDuration;
        this.address = address;
        this.minAltidue = minAltidue;
        this.calorie = calorie;
        this.sportsType = sportsType;
        this.latitudeOffset = latitudeOffset;
        this.longitudeOffset = longitudeOffset;
        this.upHillDistance = upHillDistance;
        this.downHillDistance = downHillDistance;
        this.runStartTime = runStartTime;
        this.minMatchSpeed = minMatchSpeed;
        this.extendedField3 = extendedField3;
        this.status = status;
        this.maxAirSpin = maxAirSpin;
        this.totalFlatSpin = totalFlatSpin;
        this.hopCount = hopCount;
        this.localRecordID = localRecordID;
        this.pos_name = pos_name;
        this.likeCount = likeCount;
        this.start_time = start_time;
        this.create_time = create_time;
        this.isMergeData = isMergeData;
        this.mergeDatas = mergeDatas;
        this.currentTrackStatus = currentTrackStatus;
        this.upDistance = upDistance;
        this.downDistance = downDistance;
    }

    /**
     * These are plain reads with no conversion; string getters return null when null was passed to
     * the constructor.
     */
    public int getRecord_id() { return record_id; }
    public int getUser_id() { return user_id; }
    public int getPosition_id() { return position_id; }
    public String getDate_time() { return date_time; }
    public String getDistanceTraveled() { return distanceTraveled; }
    public String getDuration() { return duration; }
    public String getVerticalDistance() { return verticalDistance; }
    public String getTopSpeed() { return topSpeed; }
    public String getDropTraveled() { return dropTraveled; }
    /**
     * The getter capitalises the N of the field nSteps.
     */
    public String getNSteps() { return nSteps; }
    public String getMatchSpeed() { return matchSpeed; }
    public String getMaxMatchSpeed() { return maxMatchSpeed; }
    public String getMaxSlope() { return maxSlope; }
    public String getMaxAltitude() { return maxAltitude; }
    public String getCurrentAltitude() { return currentAltitude; }
    public String getAverageMatchSpeed() { return averageMatchSpeed; }
    public String getAverageSpeed() { return averageSpeed; }
    public String getFreezeDuration() { return freezeDuration; }
    public String getMaxHoverDuration() { return maxHoverDuration; }
    public String getTotalHoverDuration() { return totalHoverDuration; }
    public String getLapCount() { return lapCount; }
    public String getWrestlingCount() { return wrestlingCount; }
    public String getCableCarQueuingDuration() { return cableCarQueuingDuration; }
    public String getAddress() { return address; }
    /**
     * The getter keeps the field's spelling minAltidue.
     */
    public String getMinAltidue() { return minAltidue; }
    public String getCalorie() { return calorie; }
    public String getSportsType() { return sportsType; }
    public String getLatitudeOffset() { return latitudeOffset; }
    public String getLongitudeOffset() { return longitudeOffset; }
    public String getUpHillDistance() { return upHillDistance; }
    public String getDownHillDistance() { return downHillDistance; }
    public String getRunStartTime() { return runStartTime; }
    public String getMinMatchSpeed() { return minMatchSpeed; }
    public String getExtendedField3() { return extendedField3; }
    public int getStatus() { return status; }
    public String getMaxAirSpin() { return maxAirSpin; }
    public String getTotalFlatSpin() { return totalFlatSpin; }
    public String getHopCount() { return hopCount; }
    public String getLocalRecordID() { return localRecordID; }
    public String getPos_name() { return pos_name; }
    public int getLikeCount() { return likeCount; }
    public String getStart_time() { return start_time; }
    public String getCreate_time() { return create_time; }
    public int getIsMergeData() { return isMergeData; }
    public String getMergeDatas() { return mergeDatas; }
    public String getCurrentTrackStatus() { return currentTrackStatus; }
    public String getUpDistance() { return upDistance; }
    public String getDownDistance() { return downDistance; }
}
