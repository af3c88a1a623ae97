package com.TalteVo.model;

import java.io.Serializable;

/** The user's distance totals, handed to the statistics screen as the "mDistanceCountInfo" extra. */
public class DistanceCountInfo implements Serializable {
}
