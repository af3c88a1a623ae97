/*
 * Builds lists of spoken guidance hints for each route segment and, during navigation, picks the
 * hint to speak. generateHints walks the segments and works out, for each one, a reference point
 * and flags that mark an approaching destination. It then calls helpers that each add RouteHint
 * entries of one type (0 to 4), and finally sorts each list and thins out hints that lie close
 * together. findTriggeredHint reads the same hintsByRoute map and marks hints as played, so
 * generateHints must run first, and running it again resets that state. getNextHint builds a fresh
 * hint from the distance that is left, without using the map. One instance is shared through
 * getInstance.
 */
package com.autonavi.tbt;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviRoute;
import com.amap.api.navi.model.RouteHint;
import com.amap.api.navi.model.RouteSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * TBT提示管理器
 * 管理导航过程中的提示信息生成和触发
 */
public class TbtHintGenerator {
	
	private static TbtHintGenerator instance = null;
	
	TbtHintGenerator(){
		
	}
	
	/**
	 * The key is the segment index and the value is that segment's sorted hint list. generateHints
	 * rebuilds it in place.
	 */
	HashMap<Integer, ArrayList<RouteHint>> hintsByRoute;
	/**
	 * Distances in metres back from a segment's end where addDistanceHints places hints. With the
	 * single entry 40, j is always 0, so the distance is left out of the text.
	 */
	private int[] distanceThresholds = {40};
	/**
	 * Lead per text character, in thousandths, multiplied later by speed. For example, 20
	 * characters give 20*220/1000 = 4, which becomes 8 at speed 2.
	 */
	public int textWidthFactor = 220;
	
	static TbtHintGenerator getInstance(){
		if(instance == null){
			instance = new TbtHintGenerator();
		}
		return instance;
	}
	
	/**
	 * 收集生成的hint
	 */
	HashMap<Integer, ArrayList<RouteHint>> generateHints(NaviRoute naviRoute) {
		if(naviRoute == null){
			return null;
		}
		if(hintsByRoute == null){
			hintsByRoute = new HashMap<Integer, ArrayList<RouteHint>>();
		}
		else{
			hintsByRoute.clear();	// 初始化清空
		}
		
		List<RouteSegment> segments = naviRoute.getSegments();
		for(int i=0;i<segments.size();i++){
			RouteSegment segment = segments.get(i);
			if(segment == null){
				continue;
			}
			// The first segment measures from its own first point. Later segments measure from the
			// previous segment's last point, which is where this one begins.
			NaviLatLng refPoint = null;
			RouteSegment previousSegment = null;
			if(i==0){
				if(segment.getPoints() != null && segment.getPoints().size() > 0){
					refPoint = segment.getPoints().get(0);
				}
			}
			else{
				previousSegment = segments.get(i-1);
				if(previousSegment != null){
					refPoint = previousSegment.getPoints().get(previousSegment.getPoints().size() - 1);
				}
			}
			boolean endFlag = false;
			boolean tmpEndFlag = false;
			RouteSegment nextSegment = null;
			// endFlag means the next segment is 20 m or shorter. tmpEndFlag also needs that next
			// segment to be the last one, or this segment to be the last. For example, with 5
			// segments, i=3 and a next length of 15 sets both flags, while i=2 with a next length
			// of 15 sets only endFlag.
			if(i < segments.size()-1){
				nextSegment = segments.get(i+1);
				long tmp = 0;
				if(nextSegment != null){
					tmp = nextSegment.getLength();
				}
				// 下一路段不超过20米：到达目的地
				if(nextSegment != null && tmp <= 20){
					endFlag = true;
					if(i+1 == segments.size()-1){
						endFlag = true;
						tmpEndFlag = true;
					}
				}
			}
			else{
				tmpEndFlag = true;
			}
			
			if(i == 0){
				addStartHint(i, segment, nextSegment, endFlag, tmpEndFlag, hintsByRoute);
			}
			// 添加提示值：间隔提示
			if(segment.getLength() > 420){
				addIntervalHints(i, refPoint, segment, nextSegment, tmpEndFlag, hintsByRoute);
			}
			// 添加提示值：20米提示
			if(segment.getLength() > 100){
				addNearbyHint(i, refPoint, segment, nextSegment, tmpEndFlag, hintsByRoute);
			}
			// 添加提示值：5米提示
			if(previousSegment != null && previousSegment.getLength() < 40 && segment.getLength() < 40){
				addFiveMeterHint(i, segment, nextSegment, endFlag, tmpEndFlag, hintsByRoute);
			}
			// 添加提示值：到达提示点
			addDistanceHints(i, segment, nextSegment, endFlag, tmpEndFlag, hintsByRoute);
			ArrayList<RouteHint> hintslist = hintsByRoute.get(i);
			if(hintslist == null){
				hintslist = new ArrayList<RouteHint>();
			}
			// Sorting must come first, because removeDuplicateHints only compares neighbouring
			// entries.
			Collections.sort(hintslist);
			removeDuplicateHints(hintslist);
			
			// Stores the list even when it is empty, so findTriggeredHint finds a list for this
			// index instead of null.
			hintsByRoute.put(i, hintslist);
		}
		return hintsByRoute;
	}
	
	/**
	 * 添加间隔hint信息：超过420米，每隔300米提示一次
	 */
	private void addIntervalHints(int index, NaviLatLng refPoint, RouteSegment segment,
           RouteSegment nextSegment, boolean tmpEndFlag, HashMap<Integer, ArrayList<RouteHint>> hintsByRoute) {
		// A cursor starts at refPoint. For each point more than 300 m away, it moves 300 m toward
		// that point and adds a hint there. It moves only one step per point, so a point 700 m
		// away still gives a single hint. The hint distance is the straight-line distance from
		// refPoint.
		List<NaviLatLng> points = segment.getPoints();
		if(points == null){
			return;
		}
		ArrayList<RouteHint> hints = hintsByRoute.get(index);
		if(hints == null){
			hints = new ArrayList<RouteHint>();
		}
		// 计算线段中间点
		NaviLatLng refPointNow = new NaviLatLng(refPoint.getLatitude(), refPoint.getLongitude());
		for(int i=0;i<points.size();i++){
			NaviLatLng point = points.get(i);
			if (GeoUtils.calculateDistance(refPointNow, point) > 300) {
				refPointNow = GeoUtils.interpolate(refPointNow, point, 300);
				RouteHint hint = new RouteHint();
				hint.distance = GeoUtils.calculateDistance(refPoint, refPointNow);
				int remainder = segment.getLength() - hint.distance;
				// For example, a final segment of 500 m with a hint at 300 m has a remainder of
				// 200, so the text says 200 m to the destination.
				if(tmpEndFlag && remainder < 300){
					hint.text = "前方" + remainder + "米，到达目的地";
				}
				else{
					hint.text = "请沿当前道路行走";
				}
				hint.position = refPointNow;
				hint.hasPlayed = false;
				hint.pointIndex = i;
				hint.type = 1;
				hints.add(hint);
			}
		}
		hintsByRoute.put(index, hints);
	}
	
	/**
	 * 添加hint信息：20米提示（路段长度超过100米）
	 */
	private void addNearbyHint(int index, NaviLatLng refPoint, RouteSegment segment,
	        RouteSegment nextSegment, boolean tmpEndFlag, HashMap<Integer, ArrayList<RouteHint>> hintsByRoute) {
		// Adds at most one hint, 20 m from refPoint toward the first point lying more than 20 m
		// away.
		List<NaviLatLng> points = segment.getPoints();
		if(points == null){
			return;
		}
		ArrayList<RouteHint> hints = hintsByRoute.get(index);
		if(hints == null){
			hints = new ArrayList<RouteHint>();
		}
		// 计算线段中间点
		NaviLatLng refPointNow = new NaviLatLng(refPoint.getLatitude(), refPoint.getLongitude());
		for(int i=0;i<points.size();i++){
			NaviLatLng point = points.get(i);
			if(GeoUtils.calculateDistance(refPointNow, point) <= 20){
				continue;
			}
			refPointNow = GeoUtils.interpolate(refPoint, point, 20);	// 要距离点提示20米
			RouteHint hint = new RouteHint();
			hint.distance = 20;
			// The distance left is rounded down to tens. For example, a length of 437 gives
			// (437-20)/10*10 = 410.
			int remainder = (segment.getLength() - hint.distance) / 10 * 10;
			if(tmpEndFlag){
				hint.text = "前方" + remainder + "米，到达目的地";
			}
			else{
				if(nextSegment != null && nextSegment.getRoadName() != null && !"".equals(nextSegment.getRoadName())){
					hint.text = "前方" + remainder + "米，请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName();
				}
				else{
					hint.text = "前方" + remainder + "米，请" + segment.getTurnAction() + "进入" + "无名路";
				}
			}
			hint.position = refPointNow;
			hint.hasPlayed = false;
			hint.pointIndex = i;
			hint.type = 2;
			hints.add(hint);
			break;
		}
		hintsByRoute.put(index, hints);
	}
	
	/**
	 * 添加hint信息：距离提示点
	 */
	private void addDistanceHints(int index, RouteSegment segment,
            RouteSegment nextSegment, boolean isend, boolean tmpEndFlag, HashMap<Integer, ArrayList<RouteHint>> hintsByRoute) {
		// Starts at the segment's last point and scans backward for the first point that lies
		// farther than the threshold. It places the hint that far from the end, toward that point.
		// The scan stops before index 0, so if every later point is within the threshold, no hint
		// is added.
		List<NaviLatLng> points = segment.getPoints();
		if(points == null){
			return;
		}
		ArrayList<RouteHint> hints = hintsByRoute.get(index);
		if(hints == null){
			hints = new ArrayList<RouteHint>();
		}
		NaviLatLng refPoint = points.get(points.size()-1);
		for(int j=0;j<distanceThresholds.length;j++){
			for(int i=points.size()-1;i>0;i--){
				NaviLatLng point = points.get(i);
				if(GeoUtils.calculateDistance(refPoint, point) <= distanceThresholds[j]){
					continue;
				}
				NaviLatLng hintPoint = GeoUtils.interpolate(refPoint, point, distanceThresholds[j]);
				RouteHint hint = new RouteHint();
				// The distance is measured from the start, to match the other hint types. For
				// example, a length of 250 gives 210.
				hint.distance = segment.getLength() - distanceThresholds[j];
				// The branches choose the text. When the destination is not imminent, the text
				// gives either the arrival or the turn into the next road. When it is imminent,
				// the text adds the next segment's action, or the arrival after the turn. A null
				// next segment or road name falls back to the arrival text.
				if(!tmpEndFlag){
					if(isend){
						hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "到达目的地";
					}
					else{
						if(nextSegment != null && nextSegment.getRoadName() != null && !"".equals(nextSegment.getRoadName())){
							hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName();
						}
						else{
							hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "请" + segment.getTurnAction() + "进入" + "无名路";
						}
					}
				}
				else{
					if(!isend){
						if(nextSegment != null && nextSegment.getRoadName() != null){
							if("".equals(nextSegment.getRoadName())){
								hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "请" + segment.getTurnAction() + 
									"进入" + "无名路" + ",然后请" + nextSegment.getTurnAction();
							}
							else{
								hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + 
										"请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName() + ",然后请" + nextSegment.getTurnAction();
							}
						}	
						else{
							hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "到达目的地";
						}
					}
					else{
						if(nextSegment != null && nextSegment.getRoadName() != null && !"".equals(nextSegment.getRoadName())){
							hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "请" + segment.getTurnAction() + "进入" + 
                                    nextSegment.getRoadName() + ",然后到达目的地";		
						}
						else{
							hint.text = "前方" + (j==0 ? "" : (distanceThresholds[j] + "米")) + "请" + segment.getTurnAction() + 
                                    "进入" + "无名路" + ",,然后到达目的地";
						}
					}
				}
				hint.position = hintPoint;
				hint.hasPlayed = false;
				hint.pointIndex = i;
				hint.type = 3;
				
				hints.add(hint);
				break;
			}
		}
		hintsByRoute.put(index, hints);
	}
	
	/**
	 * 添加hint信息：5米提示点
	 */
	private void addFiveMeterHint(int index, RouteSegment segment,
           RouteSegment nextSegment, boolean isND, boolean tmpEndFlag, HashMap<Integer, ArrayList<RouteHint>> hintsByRoute) {
		// Adds at most one hint, 5 m from the segment start toward the first point lying more than
		// 5 m away. The loop never reaches the last point.
		List<NaviLatLng> points = segment.getPoints();
		if(points == null){
			return;
		}
		ArrayList<RouteHint> hints = hintsByRoute.get(index);
		if(hints == null){
			hints = new ArrayList<RouteHint>();
		}
		
		NaviLatLng refPoint = points.get(0);
		for(int i=0;i<points.size()-1;i++){
			NaviLatLng point = points.get(i);
			if(GeoUtils.calculateDistance(refPoint, point) <= 5){
				continue;
			}
			refPoint = GeoUtils.interpolate(refPoint, point, 5);
			RouteHint hint = new RouteHint();
			hint.distance = 5;
			if(tmpEndFlag){
				hint.text = "前方到达目的地";
			}
			else{
				if(nextSegment != null && nextSegment.getRoadName() != null && !"".equals(nextSegment.getRoadName())){
					hint.text = "前方请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName();
				}
				else{
					hint.text = "前方请" + segment.getTurnAction() + "进入" + "无名路";
				}
			}
			hint.position = refPoint;
			hint.hasPlayed = false;
			hint.pointIndex = i;
			// Type 0 is the lowest, so removeDuplicateHints drops this hint in favour of any other
			// hint within 60 m.
			hint.type = 0;
			hints.add(hint);
			break;
		}
		hintsByRoute.put(index, hints);
	}
	
	private void addStartHint(int index, RouteSegment segment, RouteSegment nextSegment, boolean isend, boolean tmpEndFlag, 
			HashMap<Integer, ArrayList<RouteHint>> hintsByRoute) {
		List<NaviLatLng> points = segment.getPoints();
		if(points == null){
			return;
		}
		
		ArrayList<RouteHint> hints = hintsByRoute.get(index);
		if(hints == null){
			hints = new ArrayList<RouteHint>();
		}
		// Rounded down to tens and spoken only when it is at least 40. For example, 37 becomes 30
		// and is left out, while 125 becomes "120米".
		int length = segment.getLength() / 10 * 10;
		// Only the pass with i == 0 does anything, so the method adds one hint at the first point
		// with distance 0. It adds nothing when the segment has fewer than two points.
		for(int i=0;i<points.size()-1;i++){
			NaviLatLng point = points.get(i);
			RouteHint hint = new RouteHint();
			if(index == 0 && i == 0){
				hint.distance = 0;
				if(!tmpEndFlag){
					if(isend){
						hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "到达目的地";
					}
					else{
						if(nextSegment != null && nextSegment.getRoadName() != null && !"".equals(nextSegment.getRoadName())){
							hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName();
						}
						else{
							hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "请" + segment.getTurnAction() + "进入" + "无名路";
						}
					}
				}
				else{
					if(!isend){
						if(nextSegment != null && nextSegment.getRoadName() != null){
							if("".equals(nextSegment.getRoadName())){
								hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "请" + segment.getTurnAction() + "进入" + "无名路" + ",然后请" + nextSegment.getTurnAction();
							}
							else{
								hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName() + ",然后请" + nextSegment.getTurnAction();
							}
						}	
						else{
							hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "到达目的地";
						}
					}
					else{
						if(nextSegment != null && nextSegment.getRoadName() != null && !"".equals(nextSegment.getRoadName())){
							hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "请" + segment.getTurnAction() + "进入" + nextSegment.getRoadName() + ",然后到达目的地";		
						}
						else{
							hint.text = "前方" + (length >= 40 ? (length + "米") : "") + "请" + segment.getTurnAction() + "进入" + "无名路" + ",,然后到达目的地";
						}
					}
				}
				hint.position = point;
				hint.hasPlayed = false;
				hint.pointIndex = i;
				hint.type = 4;
				hints.add(hint);
			}
			else{
				continue;
			}
			hintsByRoute.put(index, hints);
			break;
		}
	}
	
	
	
	/**
	 * 移除过于接近的hint点
	 */
	private void removeDuplicateHints(List<RouteHint> hintslist){
		// Returns early for a single-hint list. An empty list skips the loop because its bound is
		// -1.
		if(hintslist == null || hintslist.size() == 1){
			return;
		}
		for(int i=0;i<hintslist.size()-1;i++){
			RouteHint hint1 = hintslist.get(i);
			RouteHint hint2 = hintslist.get(i+1);
			// Of two neighbours less than 60 m apart, the one with the lower type is removed, and
			// on a tie the earlier one goes. The i-- makes the loop check the same position again
			// against its new neighbour. For example, hints at 0 m (type 4) and 20 m (type 2) keep
			// only the 0 m hint.
			if(hint2.distance - hint1.distance < 60){
				if(hint2.type >= hint1.type){
					hintslist.remove(hint1);
				}
				else{
					hintslist.remove(hint2);
				}
				i--;
			}
		}
	}

	/**
	 * 获取下一个Hint
	 */
	RouteHint getNextHint(int SegmentIndex, int PointIndex, NaviLatLng location, NaviRoute route, int speed) {
		if(route == null) {
			return null;
		}
		if(location == null) {
			return null;
		}
		if(hintsByRoute == null) {
			return null;
		}
		
		// Adds up the straight-line steps between route points, from PointIndex up to the point
		// just before the next segment's start index.
		int RemDis = 0;
		NaviLatLng lastPosition; 
		NaviLatLng NextPosition; 
		
		List<NaviLatLng> points = route.getPoints();
		List<RouteSegment> segments = route.getSegments();
		RouteSegment curSeg = null;
		RouteSegment nextSeg = null;
		if(segments != null && SegmentIndex < segments.size()) {
			curSeg = segments.get(SegmentIndex);
			if(SegmentIndex < segments.size() - 1) {
				nextSeg = segments.get(SegmentIndex + 1);
			}
			if(nextSeg == null) {
				return null;
			}
			int nextStartIndex = nextSeg.getStartIndex();
			if(points != null) {
				if(nextStartIndex < points.size()) {
					if(PointIndex < nextStartIndex) {
						for(int j = PointIndex; j < nextStartIndex - 1; j++) {
							lastPosition = points.get(j);
							NextPosition = points.get(j + 1);
							RemDis += GeoUtils.calculateDistance(lastPosition, NextPosition);
						}
					}
				}
			}
		}
		
		// Returns null when there is no next segment, when the index is out of range, or when the
		// sum is zero. This check also ensures curSeg is set before it is used below.
		if(RemDis == 0){
			return null;
		}
		// Rounds up to tens. For example, 123 becomes 130, and the distance is spoken only when it
		// is over 40.
		RemDis = (RemDis + 9 ) / 10 * 10;
		String RouteIntn = curSeg.getTurnAction();
		String RouteType = curSeg.getType();
		
		RouteHint pHint = new RouteHint();
		
		if("到达目的地".equals(RouteType)){
			pHint.text = "前方" + (RemDis > 40 ? (RemDis + "米") : "") + ",到达目的地";
		}
		else if("".equals(RouteIntn) || RouteIntn == null) {
			return null;
		}
		else{
			if(nextSeg != null) {
				String RoadName = nextSeg.getRoadName();
				if(RoadName == null || RoadName.equals("")){
					pHint.text = "前方" + (RemDis > 40 ? (RemDis + "米") : "") + ",请" + RouteIntn + "进入无名路";  
				}
				else {
					pHint.text = "前方" + (RemDis > 40 ? (RemDis + "米") : "") + ",请" + RouteIntn + "进入" + RoadName;  
				}
			}
			else {
				pHint.text = "前方" + (RemDis > 40 ? (RemDis + "米") : "") + ",请" + RouteIntn;  
			}
		}//普通道路提示		
		return pHint;
	}
	
	
	
	/**
	 * 找到要触发的hint
	 */
	RouteHint findTriggeredHint(int SegmentIndex, int PointIndex, NaviLatLng rawLocation, NaviRoute route, int Speed) {
		
		if(hintsByRoute == null){
			return null;
		}
		ArrayList<RouteHint> hints = hintsByRoute.get(SegmentIndex);
		if(hints == null){
			return null;
		}
		RouteHint hintNeedNar = null;
		int count = hints.size();
		
		/** 计算hintneedNar中的pointNum*/
		int pointSum = 0;
		// Counts the points of all earlier segments, as end minus start plus one each. This turns
		// a hint's pointIndex within its segment into an index along the whole route.
		List<RouteSegment> segments = route.getSegments();
		if(segments != null && SegmentIndex < segments.size()) {
			for(int j = 0; j < SegmentIndex; j++) {
				RouteSegment segTmp = segments.get(j);
				if(segTmp != null) {
					pointSum += segTmp.getEndIndex() - segTmp.getStartIndex() + 1;
				}
			}
		}
		
		for(int i=0; i<count; i++){
			RouteHint hint = (RouteHint) hints.get(i);
			if(hint == null) {
				continue;
			}
			// Hints whose point the user has already passed, or that have already been played, are
			// skipped.
			if(PointIndex > hint.pointIndex + pointSum) {
				continue;
			}
			if(hint.hasPlayed){
				continue;
			}
			
			int textOffset = 0;
			if(hint.text != null) {
				int length = hint.text.length();
				// The offset lets longer texts start earlier at higher speed. For example, 15
				// characters give 15*220/1000 = 3 by integer division, and speed 2 gives 6.
				textOffset = length * textWidthFactor / 1000;
			}
			textOffset *= Speed;
			
			int distanceToHintPoint = GeoUtils.calculateDistance(rawLocation, hint.position);
			int detect = distanceToHintPoint - textOffset;
			// The first hint within 10 m of its lead-adjusted point is marked as played and
			// returned, so each hint is spoken at most once per generateHints run.
			if((detect < 10)){
				hint.hasPlayed = true;
				hintNeedNar = hint;
				break;
			}
			else {
				continue;
			}
		}
		return hintNeedNar;
	}

	void release() {
		
	}
	
}
