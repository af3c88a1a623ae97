package com.TalteVo.control.calendar;

/** A day of the record calendar that has a record: its sport type, record and place ids, and start time (ms). */
public class DateEntity {
    public String sportIndex;
    public String record_id;
    public String posid;
    public long runtime;
}
