package com.TalteVo.model;

import java.io.Serializable;

/** The user's distance totals, handed to the statistics screen as the "mDistanceCountInfo" extra. */
public class DistanceCountInfo implements Serializable {
    private int count;
    private double distance;
    private long duration;

    /** Counts one record: its distance in metres and its duration in seconds. */
    public void add(double metres, long seconds) {
        count++;
        distance += metres;
        duration += seconds;
    }

    public int getCount() {
        return count;
    }

    /** Metres. */
    public double getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }
}
