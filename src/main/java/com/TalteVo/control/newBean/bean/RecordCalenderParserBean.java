/*
 * Holds one sport record as fields that are mostly Strings, with five int fields for ids, status
 * and the merge flag, and renders them all through toString. Each getter returns exactly what its
 * setter stored. No value is parsed, converted or checked, so numeric text such as distances,
 * speeds and counts stays text until a caller converts it. It does not implement Serializable,
 * unlike most of the other beans in this package.
 */
package com.TalteVo.control.newBean.bean;

/**
 * No equals or hashCode is defined, so two instances with identical fields still compare unequal
 * under the Object defaults.
 */
public class RecordCalenderParserBean {

    /**
     * Every String field starts as null and every int field as 0. An unset int therefore cannot be
     * told apart from an explicit 0.
     */
    private String address;
    private String averageMatchSpeed;
    private String averageSpeed;
    private String cableCarQueuingDuration;
    private String calorie;
    /**
     * create_time, date_time, start_time and runStartTime are four independent text fields. None
     * is derived from another, and each keeps whatever format its setter was given.
     */
    private String create_time;
    private String currentAltitude;
    private String date_time;
    private String distanceTraveled;
    private String downHillDistance;
    private String dropTraveled;
    private String duration;
    private String extendedField3;
    private String freezeDuration;
    /**
     * Counts such as hopCount, lapCount and wrestlingCount are Strings, so arithmetic on them
     * requires parsing and handling of null.
     */
    private String hopCount;
    /**
     * One of the five int fields. toString prints these without quotes, for example isMergeData=0.
     */
    private int isMergeData;
    private String lapCount;
    /**
     * Latitude and longitude offsets are kept as text, so applying them to a position needs
     * parsing by the caller.
     */
    private String latitudeOffset;
    private String localRecordID;
    private String longitudeOffset;
    private String matchSpeed;
    private String maxAirSpin;
    private String maxAltitude;
    private String maxHoverDuration;
    private String maxMatchSpeed;
    private String maxSlope;
    private String minAltidue;
    private String minMatchSpeed;
    /**
     * The accessors for this field are getNSteps and setNSteps with a capital N, so name-based
     * lookups must use NSteps.
     */
    private String nSteps;
    /**
     * position_id, record_id and user_id are plain ints with no uniqueness or range check here.
     */
    private int position_id;
    private int record_id;
    private String runStartTime;
    /**
     * sportsType is a String, unlike the int sportType in the task and tab beans, so comparing
     * them needs a conversion.
     */
    private String sportsType;
    private String start_time;
    private int status;
    private String topSpeed;
    private String totalFlatSpin;
    private String totalHoverDuration;
    private String upHillDistance;
    private int user_id;
    private String verticalDistance;
    private String wrestlingCount;

    /**
     * Builds the text in field declaration order, wrapping each String value in single quotes and
     * leaving the five ints bare. A null String prints as the word null inside the quotes. For
     * example, an instance with only address set to Park and record_id set to 7 begins
     * RecordCalenderParserBean{address='Park', averageMatchSpeed='null' and later shows
     * record_id=7. A new field needs its own entry here, or it will not appear in the output.
     */
    @Override
    public String toString() {
        return "RecordCalenderParserBean{" +
                "address='" + address + '\'' +
                ", averageMatchSpeed='" + averageMatchSpeed + '\'' +
                ", averageSpeed='" + averageSpeed + '\'' +
                ", cableCarQueuingDuration='" + cableCarQueuingDuration + '\'' +
                ", calorie='" + calorie + '\'' +
                ", create_time='" + create_time + '\'' +
                ", currentAltitude='" + currentAltitude + '\'' +
                ", date_time='" + date_time + '\'' +
                ", distanceTraveled='" + distanceTraveled + '\'' +
                ", downHillDistance='" + downHillDistance + '\'' +
                ", dropTraveled='" + dropTraveled + '\'' +
                ", duration='" + duration + '\'' +
                ", extendedField3='" + extendedField3 + '\'' +
                ", freezeDuration='" + freezeDuration + '\'' +
                ", hopCount='" + hopCount + '\'' +
                ", isMergeData=" + isMergeData +
                ", lapCount='" + lapCount + '\'' +
                ", latitudeOffset='" + latitudeOffset + '\'' +
                ", localRecordID='" + localRecordID + '\'' +
                ", longitudeOffset='" + longitudeOffset + '\'' +
                ", matchSpeed='" + matchSpeed + '\'' +
                ", maxAirSpin='" + maxAirSpin + '\'' +
                ", maxAltitude='" + maxAltitude + '\'' +
                ", maxHoverDuration='" + maxHoverDuration + '\'' +
                ", maxMatchSpeed='" + maxMatchSpeed + '\'' +
                ", maxSlope='" + maxSlope + '\'' +
                ", minAltidue='" + minAltidue + '\'' +
                ", minMatchSpeed='" + minMatchSpeed + '\'' +
                ", nSteps='" + nSteps + '\'' +
                ", position_id=" + position_id +
                ", record_id=" + record_id +
                ", runStartTime='" + runStartTime + '\'' +
                ", sportsType='" + sportsType + '\'' +
                ", start_time='" + start_time + '\'' +
                ", status=" + status +
                ", topSpeed='" + topSpeed + '\'' +
                ", totalFlatSpin='" + totalFlatSpin + '\'' +
                ", totalHoverDuration='" + totalHoverDuration + '\'' +
                ", upHillDistance='" + upHillDistance + '\'' +
                ", user_id=" + user_id +
                ", verticalDistance='" + verticalDistance + '\'' +
                ", wrestlingCount='" + wrestlingCount + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference as is, and setters overwrite without checking, so
     * passing null clears a value.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAverageMatchSpeed() {
        return averageMatchSpeed;
    }

    public void setAverageMatchSpeed(String averageMatchSpeed) {
        this.averageMatchSpeed = averageMatchSpeed;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getCableCarQueuingDuration() {
        return cableCarQueuingDuration;
    }

    public void setCableCarQueuingDuration(String cableCarQueuingDuration) {
        this.cableCarQueuingDuration = cableCarQueuingDuration;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCurrentAltitude() {
        return currentAltitude;
    }

    public void setCurrentAltitude(String currentAltitude) {
        this.currentAltitude = currentAltitude;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDistanceTraveled() {
        return distanceTraveled;
    }

    public void setDistanceTraveled(String distanceTraveled) {
        this.distanceTraveled = distanceTraveled;
    }

    public String getDownHillDistance() {
        return downHillDistance;
    }

    public void setDownHillDistance(String downHillDistance) {
        this.downHillDistance = downHillDistance;
    }

    public String getDropTraveled() {
        return dropTraveled;
    }

    public void setDropTraveled(String dropTraveled) {
        this.dropTraveled = dropTraveled;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExtendedField3() {
        return extendedField3;
    }

    public void setExtendedField3(String extendedField3) {
        this.extendedField3 = extendedField3;
    }

    public String getFreezeDuration() {
        return freezeDuration;
    }

    public void setFreezeDuration(String freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    public String getHopCount() {
        return hopCount;
    }

    public void setHopCount(String hopCount) {
        this.hopCount = hopCount;
    }

    /**
     * Returns 0 when never set, and the bean gives no meaning to any other value.
     */
    public int getIsMergeData() {
        return isMergeData;
    }

    public void setIsMergeData(int isMergeData) {
        this.isMergeData = isMergeData;
    }

    public String getLapCount() {
        return lapCount;
    }

    public void setLapCount(String lapCount) {
        this.lapCount = lapCount;
    }

    public String getLatitudeOffset() {
        return latitudeOffset;
    }

    public void setLatitudeOffset(String latitudeOffset) {
        this.latitudeOffset = latitudeOffset;
    }

    public String getLocalRecordID() {
        return localRecordID;
    }

    public void setLocalRecordID(String localRecordID) {
        this.localRecordID = localRecordID;
    }

    public String getLongitudeOffset() {
        return longitudeOffset;
    }

    public void setLongitudeOffset(String longitudeOffset) {
        this.longitudeOffset = longitudeOffset;
    }

    public String getMatchSpeed() {
        return matchSpeed;
    }

    public void setMatchSpeed(String matchSpeed) {
        this.matchSpeed = matchSpeed;
    }

    public String getMaxAirSpin() {
        return maxAirSpin;
    }

    public void setMaxAirSpin(String maxAirSpin) {
        this.maxAirSpin = maxAirSpin;
    }

    public String getMaxAltitude() {
        return maxAltitude;
    }

    public void setMaxAltitude(String maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public String getMaxHoverDuration() {
        return maxHoverDuration;
    }

    public void setMaxHoverDuration(String maxHoverDuration) {
        this.maxHoverDuration = maxHoverDuration;
    }

    public String getMaxMatchSpeed() {
        return maxMatchSpeed;
    }

    public void setMaxMatchSpeed(String maxMatchSpeed) {
        this.maxMatchSpeed = maxMatchSpeed;
    }

    public String getMaxSlope() {
        return maxSlope;
    }

    public void setMaxSlope(String maxSlope) {
        this.maxSlope = maxSlope;
    }

    public String getMinAltidue() {
        return minAltidue;
    }

    public void setMinAltidue(String minAltidue) {
        this.minAltidue = minAltidue;
    }

    public String getMinMatchSpeed() {
        return minMatchSpeed;
    }

    public void setMinMatchSpeed(String minMatchSpeed) {
        this.minMatchSpeed = minMatchSpeed;
    }

    public String getNSteps() {
        return nSteps;
    }

    public void setNSteps(String nSteps) {
        this.nSteps = nSteps;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getRunStartTime() {
        return runStartTime;
    }

    public void setRunStartTime(String runStartTime) {
        this.runStartTime = runStartTime;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Stored as a raw int, with no allowed set of values enforced.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(String topSpeed) {
        this.topSpeed = topSpeed;
    }

    public String getTotalFlatSpin() {
        return totalFlatSpin;
    }

    public void setTotalFlatSpin(String totalFlatSpin) {
        this.totalFlatSpin = totalFlatSpin;
    }

    public String getTotalHoverDuration() {
        return totalHoverDuration;
    }

    public void setTotalHoverDuration(String totalHoverDuration) {
        this.totalHoverDuration = totalHoverDuration;
    }

    public String getUpHillDistance() {
        return upHillDistance;
    }

    public void setUpHillDistance(String upHillDistance) {
        this.upHillDistance = upHillDistance;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVerticalDistance() {
        return verticalDistance;
    }

    public void setVerticalDistance(String verticalDistance) {
        this.verticalDistance = verticalDistance;
    }

    public String getWrestlingCount() {
        return wrestlingCount;
    }

    public void setWrestlingCount(String wrestlingCount) {
        this.wrestlingCount = wrestlingCount;
    }
}
