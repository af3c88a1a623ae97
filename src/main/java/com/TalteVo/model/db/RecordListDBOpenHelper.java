package com.TalteVo.model.db;

/**
 * Track states of the local record table (UserInfoRecord.currentTrackStatus).
 */
public class RecordListDBOpenHelper {
    /** A finished track that the server already holds. */
    public static String currentTrackBOVER = "over";
}
