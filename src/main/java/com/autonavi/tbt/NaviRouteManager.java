/*
 * Plans a walking route through a remote direction service, turns the JSON reply into a route
 * model with merged points and per-step segments, and drives turn-by-turn guidance over it. A
 * route is requested with a signed body; the reply arrives through onRouteResponse and is parsed
 * into the shared route field, which the GPS and simulated paths then read. setGpsInfo matches
 * real fixes against the route, while EmulatorThread walks the route points once per second. Both
 * paths fill a guidance object through fillGuideInfo and push it, with hint speech, to tbtFrame.
 * prepareUrl must run before any request, since requestUrl stays null until then.
 */
package com.autonavi.tbt;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance that holds the parsed route and the current position along it, used by
 * the GPS path, the emulator thread and the manual hint call alike.
 */
public class NaviRouteManager implements com.amap.api.navi.j_2 {
	/**
	 * 对外提供的规划的路径
	 */
	private com.amap.api.navi.model.i_2 route = null;
	/**
	 * 用于控制路径模拟导航的程序挂起
	 */
	private Object pauseLock = new Object();

	/**
	 * Segment index of the current position, written by setGpsInfo and by the emulator thread and
	 * read by playNaviManual.
	 */
	private int matchedIndex = 0;
	private int pathIndex = 0;
	private NaviLatLng matchedPoint = null;
	/**
	 * Emulator step per one-second tick, in the units setEmulatorSpeed produces (km/h converted to
	 * per-second, capped at 10); starts at 5.
	 */
	private int currentSpeed = 5;
	/**
	 * 状态信息 模拟导航中
	 */
	private boolean emulating = false;
	/**
	 * 状态信息 是否已经暂停
	 */
	private boolean paused = false;
	/**
	 * 线程，用于模拟导航
	 */
	private Thread emulatorThread;
	private Context context;
	private com.amap.api.navi.i_2 naviListener;
	private FrameForTBT tbtFrame;
	/**
	 * 提示语生成工具类
	 */
	private TbtHintGenerator guideHelper;
	/**
	 * 路径与位置匹配工具类
	 */
	private RouteLocationMatcher routeHelper;

	/**
	 * Last position given to setGpsLocation; requestRouteFromGps and reroute plan from it and
	 * return 0 while it is null.
	 */
	private NaviLatLng gpsLocation;
	/**
	 * Stored by each route request so reroute can plan again to the same end point.
	 */
	private NaviLatLng destination;
	/**
	 * Static code set by hasApiError and read by setNetRequestState; 1 means no mapped error was
	 * found.
	 */
	private static int lastErrorCode = 1;
	/**
	 * Filled by prepareUrl; requests built before that call carry a null URL.
	 */
	private String requestUrl;

	private RequestExecutor requestExecutor;

	private static NaviRouteManager instance = null;

	private NaviRouteManager(Context context, com.amap.api.navi.i_2 listener, FrameForTBT tbt) {
		this.context = context;
		naviListener = listener;
		tbtFrame = tbt;
		guideHelper = TbtHintGenerator.getInstance();
		routeHelper = RouteLocationMatcher.getInstance(tbtFrame);
		requestExecutor = RequestExecutor.create(2);
	}

	/**
	 * 获取NaviRouteMamager单例
	 */
	public static synchronized NaviRouteManager getInstance(Context context, com.amap.api.navi.i_2 listener,
			FrameForTBT tbt) {
		// Only the first call's context, listener and frame are used; later calls return the same
		// object until release clears it.
		if (instance == null) {
			instance = new NaviRouteManager(context, listener, tbt);
		}
		return instance;
	}

	/**
	 * 释放NaviRouteMamager单例
	 */
	public void release() {
		// Interrupting stops a running emulator loop at its next check or sleep; helpers are
		// released before the references are dropped.
		if (emulatorThread != null) {
			emulatorThread.interrupt();
		}
		if (guideHelper != null) {
			guideHelper.release();
		}
		emulating = false;
		if (routeHelper != null) {
			routeHelper.release();
		}
		// After this, getInstance builds a fresh manager instead of returning this released one.
		clearInstance();
		context = null;
		naviListener = null;
		tbtFrame = null;
		requestExecutor = null;
	}

	private static synchronized void clearInstance() {
		instance = null;
	}

	/**
	 * 准备路径请求URL
	 */
	public void prepareUrl() {
		requestUrl = getBaseUrl();
	}

	/**
	 * 发起路径请求
	 * 
	 * @param start
	 * @param end
	 */
	public int requestRoute(NaviLatLng start, NaviLatLng end) {
		// Kept for reroute, which plans again from the latest GPS position to this point.
		destination = end;
		byte[] bodyRequest = buildRequestBody(start, end);
		RouteRequest request = new RouteRequest(naviListener, context, requestUrl, 0, null, 20,
				0, bodyRequest, bodyRequest.length);
		try {
			requestExecutor.submit(request);
		} catch (RequestException e1) {
			e1.printStackTrace();
			return 0;
		}
		// Returns 1 once the request is submitted, 0 when submission throws.
		return 1;
	}

	/**
	 * Same request as requestRoute but starts from the stored GPS position, so it returns 0 until
	 * setGpsLocation has been called at least once.
	 */
	public int requestRouteFromGps(NaviLatLng end) {
		if (gpsLocation != null) {
			destination = end;
			byte[] bodyRequest = buildRequestBody(gpsLocation, end);
			RouteRequest request = new RouteRequest(naviListener, context, requestUrl, 0, null, 20,
					0, bodyRequest, bodyRequest.length);
			try {
				requestExecutor.submit(request);
			} catch (RequestException e1) {
				e1.printStackTrace();
				return 0;
			}
		} else {
			return 0;
		}
		return 1;
	}

	/**
	 * 返回最终路径规划数据
	 */
	public com.amap.api.navi.model.i_2 getRoute() {
		return route;
	}

	/**
	 * 构造网络请求参数
	 * 
	 * @param start
	 * @param end
	 */
	byte[] buildRequestBody(NaviLatLng start, NaviLatLng end) {
		// The parameter string asks for a single path in JSON form from origin to destination,
		// each formatted by GeoUtils.formatLatLng.
		StringBuffer sb = new StringBuffer();

		sb.append("key=").append(KeyProvider.getKey(context));
		sb.append("&origin=").append(GeoUtils.formatLatLng(start));
		sb.append("&destination=").append(GeoUtils.formatLatLng(end));
		sb.append("&multipath=").append("0");
		sb.append("&output=json");
		StringBuffer sbRequest = new StringBuffer();
		// The body is the value SignatureUtils.sign returns for the parameter string, then a
		// timestamp and an scode computed from that timestamp and the same signature, so ts and
		// scode must come from the same timestamp call.
		String signature = SignatureUtils.sign(sb.toString());
		sbRequest.append(signature);
		String timestamp = RequestSigner.timestamp();
		sbRequest.append("&ts=" + timestamp);
		sbRequest.append("&scode=" + RequestSigner.sign(context, timestamp, signature));
		byte[] body = null;
		try {
			body = sbRequest.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return body;
	}

	/**
	 * 路径请求结果解析
	 * 
	 * @param byteData
	 */
	public com.amap.api.navi.model.i_2 parseRouteResponse(int callerId, byte[] byteData, int length) {
		// Any reply, good or bad, ends the matcher's requesting state before the data is checked.
		if (routeHelper != null) {
			routeHelper.setRequesting(false);
		}
		// Fewer than two bytes cannot hold the two-byte gzip header check below, so such replies
		// are treated as failures.
		if (byteData == null || length < 2) {
			if (tbtFrame != null) {
				tbtFrame.setRouteRequestState(5);
			}
			return null;
		}
		String responseJson = null;
		// 判断是否为Gzip流
		if (byteData[0] == 0x1F && byteData[1] == (byte) 0x8B) {
			// The first two bytes 0x1F 0x8B are the gzip magic number, so compressed replies are
			// inflated before decoding.
			byteData = GeoUtils.decompressGzip(byteData);
		}
		try {
			responseJson = new String(byteData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (responseJson == null || responseJson.equals("")) {
			if (tbtFrame != null) {
				tbtFrame.setRouteRequestState(5);
			}
			return null;
		}
		// An error status only sets state 4 here; parsing still goes on, and a reply without route
		// then also sets state 5.
		if (hasApiError(responseJson)) {
			if (tbtFrame != null) {
				tbtFrame.setRouteRequestState(4);
			}
		}
		int hasError = 1;
		JSONObject json;
		try {
			json = new JSONObject(responseJson);
			if (!json.has("route")) {
				if (tbtFrame != null) {
					tbtFrame.setRouteRequestState(5);
				}
				return null;
			}
			// A new route object replaces the old one as soon as a route key is present, even if
			// no paths follow.
			route = new com.amap.api.navi.model.i_2();

			JSONObject jsonRoute = json.getJSONObject("route");

			if (!jsonRoute.has("paths")) {
				if (tbtFrame != null) {
					tbtFrame.setRouteRequestState(5);
				}
				return route;
			}

			JSONArray jsonPaths = jsonRoute.getJSONArray("paths");
			if (jsonPaths.length() > 0) {
				// 只获取第一条路径规划结果
				JSONObject jsonPath = jsonPaths.getJSONObject(0);
				// Only total distance and duration come from the path itself; points and segments
				// are rebuilt from its steps.
				route.a(GeoUtils.toInt(GeoUtils.getString(jsonPath, "distance")));
				route.c((int) GeoUtils.toNumber(getJsonString(jsonPath, "duration")));
				List<NaviLatLng> naviPoints = new ArrayList<NaviLatLng>();
				if (jsonPath.has("steps")) {
					JSONArray jsonSteps = jsonPath.getJSONArray("steps");
					List<com.amap.api.navi.model.d_2> segments = new ArrayList<com.amap.api.navi.model.d_2>();
					if (jsonSteps == null) {
						return null;
					}
					// 构造路段信息列表
					int indexBegin = 0;
					// Each step becomes one segment holding its text, road name, distance,
					// duration, polyline points and actions; its points are appended to one
					// route-wide list.
					for (int i = 0; i < jsonSteps.length(); i++) {
						com.amap.api.navi.model.d_2 segment = new com.amap.api.navi.model.d_2();
						JSONObject jsonStep = jsonSteps.getJSONObject(i);
						// instruction
						segment.b(getJsonString(jsonStep, "instruction"));
						segment.e(getJsonString(jsonStep, "orientation"));
						String roadName = getJsonString(jsonStep, "road");
						if ("".equals(roadName)) {
							roadName = "无名路";
						}
						segment.a(roadName);
						segment.c(GeoUtils.toInt(getJsonString(jsonStep, "distance")));
						segment.d(GeoUtils.toInt(getJsonString(jsonStep, "duration")));

						// 合并路段的lon,lat点
						List<NaviLatLng> segmentPoints = GeoUtils.parsePolyline(jsonStep, "polyline");

						// Widens the box: route.c() is raised to the largest latitude and
						// longitude seen and route.d() lowered to the smallest, and these later
						// form the northeast and southwest corners.
						for (int j = 0; j < segmentPoints.size(); j++) {
							if (route.c().getLatitude() < segmentPoints.get(j).getLatitude()) {
								route.c().setLatitude(segmentPoints.get(j).getLatitude());
							}
							if (route.c().getLongitude() < segmentPoints.get(j).getLongitude()) {
								route.c().setLongitude(segmentPoints.get(j).getLongitude());
							}
							if (route.d().getLatitude() > segmentPoints.get(j).getLatitude()) {
								route.d().setLatitude(segmentPoints.get(j).getLatitude());
							}
							if (route.d().getLongitude() > segmentPoints.get(j).getLongitude()) {
								route.d().setLongitude(segmentPoints.get(j).getLongitude());
							}
						}
						// Segment point ranges index the merged list: a first step with 3 points
						// covers 0 to 2, and a next step with 4 points covers 3 to 6.
						segment.a(indexBegin);

						if (segmentPoints != null) {
							indexBegin += segmentPoints.size();
						}
						segment.b(indexBegin - 1);
						segment.a(segmentPoints);
						naviPoints.addAll(segment.h());

						// action
						segment.c(getJsonString(jsonStep, "action"));
						segment.d(getJsonString(jsonStep, "assistant_action"));

						segments.add(segment);
					}
					// The first merged point is stored on the route only when at least one step
					// had points.
					if (naviPoints.size() > 0) {
						NaviLatLng startPoint = naviPoints.get(0);
						route.a(startPoint);
					}
					route.c(naviPoints);
					route.b(segments);
					route.d(jsonSteps.length());
				}
			}

			// Center and bounds come from the two corner points filled above, and then the route
			// is handed to the matcher and hint generator.
			NaviLatLng center = GeoUtils.getCenter(route.d().getLatitude(), route.d()
					.getLongitude(), route.c().getLatitude(), route.c().getLongitude());

			LatLng mapSouthwest = new LatLng(route.d().getLatitude(), route.d().getLongitude());

			LatLng mapNortheast = new LatLng(route.c().getLatitude(), route.c().getLongitude());
			LatLngBounds bounds = new LatLngBounds(mapSouthwest, mapNortheast);
			// 设置中心点和范围
			route.c(center);
			route.a(bounds);

			// Only after these succeed is hasError cleared, so a JSONException anywhere above
			// yields null and state 5.
			if (routeHelper != null) {
				routeHelper.setRoute(route);
			}
			if (guideHelper != null) {
				guideHelper.generateHints(route);
			}
			hasError = 0;
		} catch (JSONException ex) {
			if (tbtFrame != null) {
				tbtFrame.setRouteRequestState(5);
			}

		}
		if (hasError == 0) {
			return route;
		}
		return null;
	}

	/**
	 * Returns an empty string for a null object, a missing key or a value that reads as "[]", so
	 * callers can test for "" instead of handling empty arrays.
	 */
	private String getJsonString(JSONObject json, String key) throws JSONException {
		if (json == null) {
			return "";
		}
		if (!json.has(key) || json.getString(key).equals("[]")) {
			return "";
		}
		return json.optString(key);

	}

	/**
	 * 判断返回json是否有错误
	 * 
	 * @param json
	 * @return 返回true表示有错误码返回,false表示成功
	 */
	public static boolean hasApiError(String json) {
		JSONObject jsonObj;
		try {
			// Reset on each call so a stale code from a former reply is never reported.
			lastErrorCode = 1;
			jsonObj = new JSONObject(json);
			if (jsonObj.has("status") && jsonObj.has("info")) {
				String status = jsonObj.getString("status");
				String errInfo = jsonObj.getString("info");
				// Status "1" is success; status "0" with a known info text maps it to a code from
				// 13 to 19 and reports an error.
				if (status.equals("1")) {
					return false;
				} else if (status.equals("0")) {
					if (errInfo.equals("INVALID_USER_KEY") || errInfo.equals("INSUFFICIENT_PRIVILEGES")) {
						if (errInfo.equals("INVALID_USER_KEY")) {
							lastErrorCode = 13;
						}
						if (errInfo.equals("INSUFFICIENT_PRIVILEGES")) {
							lastErrorCode = 16;
						}
						return true;
					} else if (errInfo.equals("SERVICE_NOT_EXIST") || errInfo.equals("SERVICE_RESPONSE_ERROR")
							|| errInfo.equals("OVER_QUOTA") || errInfo.equals("UNKNOWN_ERROR")) {
						if (errInfo.equals("SERVICE_NOT_EXIST")) {
							lastErrorCode = 14;
						}
						if (errInfo.equals("SERVICE_RESPONSE_ERROR")) {
							lastErrorCode = 15;
						}
						if (errInfo.equals("OVER_QUOTA")) {
							lastErrorCode = 17;
						}
						if (errInfo.equals("UNKNOWN_ERROR")) {
							lastErrorCode = 19;
						}
						return true;
					} else if (errInfo.equals("INVALID_PARAMS")) {
						if (errInfo.equals("INVALID_PARAMS")) {
							lastErrorCode = 18;
						}
						return true;
					}
				}
			}
			// Any other status or info, or a reply without both keys, counts as no error and
			// leaves the code at 1.
			return false;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Text that is not valid JSON is reported as an error.
		return true;
	}

	/**
	 * 开始模拟导航
	 */
	@Override
	public int startEmulatorNavi() {
		// Returns 0 if an emulation is running or no route has been parsed, otherwise starts the
		// thread and returns 1.
		if (emulating) {
			return 0;
		}
		if (route == null) {
			return 0;
		}
		emulatorThread = new EmulatorThread();
		emulatorThread.start();
		return 1;
	}

	/**
	 * 开始GPS导航
	 */
	@Override
	public int startGPSNavi() {
		// Enables and resets the matcher before the start announcement so the first fix is matched
		// from the route start.
		routeHelper.setEnabled(true);
		routeHelper.reset();
		notifyNaviStart();
		return 1;
	}

	/**
	 * Reports the start of the route as the first guidance state and speaks total distance, total
	 * time and the first hint in one sentence.
	 */
	private void notifyNaviStart() {
		if (route == null) {
			route = getRoute();
		}
		if (route == null) {
			return;
		}
		String totalDistance = GeoUtils.toSpeechText(route.g());
		String totalTime = GeoUtils.toSpeechText(GeoUtils.convertTime(route.h()));
		com.amap.api.navi.model.a_2 mapPoint2 = new com.amap.api.navi.model.a_2();
		// The starting state is built by hand at segment 0 and point index 0 with matchedPoint at
		// route.a(), mirroring what a match result supplies in setGpsInfo.
		mapPoint2.d(0);
		
		mapPoint2.a(route.a());
		matchedPoint = route.a();
		mapPoint2.b(0);
		mapPoint2.a(false);
		mapPoint2.c(1);
		mapPoint2.a(0);

		if (!mapPoint2.b()) {
			com.amap.api.navi.model.c_2 nextHint = guideHelper.getNextHint(mapPoint2.a(), mapPoint2.c(),
					mapPoint2.f(), route, mapPoint2.d());
			List<NaviLatLng> routePoints = route.f();
			List<com.amap.api.navi.model.d_2> segments = route.e();
			if (segments == null) {
				return;
			}
			int maxIndex = route.i();
			com.amap.api.navi.model.f_2 geoMath = new com.amap.api.navi.model.f_2();
			if (mapPoint2.f() != null) {
				geoMath.a(mapPoint2.f().getLatitude());
				geoMath.b(mapPoint2.f().getLongitude());
				geoMath.l(0);
				geoMath.m(mapPoint2.c());
				geoMath.k(mapPoint2.a());
				geoMath.a(1);
				fillGuideInfo(geoMath, mapPoint2.a(), maxIndex, segments, mapPoint2.f(),
						routePoints);
				geoMath.j(mapPoint2.e());
				geoMath.b(-1);
				tbtFrame.updateNaviInfo(geoMath);
				if (nextHint != null) {
					if (nextHint.b != null) {
						// The spoken line prefixes the first hint with the whole-route distance
						// and time in the speech text GeoUtils produces.
						String soundText = "导航开始," + "全程" + totalDistance + ",耗时"
								+ totalTime + "," + nextHint.b;
						tbtFrame.playNaviSound(2, soundText);
					}
				}
			}
		}
	}

	/**
	 * 暂停模拟导航
	 */
	@Override
	public void pauseNavi() {
		// Takes effect when the emulator loop next checks the flag under pauseLock; the loop then
		// waits until resumeNavi notifies.
		paused = true;
	}

	/**
	 * 继续模拟导航
	 */
	@Override
	public void resumeNavi() {
		// The flag is cleared under the same lock the emulator waits on, so the woken thread sees
		// paused as false.
		synchronized (this.pauseLock) {
			paused = false;
			this.pauseLock.notify();
		}
	}

	/**
	 * 停止模拟导航
	 */
	@Override
	public void stopNavi() {
		routeHelper.setEnabled(false);
		// Clears a pending pause before the interrupt so a waiting emulator thread does not stay
		// blocked.
		synchronized (pauseLock) {
			paused = false;
		}
		if (emulatorThread != null && emulating) {
			emulatorThread.interrupt();
		}
		emulating = false;
	}

	/**
	 * 播放手动播报的路口提示语
	 * 
	 * @return 有播报-1,无播报-0
	 */
	@Override
	public int playNaviManual() {
		if (guideHelper != null) {
			// Looks up the hint for the position last stored by setGpsInfo or the emulator and
			// speaks it once; returns 1 when something was spoken.
			com.amap.api.navi.model.c_2 tbtShowParams = guideHelper.findTriggeredHint(matchedIndex, pathIndex,
					matchedPoint, route, currentSpeed);
			if (tbtShowParams != null && tbtFrame != null) {
				tbtFrame.playNaviSound(1, tbtShowParams.b);
				return 1;
			}
		}
		return 0;
	}

	@Override
	public void setGpsInfo(int status, Location location) {
		if (route == null) {
			route = getRoute();
		}
		if (route == null) {
			return;
		}

		if (location == null) {
			return;
		}
		// The car location is reported on every fix; its match status stays 0 unless the fix was
		// matched onto the route.
		CarLocation carLoc = new CarLocation();
		carLoc.m_CarDir = (int) location.getBearing();
		carLoc.m_Latitude = location.getLatitude();
		carLoc.m_Longitude = location.getLongitude();
		carLoc.m_Speed = (int) location.getSpeed();
		carLoc.m_MatchStatus = 0;
		// The match result updates the shared position fields before any guidance is computed, so
		// playNaviManual sees the same position.
		com.amap.api.navi.model.a_2 matchResult = routeHelper.matchLocation(location, status);
		if (matchResult != null) {
			matchedIndex = matchResult.a();
			pathIndex = matchResult.c();
			matchedPoint = matchResult.f();
			currentSpeed = matchResult.d();
			// When matchResult.b() is false the fix is used for guidance; when true the frame is
			// told the car is off the route.
			if (!matchResult.b()) {
				com.amap.api.navi.model.c_2 nextTurnHint = guideHelper.getNextHint(matchResult.a(),
						matchResult.c(), matchResult.f(), route, matchResult.d());
				List<NaviLatLng> routePoints = route.f();
				List<com.amap.api.navi.model.d_2> segments = route.e();
				if (segments == null) {
					return;
				}
				int maxIndex = route.i();
				com.amap.api.navi.model.f_2 geoMath = new com.amap.api.navi.model.f_2();
				if (matchResult.f() == null) {
					return;
				}
				geoMath.a(matchResult.f().getLatitude());
				geoMath.b(matchResult.f().getLongitude());
				geoMath.l(0);
				geoMath.m(matchResult.c());
				geoMath.k(matchResult.a());
				geoMath.a(1);
				fillGuideInfo(geoMath, matchResult.a(), maxIndex, segments, matchResult.f(),
						routePoints);
				geoMath.j(matchResult.e());
				geoMath.b(-1);
				tbtFrame.updateNaviInfo(geoMath);
				if (nextTurnHint != null) {
					if (nextTurnHint.b != null) {
						tbtFrame.playNaviSound(2, nextTurnHint.b);
					}
				}
				carLoc.m_MatchStatus = 1;
			} else {
				carLoc.m_MatchStatus = 0;
				tbtFrame.offRoute();
			}
		}
		// Skipped when the route has no segments or the match has no point, because those cases
		// return early above.
		tbtFrame.carLocationChange(carLoc);
	}

	/**
	 * One NaviLatLng is allocated the first time and then updated in place on later calls.
	 */
	public void setGpsLocation(int status, double lon, double lat) {
		if (gpsLocation == null) {
			gpsLocation = new NaviLatLng();
		}
		gpsLocation.setLatitude(lat);
		gpsLocation.setLongitude(lon);
	}

	public void onRouteResponse(int id, int length, byte[] byteData, int ver) {
		switch (id) {
		case 20:
			// Case 20 is the value both request methods pass to RouteRequest; a failed parse sets
			// route to null.
			route = parseRouteResponse(id, byteData, length);
			if (route != null) {
				if (tbtFrame != null) {
					tbtFrame.setRouteRequestState(1);
				}
			}
			break;
		}
	}

	@Override
	public int reroute(int id, int length) {
		// Plans again from the stored GPS position to the last destination, returning 0 when no
		// destination was ever requested.
		if (destination != null) {
			routeHelper.reset();
			return requestRouteFromGps(destination);
		}
		return 0;
	}

	@Override
	public NaviGuideItem[] getNaviGuideList() {
		List<com.amap.api.navi.model.d_2> segments;
		com.amap.api.navi.model.i_2 route = getRoute();
		if (route != null) {
			int maxIndex = route.i();
			List<NaviLatLng> routePoints = route.f();
			// The array has one entry per route.i() value; entries stay null where a segment is
			// null.
			com.amap.api.navi.model.e_2[] result = new com.amap.api.navi.model.e_2[maxIndex];
			segments = route.e();
			if (segments != null) {
				for (int i = 0; i < maxIndex; i++) {
					com.amap.api.navi.model.d_2 segment = segments.get(i);
					if (segment != null) {
						com.amap.api.navi.model.e_2 naviGuideItem = new com.amap.api.navi.model.e_2();
						naviGuideItem.a(segment.a());
						naviGuideItem.a(segment.f());
						naviGuideItem.b(getTurnType(segment.b(), segment.c()));
						naviGuideItem.c(segment.g());
						if (routePoints != null) {
							// The point is attached only when segment.e() is a valid index into
							// the merged point list.
							if (routePoints.size() > segment.e()) {
								naviGuideItem.a(routePoints.get(segment.e()));
							}
						}
						result[i] = naviGuideItem;

					}
				}
				return result;
			}
		}
		return null;
	}

	/**
	 * Does nothing; location input reaches this class through setGpsInfo and setGpsLocation.
	 */
	@Override
	public void setGPSInfo(int i, double d, double e, double df, double zbr, int j, int k, int l, int m,
			int n, int o) {
	}

	@Override
	public void setEmulatorSpeed(int speedInKMPH) {
		// Integer km/h to per-second conversion: 30 gives 30000 / 3600 = 8, while 60 gives 16 and
		// is capped at 10.
		speedInKMPH = speedInKMPH * 1000 / 3600;
		if (speedInKMPH > 100 / 10) {
			currentSpeed = 100 / 10;
		} else {
			currentSpeed = speedInKMPH;
		}
	}

	/**
	 * Writes the value straight into the hint generator's guideIndex field.
	 */
	public void setGuideIndex(int type) {
		if (guideHelper != null) {
			guideHelper.guideIndex = type;
		}
	}

	/**
	 * Moves along the merged route points once per second, interpolating long gaps, and publishes
	 * guidance and speech at each step.
	 */
	class EmulatorThread extends Thread {
		@Override
		public void run() {
			if (route == null) {
				return;
			}
			int maxIndex = route.i();

			// The emulating flag is raised here, inside the thread, and stopNavi clears it to end
			// the loop.
			emulating = true;
			List<NaviLatLng> routePoints = route.f();
			List<com.amap.api.navi.model.d_2> segments = route.e();
			int length = routePoints.size();
			matchedIndex = 0;
			int round = 0;
			NaviLatLng sp = null;
			StringBuffer soundText = new StringBuffer();
			for (int i = 0; i < length - 1; ++i) {
				if (!emulating) {
					break;
				}
				if (isInterrupted()) {
					break;
				}
				// Blocks on pauseLock while paused; an interrupt while waiting ends the run.
				synchronized (pauseLock) {
					if (paused) {
						try {
							pauseLock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
							break;
						}
					}
				}
				// The search starts at the last found segment, so it only moves forward along the
				// route.
				matchedIndex = findSegmentIndex(i, route, matchedIndex);
				if (matchedIndex == -1) {
					return;
				}
				NaviLatLng p1 = routePoints.get(i);
				NaviLatLng p2 = routePoints.get(i + 1);
				NaviLatLng p2N3 = null;
				if (sp == null) {
					sp = routePoints.get(i);
				}
				double distance = GeoUtils.getDistance(sp, p2);
				// With speed 5 the limit is 5 + 5 / 2 = 7; a gap of 20 from sp to p2 is walked as
				// steps of 5, leaving 15 then 10, and the remaining 5 snaps to p2.
				if (currentSpeed > 0 && distance > currentSpeed + currentSpeed / 2) {
					// 拐点间距过大时按当前速度插值
					matchedPoint = GeoUtils.moveTowards(sp, p2, currentSpeed);
					// Stepping i back repeats the same point pair next tick, now starting from the
					// moved sp.
					i--;
					p2N3 = p2;
				} else {
					matchedPoint = p2;
					// Heading is taken toward the point three ahead when it exists, else toward p2
					// itself.
					if (i < length - 3) {
						p2N3 = routePoints.get(i + 3);
					} else {
						p2N3 = p2;
					}
					p1 = p2;
				}
				com.amap.api.navi.model.f_2 geoMath = new com.amap.api.navi.model.f_2();
				geoMath.m_Latitude = matchedPoint.getLatitude();
				geoMath.m_Longitude = matchedPoint.getLongitude();
				geoMath.l(0);
				geoMath.m(i);
				pathIndex = i;
				geoMath.k(matchedIndex);
				geoMath.a(2);
				fillGuideInfo(geoMath, matchedIndex, maxIndex, segments, matchedPoint, routePoints);
				fillBearing(geoMath, p1, p2N3);
				sp = matchedPoint;
				geoMath.b(-1);
				if (guideHelper != null) {
					if (route == null) {
						route = getRoute();
					}
					com.amap.api.navi.model.c_2 tbtShowParams = guideHelper.getNextHint(matchedIndex, pathIndex,
							matchedPoint, route, currentSpeed);
					if (tbtShowParams != null && tbtShowParams.b != null) {
						soundText.delete(0, soundText.length());
						// Only the first spoken hint of the run gets the simulation-start prefix;
						// the buffer is cleared before each hint.
						if (round == 0) {
							soundText.append("模拟导航开始,");
						}
						soundText.append(tbtShowParams.b);
						tbtFrame.playNaviSound(2, soundText.toString());
						round++;
					}
				}
				tbtFrame.updateNaviInfo(geoMath);
				try {
					// The one-second pause sets the pace, so currentSpeed is distance per second.
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			// After the loop, guidance is reset to the route start and the frame is told the
			// simulation ended.
			notifyInitialGuide();
			if (tbtFrame != null) {
				tbtFrame.endEmulatorNavi();
				tbtFrame.playNaviSound(1, "模拟导航结束");
			}
			emulating = false;
			super.run();
		}
	}

	/**
	 * Resets the shared position to the route start and publishes guidance there, facing from the
	 * first point to the second.
	 */
	private void notifyInitialGuide() {
		// 设置初始匹配点
		matchedIndex = 0;
		pathIndex = 0;
		matchedPoint = null;
		List<NaviLatLng> routePoints;
		if (route == null) {
			return;
		}
		routePoints = route.f();
		List<com.amap.api.navi.model.d_2> segments = route.e();
		if (segments == null) {
			return;
		}
		int maxIndex = route.i();
		// Needs more than two points; shorter routes publish nothing here.
		if (routePoints != null && routePoints.size() > 2) {
			NaviLatLng p1 = routePoints.get(0);
			NaviLatLng p2 = routePoints.get(1);
			com.amap.api.navi.model.f_2 geoMath = new com.amap.api.navi.model.f_2();
			geoMath.m_Latitude = p1.getLatitude();
			geoMath.m_Longitude = p1.getLongitude();
			geoMath.l(0);
			geoMath.m(0);
			geoMath.k(0);
			geoMath.a(2);
			fillGuideInfo(geoMath, 0, maxIndex, segments, p1, routePoints);
			fillBearing(geoMath, p1, p2);
			geoMath.b(-1);
			if (tbtFrame != null) {
				tbtFrame.updateNaviInfo(geoMath);
			}
		}
	}

	/**
	 * Writes the bearing from p1 to p2, truncated to whole degrees, into the guidance object.
	 */
	private void fillBearing(com.amap.api.navi.model.f_2 geoMath, NaviLatLng p1, NaviLatLng p2) {
		int degree = (int) GeoUtils.getBearing(p1.getLatitude(), p1.getLongitude(),
				p2.getLatitude(), p2.getLongitude());
		geoMath.j(degree);
	}

	/**
	 * Does nothing when index is not below maxIndex; otherwise fills the current segment's values
	 * and then walks every later segment.
	 */
	private void fillGuideInfo(com.amap.api.navi.model.f_2 geoMath, int index, int maxIndex,
			List<com.amap.api.navi.model.d_2> segments, NaviLatLng curPoint, List<NaviLatLng> routePoints) {
		if (index < maxIndex) {
			if (segments != null) {
				com.amap.api.navi.model.d_2 segment = segments.get(index);
				if (segment != null) {
					// The remaining distance is measured from the current point to the route point
					// at index segment.e().
					geoMath.h(GeoUtils.getDistance(curPoint, routePoints.get(segment.e())));
					if (segment.f() != 0) {
						// Skipped when segment.f() is 0, which would divide by zero.
						geoMath.i(geoMath.f() * segment.g() / segment.f());
					}
					// 当前道路名
					geoMath.a(segment.a());
					// 转弯类型获取
					geoMath.e(getTurnType(segment.b(), segment.c()));
					if (index < segments.size() - 1) {
						com.amap.api.navi.model.d_2 nextSegment = segments.get(index + 1);
						if (nextSegment != null) {
							// 下一段道路名
							geoMath.b(nextSegment.a());
						}
					} else {
						geoMath.b("目的地");
					}
				}
			}
			geoMath.f(geoMath.f());
			geoMath.g(geoMath.g());
			// Each later segment's f() and g() values are combined into the guidance object;
			// segments are read again from the route on each pass.
			for (int i = index + 1; i < maxIndex; ++i) {
				segments = route.e();
				if (segments != null) {
					com.amap.api.navi.model.d_2 segment = segments.get(i);
					if (segment != null) {
						geoMath.f(segment.f() + geoMath.d());
						geoMath.g(segment.g() + geoMath.e());
					}
				}
			}
		}
	}

	/**
	 * Returns the first segment from beginIndex on whose d() to e() range holds index, -1 when
	 * there is no route, and 0 when no range matches.
	 */
	private int findSegmentIndex(int index, com.amap.api.navi.model.i_2 route2, int beginIndex) {
		if (route2 == null) {
			return -1;
		}

		for (int i = beginIndex; i < route2.i(); i++) {
			if (route2.e() == null) {
				continue;
			}
			com.amap.api.navi.model.d_2 segment = (com.amap.api.navi.model.d_2) route2.e().get(i);
			if (segment != null) {
				if (index >= segment.d() && index <= segment.e()) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * The arrival assistant action wins over the action text; exact action texts are checked
	 * before substring matches, and unknown or null text gives 0.
	 */
	private int getTurnType(String type, String assistantAction) {
		if (assistantAction != null) {
			if ("到达目的地".equals(assistantAction)) {
				return 15;
			}
		}
		if ("右转".equals(type)) {
			return 3;
		} else if ("左转".equals(type)) {
			return 2;
		} else if ("向右后方行走".equals(type)) {
			return 7;
		} else if ("向左后方行走".equals(type)) {
			return 6;
		} else if ("向右前方行走".equals(type)) {
			return 5;
		} else if ("向左前方行走".equals(type)) {
			return 4;
		} else if ("往前走".equals(type)) {
			return 9;
		} else if (type != null && type.contains("直行")) {
			return 9;
		} else if (type != null && type.contains("靠左")) {
			return 17;
		} else if (type != null && type.contains("靠右")) {
			return 18;
		} else if (type != null && type.contains("通过人行横道")) {
			return 19;
		} else if (type != null && type.contains("通过过街天桥")) {
			return 20;
		} else if (type != null && type.contains("通过地下通道")) {
			return 21;
		} else if (type != null && type.contains("通过广场")) {
			return 22;
		} else if (type != null && type.contains("到道路斜对面")) {
			return 23;
		}
		return 0;
	}

	@Override
	public void setNetRequestState(int errId, int length, int ver) {
		// Only request id 20 is handled; ver 2 sets state 3, and other versions pass on the last
		// mapped API error when one was recorded.
		switch (errId) {
		case 20:
			if (ver == 2) {
				if (tbtFrame != null) {
					tbtFrame.setRouteRequestState(3);
				}
			} else {
				if (lastErrorCode != 1) {
					if (tbtFrame != null) {
						tbtFrame.setRouteRequestState(lastErrorCode);
					}
				}
			}
			break;
		}
	}

	/**
	 * Walking-direction endpoint of the service's REST API; the signed parameters go in the
	 * request body, not this URL.
	 */
	private String getBaseUrl() {
		return "https://restapi.amap.com/v3/direction/walking?";
	}
}
