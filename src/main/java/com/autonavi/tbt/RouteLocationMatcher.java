/*
 * Matches each GPS fix to the current route's shape-point polyline, keeping state in one shared
 * instance between calls. matchLocation buffers the fix and updates the heading, then, when
 * enabled, calls matchOnRoute. When the vehicle is not yet on the route, matchOnRoute first tries
 * snapToRoute, which only accepts segments whose direction agrees with the latest bearing.
 * Otherwise it scans forward from the last matched shape point. A fix close enough to its
 * projection advances the match and yields a MatchResult2. Fixes farther away feed counters that
 * decide when to flag off-route. setRoute must run before any match is produced.
 */
package com.autonavi.tbt;

import android.location.Location;

import com.amap.api.navi.model.MatchResult2;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviRoute;
import com.amap.api.navi.model.RouteSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线位置匹配 导航时进行位置点匹配工作。
 */
public class RouteLocationMatcher {
	/**
	 * The single shared instance; only the FrameForTBT passed on the first getInstance call is
	 * kept.
	 */
	private static RouteLocationMatcher sInstance = null;
	private NaviLatLng currentPoint;

	/**
	 * When null, the next match starts from the shape point at matchedIndex instead of a projected
	 * point.
	 */
	private NaviLatLng matchedPoint; // 上一次匹配点
	private MatchResult2 matchResult;
	private NaviRoute route = null;
	/**
	 * -99 means no heading yet; it is otherwise the latest bearing rounded into 0..360.
	 */
	private int headingDegrees;
	/**
	 * Reset to 30 before every match; it is the accept distance here and in snapToRoute.
	 */
	private int matchRadius = 30; // 基本匹配半径
	private boolean onRoute;
	/**
	 * Zero means no accepted match yet, so the time gap is taken as one second.
	 */
	private long lastTimeMillis; // 上一次匹配的gps时间
	private int locationCount = 0;
	/**
	 * Index of the first shape point of the segment the last accepted fix projected onto.
	 */
	private int matchedIndex = 0; // 已匹配到的形状点index
	/**
	 * offRouteCount counts fixes between one and two radii away; deviationCount counts fixes
	 * farther than that.
	 */
	private int offRouteCount = 0;
	private int deviationCount = 0;
	private int segmentLength = 0;
	private boolean enabled = false;
	/**
	 * Once set by reaching the end, matchOnRoute returns null until setArrived(false); reset()
	 * leaves it set.
	 */
	boolean arrived = false;

	private FrameForTBT tbtFrame;
	/**
	 * Holds at most six fixes, because addLocation drops the oldest once more than five are
	 * stored.
	 */
	private ArrayList<Location> recentLocations = new ArrayList<Location>();
	private ArrayList<Location> locationBuffer = new ArrayList<Location>();

	private RouteLocationMatcher(FrameForTBT tbtFrame) {
		this.headingDegrees = -99; // 表示方向未初始化
		this.onRoute = false;
		this.lastTimeMillis = 0L;
		this.matchedIndex = 0;
		this.tbtFrame = tbtFrame;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public static synchronized RouteLocationMatcher getInstance(
			FrameForTBT tbtFrame) {
		if (sInstance == null) {
			sInstance = new RouteLocationMatcher(tbtFrame);
		}
		return sInstance;
	}

	/**
	 * 匹配位置
	 */
	public MatchResult2 matchLocation(Location location, int matchRadius) {
		if (location == null) {
			return null;
		}
		// 规划路线为空
		if (route == null) {
			return null;
		}

		// 重置匹配半径
		resetRadius();
		// 添加定位点到集合中
		addLocation(location);
		// 进行方向判断
		updateHeading(location.getSpeed());
		// Buffering and heading updates run before this check, so they continue while matching is
		// disabled.
		if (!enabled) {
			return null;
		}

		// 当前速度
		float fSpeed = location.getSpeed();
		// 进行匹配
		return matchOnRoute(location, fSpeed);
	}

	/**
	 * @param bArrived
	 *            the bArrived to set
	 */
	public void setArrived(boolean bArrived) {
		this.arrived = bArrived;
	}

	/**
	 * 匹配路线
	 */
	private MatchResult2 matchOnRoute(Location location, float speed) {
		if (route == null) {
			return null;
		}
		if (arrived == true) {
			return null;
		}

		double lat = location.getLatitude();
		double lng = location.getLongitude();

		NaviLatLng currentLocation = new NaviLatLng(lat, lng); // 当前位置点
		NaviLatLng projection = new NaviLatLng();
		NaviLatLng lastMatch = null;
		if (matchedPoint != null) {
			lastMatch = new NaviLatLng(matchedPoint.getLatitude(),
					matchedPoint.getLongitude());
		}
		NaviLatLng nextPoint = null;
		int matchedIndex = this.matchedIndex;
		int closestIndex = -1; // 当前定位对应的形状点在shape中的index
		int prevIndex = matchedIndex;
		int nextIndex;
		List<NaviLatLng> points = route.getPoints();
		int shapeSize = points.size();
		// 根据车速，求出松弛距离
		int distanceRelax = (int) ((speed * 4) + 0.5);
		int maxDist = 20;
		if (distanceRelax > maxDist)
			distanceRelax = maxDist;
		boolean bLastMatch = false;
		// On the first match, the shape point at matchedIndex stands in for the previous match,
		// and prevIndex is later taken from the new match.
		if (lastMatch == null) {
			// 刚刚开始匹配到路线上时, 令上次匹配点为matchedIndex指定的位置点.
			bLastMatch = true;
			NaviLatLng nlatng = points.get(this.matchedIndex);
			lastMatch = new NaviLatLng(nlatng.getLatitude(), nlatng.getLongitude());
		}
		NaviLatLng curLocation = new NaviLatLng(lastMatch.getLatitude(),
				lastMatch.getLongitude());

		// 尝试补锚，即寻找合适的离开偏航时的形状点。
		if (this.onRoute == false) {
			closestIndex = snapToRoute(projection, this.matchedIndex,
					curLocation, currentLocation);
		}

		// 未找到形状点，就根据当前matchedIndex所指的点，对路线进行匹配
		if (closestIndex == -1) {
			int closestDist = 9999999;
			int distance = 0;
			int timeDelta = 1;
			// 计算两次gps时间差.
			if (lastTimeMillis != 0L) {
				long timeDiff = (location.getTime() - lastTimeMillis) / 1000L;
				if (timeDiff > 1L) {
					timeDelta = (int) timeDiff;
				}
			}
			int index = this.matchedIndex + 1;
			nextIndex = -1;
			closestIndex = matchedIndex;
			// The first segment runs from the previous match point, and later ones from shape
			// points. The <= lets a later equal distance win. While on the route, the scan stops
			// once the walked distance exceeds slack times seconds; e.g. 12 and 2 stop it past 24.
			// Off the route, it scans to the last point.
			while (index < shapeSize) {
				nextPoint = points.get(index);
				// 计算上次匹配点，到两个形状点的线段上的投影。
				NaviLatLng projectionPoint1 = GeoUtils.getProjection(lastMatch,
						nextPoint, currentLocation);
				// 累加由上一个形状点到当前形状点的距离
				distance += GeoUtils.getDistance(lastMatch, projectionPoint1);
				// 判断定位点到投影点的距离
				int distance1 = GeoUtils.getDistance(projectionPoint1,
						currentLocation);
				if (distance1 <= closestDist) {
					closestIndex = index - 1; // 直接将index-1的位置，用来计算定位点所在的路段。
					nextIndex = index;
					closestDist = distance1;
					projection = projectionPoint1;
				}
				// 如果累加两次gps内可能走过的距离，完成松弛计算.
				if ((this.onRoute) && (distance > distanceRelax * timeDelta)) {
					break;
				}

				distance += GeoUtils.getDistance(projectionPoint1, nextPoint);
				lastMatch = nextPoint;
				index++;
			}
		} else {
			// Snapping found segment closestIndex to closestIndex+1.
			nextIndex = closestIndex + 1;
		}

		int distanceThreshold = GeoUtils.getDistance(projection,
				currentLocation);

		// 匹配上
		if (distanceThreshold <= matchRadius) {
			// prevIndex otherwise holds the shape index matched before this fix, so segmentLength
			// can span several segments.
			if (bLastMatch) {
				prevIndex = closestIndex;
			}
			if (onRoute == false)
				// 第一次匹配成功
				onRoute = true;

			offRouteCount = 0;
			deviationCount = 0;

			this.matchedIndex = closestIndex;
			// 当前位置匹配pair
			matchedPoint = new NaviLatLng(projection.getLatitude(),
					projection.getLongitude());
			currentPoint = new NaviLatLng(projection.getLatitude(),
					projection.getLongitude());

			// 获取当前位置所在两个形状点的距离作为匹配结果传出去。
			lastMatch = points.get(prevIndex);

			nextPoint = points.get(nextIndex);

			segmentLength = (int) GeoUtils.calculateLineDistance(
					lastMatch.getLatitude(), lastMatch.getLongitude(),
					nextPoint.getLatitude(), nextPoint.getLongitude());
			// 记录本次匹配的gps时间
			lastTimeMillis = location.getTime();

			matchResult = new MatchResult2();
			matchResult.setSegmentLength(segmentLength);
			matchResult.setLocation(currentPoint);
			matchResult.setPointIndex(this.matchedIndex);
			// Maps the shape index to the first RouteSegment whose inclusive start..end range
			// contains it, or -1.
			int routeSegmentID = findSegmentIndex(this.matchedIndex);
			matchResult.setSegmentIndex(routeSegmentID);
			matchResult.setOffRoute(false);
			matchResult.setSpeed((int) speed);

			// 判断是否接近终点。
			int distanceLeft = distanceToEnd(currentPoint);
			// Within 40 of the end point, the route counts as arrived: the frame is told and null
			// is returned instead of the result.
			if (distanceLeft < 40) {
				this.arrived = true;
				tbtFrame.arriveWay(0);
				return null;
			}
			return matchResult;
		} else {

			// 尝试半径松弛
			// 松弛条件为，离投影点的距离在 ( 1~2 * matchRadius ) 米之间
			if (matchRadius < distanceThreshold
					&& matchRadius * 2 >= distanceThreshold) {
				if (5 < ++offRouteCount && onRoute) {
					if (matchResult == null) {
						matchResult = new MatchResult2();
					}
					offRouteCount = 0;
					matchResult.setOffRoute(true);
				}
			} else if (1 < ++deviationCount || 1 == recentLocations.size()) {
				// 连续偏离或只有一个定位点时，标记偏航
				if (matchResult == null) {
					matchResult = new MatchResult2();
				}

				offRouteCount = 0;
				matchResult.setOffRoute(true);
			}
		}
		// An off-route result is the reused object from the last match, so it still carries that
		// match's point and indices.
		return matchResult;
	}

	private int distanceToEnd(NaviLatLng currentPoint) {
		if (route == null || route.getEndPoint() == null) {
			// With no end point, the distance is maximal, so arrival never triggers.
			return Integer.MAX_VALUE;
		}
		return GeoUtils.getDistance(currentPoint, route.getEndPoint());
	}

	private int findSegmentIndex(int nMatchIdx) {
		if (route == null) {
			return -1;
		}
		int result = -1;
		List<RouteSegment> steps = route.getSegments();
		for (int index = 0; index < steps.size(); index++) {
			int start = steps.get(index).getStartIndex();
			if (nMatchIdx <= steps.get(index).getEndIndex() && nMatchIdx >= start) {
				result = index;
				break;
			}
		}
		return result;
	}

	/**
	 * 重置
	 */
	void reset() {
		// Clears the match position so the next fix starts from shape point 0 and tries snapping;
		// counters, time and arrived are kept.
		onRoute = false;
		matchedIndex = 0;
		matchedPoint = null;
	}

	/**
	 * 初始化补偿，对上一次合理匹配位置和当前位置间的轨迹进行补偿。
	 * 
	 * @param prevProjection
	 *            传出，投影点。
	 * @param preIndex
	 *            上次匹配所在的形状点。
	 * @param prevMatch
	 *            上次匹配的位置。
	 * @param currentLocation
	 *            当前位置点。
	 * @return 补建成功的形状点索引，不成功时返回-1。
	 */
	private int snapToRoute(NaviLatLng prevProjection, int preIndex,
			NaviLatLng prevMatch, NaviLatLng currentLocation) {
		List<NaviLatLng> points = route.getPoints();
		int shapeSize = points.size();
		// 以上一次匹配到的点作为当前投影对比点，对形状点进行投影。
		int closestIndex = -1;
		int closestDist = 9999999;
		NaviLatLng lastMatch = new NaviLatLng(prevMatch.getLatitude(),
				prevMatch.getLongitude());
		// 只对方向与当前方向相差不超过20度的路段进行投影。

		// 1.先计算当前heading对应与正北的夹角
		int listSize = recentLocations.size();
		if (listSize < 5) {
			return -1; // 定位点过少
		}
		// Both this bearing and each segment's distanceBetween bearing are mirrored the same way.
		// Their difference is a plain subtraction, e.g. 355 against 5 gives 350.
		float lastBearing = 360f - recentLocations.get(listSize - 1)
				.getBearing();
		if (lastBearing < 0)
			lastBearing += 360f;
		int preIndex1 = preIndex + 1;
		int index = preIndex1;
		for (; index < shapeSize; index++) {
			NaviLatLng point1 = points.get(index - 1);
			NaviLatLng point2 = points.get(index);

			double dLat1 = point1.getLatitude();
			double dLng1 = point1.getLongitude();
			double dLat2 = point2.getLatitude();
			double dLng2 = point2.getLongitude();

			float[] results = new float[2];
			Location.distanceBetween(dLat1, dLng1, dLat2, dLng2, results);
			double dDegree = 360f - results[1];
			if (dDegree >= 360f)
				dDegree -= 360f;
			float diff = (float) dDegree - lastBearing;

			if (Math.abs(diff) > 20f) {
				continue;
			}
			// Only the first candidate segment starts from the previous match; the others start at
			// their own first shape point.
			if (index != preIndex1) {
				lastMatch = point1;
			}
			NaviLatLng projectionPoint1 = GeoUtils.getProjection(lastMatch,
					point2, currentLocation);
			// 判断投影点到现在定位点的距离
			int distFromCurToProj = GeoUtils.getDistance(projectionPoint1,
					currentLocation);
			// The best projection is written into the caller's prevProjection; an equal distance
			// later along the route replaces it.
			if (distFromCurToProj <= closestDist) {
				prevProjection.setLatitude(projectionPoint1.getLatitude());
				prevProjection.setLongitude(projectionPoint1.getLongitude());
				closestIndex = index - 1;
				closestDist = distFromCurToProj;
			}
		}
		// 检查当前投影点和现在定位点的距离，这个条件加上之前提到的方向差，是锚定的两个条件
		int tempDist = GeoUtils.getDistance(prevProjection, currentLocation);
		// The snap also needs the projection within matchRadius of the fix; otherwise -1 makes the
		// caller scan forward.
		if (tempDist > matchRadius) {
			closestIndex = -1;
		}
		return closestIndex;
	}

	/**
	 * 重置半径
	 */
	private void resetRadius() {
		this.matchRadius = 30;
	}

	/**
	 * 方向判断
	 * 
	 * @param speed
	 */
	private void updateHeading(float speed) {
		int i = this.recentLocations.size();
		// The heading is refreshed above 3 m/s, while it is still unset, or while moving with
		// fewer than five fixes buffered.
		if ((speed > 3f) || (-99 == this.headingDegrees)
				|| (i < 5 && speed != 0f)) {
			if (i <= 0) {
				return;
			}
			float f = this.recentLocations.get(i - 1).getBearing();
			if (f < 0.0D) {
				f += 360.0D;
			}
			if (f > 360.0D) {
				f -= 360.0D;
			}
			this.headingDegrees = Math.round(f);
		}
	}

	private void addLocation(Location location) {
		if (recentLocations.size() > 5) {
			recentLocations.remove(0);
		}
		recentLocations.add(location);
	}

	/**
	 * @param route
	 *            the route to set
	 */
	public void setRoute(NaviRoute route) {
		this.route = route;
		// The route must have at least one point; matchedIndex and matchedPoint stay as they were
		// until reset().
		NaviLatLng point = route.getPoints().get(0);
		currentPoint = new NaviLatLng(point.getLatitude(), point.getLongitude());
	}

	public void release() {
	}

}
