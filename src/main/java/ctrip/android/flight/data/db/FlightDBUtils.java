/*
 * Static read and write helpers for the app's local SQLite stores. Each call reaches a store
 * through DbManage by a named statement with a parameter map: flight city and airport data in
 * DB_Flight, the user's followed routes, followed flights and their push messages in
 * ctripUserInfo, and one airport-guide lookup in ctripBusiness. City rows become FlightCityModel
 * or CityModelForFlightCityList objects, and the city-list builders group them into a map keyed by
 * upper-cased first letter, with a "-1" entry for hot cities. Type-coded lookups try the domestic
 * table first and fall back to the international one, and the multiple-airport builders call back
 * into those lookups to derive a display name. Most methods catch and print or log their
 * exceptions and return an empty list, an empty model or null, so a failed query looks like "no
 * data" to the caller; the only shared state is the craft-type cache used by getCraftKindModel.
 */
package ctrip.android.flight.data.db;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.android.flight.business.flight.model.PushMessageIsReadModel;
import ctrip.android.flight.viewmodel.AttentionAirLineIsReadModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.model.common.AirlineModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.viewmodel.CraftKindModel;
import ctrip.android.flight.viewmodel.MoreThanOneCityModel;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class FlightDBUtils {

	/**
	 * 获取自己关注的航线,并加载各航线的推送消息
	 * Routes of the current user still in use whose push period has not ended (an end date of
	 * 1900-01-01 means open-ended).
	 */
	public static ArrayList<AttentionAirLineIsReadModel> getAttentionAirLineList() {
		// The list is returned even when the query fails. An exception before the loop gives an
		// empty list, and one inside the loop keeps the routes already added.
		ArrayList<AttentionAirLineIsReadModel> attentionAirLineModelList = new ArrayList<AttentionAirLineIsReadModel>();
		try {
			Map<String, Object> p = new HashMap<String, Object>();
			// The only bound values are today's date and the login user id read from
			// BusinessController's cache. The getAttentionAirLineList statement uses these two to
			// decide which routes come back.
			p.put("endPushDate", DateUtil.getCurrentDate());
			p.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
			ArrayList<HashMap<String, String>> rows = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getAttentionAirLineList", HashMap.class, p);
			for (HashMap<String, String> entity : rows) {
				AttentionAirLineIsReadModel model = new AttentionAirLineIsReadModel();
				model.taskId = StringUtil.toInt(entity.get("taskId"));
				// Depart code, depart name and arrive code are trimmed, and null or empty becomes
				// "". The remaining fields are copied untrimmed and can stay null.
				model.departCityCode = StringUtil.emptyOrNull(entity.get("departCityCode")) ? "" : entity.get("departCityCode").trim();
				model.departCityName = StringUtil.emptyOrNull(entity.get("departCityName")) ? "" : entity.get("departCityName").trim();
				model.arriveCityCode = StringUtil.emptyOrNull(entity.get("arriveCityCode")) ? "" : entity.get("arriveCityCode").trim();
				model.arriveCityName = entity.get("arriveCityName");
				model.beginPushDate = entity.get("beginPushDate");
				model.endPushDate = entity.get("endPushDate");
				model.discoundRate = entity.get("discoundRate");
				model.standPrice = entity.get("standPrice");
				model.mobilephone = entity.get("mobilephone");
				model.setUserid(entity.get("userId"));
				// Runs one more query per route, keyed by this route's taskId.
				// getPushMessageModelList never returns null, so a route with no messages, or
				// whose message query fails, gets an empty list.
				model.setPushMessageIsReadList(getPushMessageModelList(model.taskId));
				attentionAirLineModelList.add(model);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attentionAirLineModelList;
	}

	/**
	 * 根据任务ID获取推送消息的数组(今天及以后出发的)
	 */
	private static ArrayList<PushMessageIsReadModel> getPushMessageModelList(int taskId) {
		ArrayList<PushMessageIsReadModel> pushMessageList = new ArrayList<PushMessageIsReadModel>();
		try {
			Map<String, Object> p = new HashMap<String, Object>();
			// taskId is bound as text here, while insertAttentionAirLineModel binds it as an int.
			p.put("taskId", String.valueOf(taskId));
			p.put("BUserId", BusinessController.getAttribute(CacheKeyEnum.user_id));
			p.put("BDepartDate", DateUtil.getCurrentDate());
			ArrayList<HashMap<String, String>> rows = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getPushMessageModelList", HashMap.class, p);
			for (HashMap<String, String> entity : rows) {
				PushMessageIsReadModel pushMessageModel = new PushMessageIsReadModel();
				pushMessageModel.price = entity.get("price");
				pushMessageModel.discoundRate = entity.get("discoundRate");
				pushMessageModel.departDate = entity.get("departDate");
				// Any non-zero IsReaded value counts as read.
				pushMessageModel.setReaded(StringUtil.toInt(entity.get("IsReaded")) != 0);
				pushMessageList.add(pushMessageModel);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pushMessageList;
	}

	/**
	 * 保存服务端返回的关注航线(未读、使用中)
	 */
	public static void insertAttentionAirLineModel(FlightAttentionAirLineInformationModel model) {
		Map<String, Object> p = new HashMap<String, Object>();
		// Nothing in this method catches exceptions, so a failure while writing reaches the
		// caller, unlike the reading methods above.
		p.put("taskId", model.taskId);
		p.put("departCityCode", model.departCityCode);
		p.put("departCityName", model.departCityName);
		p.put("arriveCityCode", model.arriveCityCode);
		p.put("arriveCityName", model.arriveCityName);
		p.put("discoundRate", model.discoundRate);
		// The push start defaults to today; a missing end is stored as 1900-01-01 (no end).
		p.put("beginPushDate", StringUtil.emptyOrNull(model.beginPushDate) ? DateUtil.getCurrentDate() : model.beginPushDate);
		p.put("endPushDate", StringUtil.emptyOrNull(model.endPushDate) ? "1900-01-01" : model.endPushDate);
		p.put("standPrice", model.standPrice);
		p.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
		p.put("mobilephone", model.mobilephone);
		// New rows start unread (IsReaded 0) and in use (isUseing 1). The user id comes from the
		// login cache, not from the model, and operateDate is the current calendar formatted with
		// DateUtil format 1.
		p.put("IsReaded", 0);
		p.put("operateDate", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 1));
		p.put("isUseing", 1);
		DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("insertAttentionAirLineModel", p);
	}

	/**
	 * 通过taskID删除关注航线信息 (the row stays, marked not in use: isUseing -1)
	 */
	public static void deleteAttentionAirLineModelByTaskID(int taskId) {
		Map<String, Object> p = new HashMap<String, Object>();
		// Only taskId is bound, so the statement has no user value to narrow by. Like the insert,
		// this lets exceptions reach the caller.
		p.put("taskId", taskId);
		DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteAttentionAirLineModelByTaskID", p);
	}

	/**
	 * Builds the domestic city picker data. Key "-1" holds the hot cities, and each other key is
	 * an upper-cased first letter holding that letter's cities in query order.
	 */
	public static HashMap<String, ArrayList<CityModelForFlightCityList>> getFlightCities() {
		HashMap<String, ArrayList<CityModelForFlightCityList>> mapResult = new HashMap<String, ArrayList<CityModelForFlightCityList>>();
		ArrayList<HashMap<String, String>> cityList = new ArrayList<HashMap<String, String>>();
		ArrayList<CityModelForFlightCityList> modelList = new ArrayList<CityModelForFlightCityList>();
		ArrayList<CityModelForFlightCityList> hotlist = new ArrayList<CityModelForFlightCityList>();
		try {
			cityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCities", HashMap.class, null);
			ArrayList<HashMap<String, String>> hotCityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getHotFlightCities", HashMap.class, null);
			// strFLetter is the letter of the run being collected in modelList, and fLetter is the
			// current row's letter. Both start at "", so the first row starts a run without
			// storing an empty one.
			String strFLetter = "";
			String fLetter = "";
			if(hotCityList != null && hotCityList.size() > 0){
				for(HashMap<String, String> map : hotCityList){
					CityModelForFlightCityList item = getCityModelForCityList(map);
					hotlist.add(item);
				}
				if (hotlist != null && hotlist.size() > 0){
					// Hot cities are stored under "-1", and only when at least one was built. If
					// the hot query returns nothing, the map has letter keys only.
					mapResult.put("-1", hotlist);
				}
			}
			if (cityList != null && cityList.size() > 0) {
				for (HashMap<String, String> map : cityList) {
					// A row whose firstLetter is null keeps the previous row's letter, so it joins
					// the group before it.
					if (map.get("firstLetter") != null) {
						fLetter = map.get("firstLetter").toUpperCase();
					}				
					CityModelForFlightCityList item = getCityModelForCityList(map);
					// A change of letter closes the current run. Traced for rows A1, A2, B1 in
					// that order: at B1 the list [A1, A2] is stored under "A" and modelList
					// restarts as [B1]; the put after the loop then stores "B".
					if (!strFLetter.equalsIgnoreCase(fLetter)) {
						if (StringUtil.emptyOrNull(strFLetter))
						{}
						else
						{
							// If the new letter already has a list, the city is appended to that
							// list instead. The run being closed is then not stored, the clear
							// below drops it, and the city also starts the new run.
							if (mapResult.containsKey(fLetter)) {
								ArrayList<CityModelForFlightCityList> ss = mapResult.get(fLetter);
								ss.add(item);
							}
							else {
								// The stored list has to be separate from modelList, which is
								// cleared and refilled next; sharing it would empty the stored
								// group.
								mapResult.put(strFLetter, ListUtil.cloneList(modelList));
							}						
						}

						modelList.clear();
						modelList.add(item);						
				
					} 
					else {
						modelList.add(item);
					}
			  strFLetter = fLetter;
				}
				// The last run has no later letter change to close it, so it is stored here,
				// replacing any list already under that letter. An empty or null city list adds no
				// letter keys.
				mapResult.put(strFLetter, ListUtil.cloneList(modelList));
			}
		} catch (Exception ex) {
			// A failure keeps whatever groups were stored before it, including the hot list.
			ex.printStackTrace();
		}
		return mapResult;
	}

	

	/**
	 * cityType is bound as flag; the parameterless overload further down always binds 0. Each row
	 * goes through getCityModelFromMapForMultipleAirportCity, which runs up to two more lookups
	 * per row to derive the display name, so cost grows with the number of airports.
	 */
	public static ArrayList<CityModelForFlightCityList> getFlightInlandMultipleAirportCities(int cityType){
		ArrayList<CityModelForFlightCityList> mapResult = new ArrayList<CityModelForFlightCityList>();
		try {
			Map<String, Object> mm = new HashMap<String, Object>();
			mm.put("flag", cityType);
			ArrayList<HashMap<String, String>> cityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightDomesticMultipleAirportCities", HashMap.class, mm);
			for (HashMap<String, String> map : cityList) {
				CityModelForFlightCityList item = getCityModelFromMapForMultipleAirportCity(map);
				mapResult.add(item);
			}
      // The result is replaced by ListUtil.cloneList of itself before returning. A failure before
      // this line returns the original list with the airports built so far.
      mapResult = ListUtil.cloneList(mapResult);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mapResult;
	}
	
	/**
	 * Uses the same letter grouping as getFlightCities. Here every city, in the hot list under
	 * "-1" and in the letter groups, also carries its airport and a combined city-plus-airport
	 * name.
	 */
	public static HashMap<String, ArrayList<CityModelForFlightCityList>> getFlightConcernCities() {
		HashMap<String, ArrayList<CityModelForFlightCityList>> mapResult = new HashMap<String, ArrayList<CityModelForFlightCityList>>();
		ArrayList<HashMap<String, String>> cityList = new ArrayList<HashMap<String, String>>();
		ArrayList<CityModelForFlightCityList> modelList = new ArrayList<CityModelForFlightCityList>();
		ArrayList<CityModelForFlightCityList> hotlist = new ArrayList<CityModelForFlightCityList>(); 
		try {
			String fLetter = "";
			String strFLetter = "";
			cityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightConcernCities", HashMap.class, null);
			ArrayList<HashMap<String, String>> hotCityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getHotFlightConcernCities", HashMap.class, null);
			if(hotCityList != null && hotCityList.size()>0){
				for(HashMap<String, String> map : hotCityList){
					CityModelForFlightCityList item = new CityModelForFlightCityList();
					int countryID = StringUtil.toInt(map.get("countryID"));
					item.cityModel.cityID = StringUtil.toInt(map.get("cityID"));
					item.cityModel.cityName = map.get("cityName");
					item.cityModel.cityNameEn = map.get("cityNameEN");
					item.cityModel.cityCode = map.get("cityCode");
					item.cityModel.countryEnum = getCityWhichCountry(countryID);
					item.cityModel.airportCode = map.get("airportCode");
					item.cityModel.airportName = map.get("airportName");
					item.cityModel.displayNameForFlight=map.get("cityName");
					// Worked example: city 北京 with airport 北京首都国际机场 loses 国际 and then 北京, leaving
					// 首都机场, so the combined name is 北京首都机场. A row with no airportName makes
					// replace throw, and the catch ends the whole build.
					String airportName = item.cityModel.airportName.replace("国际", "");
					if(airportName.contains(item.cityModel.cityName)){
						airportName = airportName.replace(item.cityModel.cityName, "");
					}
					item.cityModel.cityName_Combine = item.cityModel.cityName+ airportName;
					hotlist.add(item);
				}
				if (hotlist != null && hotlist.size() > 0){
					mapResult.put("-1", hotlist);
				}
			}
			if (cityList != null && cityList.size() > 0) {
				for (HashMap<String, String> map : cityList) {
					
					if (map.get("firstLetter") != null) {
						fLetter = map.get("firstLetter").toUpperCase();
					}
					CityModelForFlightCityList item = getCityModelForCityList(map);
					item.cityModel.airportCode = map.get("airportCode");
					item.cityModel.airportName = map.get("airportName");
					// Same derivation as for the hot list. An airport name that lacks the city
					// name is appended whole, minus 国际.
					String airportName = item.cityModel.airportName.replace("国际", "");
					if(airportName.contains(item.cityModel.cityName)){
						airportName = airportName.replace(item.cityModel.cityName, "");
					}
					item.cityModel.cityName_Combine = item.cityModel.cityName+ airportName;
					// Same run logic as getFlightCities: a letter change stores the closed run, or
					// appends to an existing letter's list, and then restarts modelList.
					if (!strFLetter.equalsIgnoreCase(fLetter)) {
						if (StringUtil.emptyOrNull(strFLetter))
						{}
						else
						{

							if (mapResult.containsKey(fLetter)) {
								ArrayList<CityModelForFlightCityList> ss = mapResult.get(fLetter);
								ss.add(item);
							}
							else {
								mapResult.put(strFLetter, ListUtil.cloneList(modelList));
							}
						}

						modelList.clear();
						modelList.add(item);

					} 
					else {
						modelList.add(item);
					}
					strFLetter = fLetter;
				}
				mapResult.put(strFLetter, ListUtil.cloneList(modelList));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mapResult;
	}

	/**
	 * Looks up one domestic city by the column that type selects: 1 cityID, 2 cityName, 3
	 * cityCode, 4 airportCode, 5 airportName. Any other type binds no sqlStr. The value goes into
	 * the SQL text through escapeSqlValue, and only the first row returned is used.
	 */
	public static FlightCityModel getFlightCityModelByStr(int type, String value){
		FlightCityModel model = null;
		// Only the exact empty string is rejected here; the cityID/airportCode overload also
		// rejects null.
		if(!"".equals(value)){
			Map<String, Object> mm = new HashMap<String, Object>();
			try{
				if(type == 1){
					mm.put("sqlStr", "cityID = '" + escapeSqlValue(value) + "'");
				}else if(type == 2){
					mm.put("sqlStr", "cityName = '" + escapeSqlValue(value) + "'");
				}else if(type == 3){
					mm.put("sqlStr", "cityCode = '" + escapeSqlValue(value) + "'");
				}else if(type == 4){
					mm.put("sqlStr", "airportCode = '" + escapeSqlValue(value) + "'");
				}else if(type == 5){
					mm.put("sqlStr", "airportName = '" + escapeSqlValue(value) + "'");
				}
				ArrayList<HashMap<String,String>> arrayMap = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCityByStr", HashMap.class, mm);
			// No row, or any failure, leaves model null. getWorldFlightCityModelByStr takes null
			// as the cue to try the international table.
			if(arrayMap.size() > 0){
				model = new FlightCityModel();
				HashMap<String, String> map = arrayMap.get(0);
				int countryID = StringUtil.toInt(map.get("countryID"));
				model.cityID = StringUtil.toInt(map.get("cityID"));
				model.cityName = map.get("cityName");
				model.cityNameEn = map.get("cityNameEN");
				model.cityCode = map.get("cityCode");
				model.countryEnum = getCityWhichCountry(countryID);
				model.airportCode = map.get("airportCode");
				model.airportName = map.get("airportName");
				// Here both the combined name and the display name are the bare city name. The
				// cityID/airportCode overload instead takes the display name from the
				// CityAirportName column.
				model.cityName_Combine = model.cityName;
				model.displayNameForFlight = model.cityName;
			}
			}catch(Exception ex){
				ex.printStackTrace();
			}	
		}
		return model;
	}
	
	/**
	 * cityID is required. airportCode is optional and, when given, narrows the match to that
	 * airport of the city: ("2", "PVG") builds cityID = '2' and airportCode = 'PVG'.
	 */
	public static FlightCityModel getFlightCityModelByStr(String cityID, String airportCode){
		FlightCityModel model = null;
		if(!StringUtil.emptyOrNull(cityID)){
			Map<String, Object> mm = new HashMap<String, Object>();
			try{
				StringBuilder builder = new StringBuilder();
				builder.append("cityID = '").append(escapeSqlValue(cityID)).append("'");
				if(!StringUtil.emptyOrNull(airportCode)){
					builder.append(" and airportCode = '").append(escapeSqlValue(airportCode)).append("'");
				}
				mm.put("sqlStr", builder.toString());
				ArrayList<HashMap<String,String>> arrayMap = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCityByStr1", HashMap.class, mm);
			if(arrayMap.size() > 0){
				model = new FlightCityModel();
				HashMap<String, String> map = arrayMap.get(0);
				int countryID = StringUtil.toInt(map.get("countryID"));
				model.cityID = StringUtil.toInt(map.get("cityID"));
				model.cityName = map.get("cityName");
				model.cityNameEn = map.get("cityNameEN");
				model.cityCode = map.get("cityCode");
				model.countryEnum = getCityWhichCountry(countryID);
				model.airportCode = map.get("airportCode");
				model.airportName = map.get("airportName");
				model.cityName_Combine = model.cityName;
				model.displayNameForFlight=map.get("CityAirportName");
			}
			}catch(Exception ex){
				ex.printStackTrace();
			}	
		}
		return model;
	
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSqlValue(String value){
		// Doubles each single quote so the value stays inside its quoted SQL literal. O'Hare
		// becomes O''Hare, which SQLite reads back as O'Hare. null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * keyword is bound three ways for the statements to choose from: as is, as a prefix pattern
	 * (上%) and as a substring pattern (%上%). businessType picks the statement and how
	 * cityName_Combine is built; any type not listed returns an empty list.
	 */
	public static ArrayList<CityModelForFlightCityList> getResultCities(String keyword, int businessType) {
		ArrayList<CityModelForFlightCityList> cities = new ArrayList<CityModelForFlightCityList>();
		ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
		try {
			Map<String,Object> map  = new HashMap<String, Object>();
			map.put("keyword", keyword);
			map.put("keywordB", keyword + "%");
			map.put("keywordC", "%" + keyword + "%");
			if (businessType == 4113 ||
					businessType == 4114 ||
					businessType == 4117 ||
					businessType == 4118) {
				resultList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightKeyword", HashMap.class, map);
				if(resultList != null && resultList.size() > 0){
					for(HashMap<String, String> resultMap : resultList){
						CityModelForFlightCityList item = getCityModelForCityList(resultMap);
						String countryName = resultMap.get("countryName");
						item.cityModel.airportCode = resultMap.get("airportCode");
						item.cityModel.airportName = resultMap.get("airportName");
						// The "\\" in source is one backslash. So cityName 上海, cityCode SHA and
						// countryName 中国 give 上海(SHA\中国).
						item.cityModel.cityName_Combine = item.cityModel.cityName + "(" + item.cityModel.cityCode + "\\" + countryName + ")";
						cities.add(item);
					}
				}
			}
			else if (businessType == 4133||
					businessType == 4132) {
				// These two types show the bare city name as the combined name, with no code or
				// country.
				resultList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getLowFlightKeyword", HashMap.class, map);	
				if(resultList != null && resultList.size() > 0){
					for(HashMap<String, String> resultMap : resultList){
						CityModelForFlightCityList item = getCityModelForCityList(resultMap);
						item.cityModel.airportCode = resultMap.get("airportCode");
						item.cityModel.airportName = resultMap.get("airportName");
						item.cityModel.cityName_Combine = item.cityModel.cityName;
						cities.add(item);
					}
				}
			}
			else if(businessType == 4119){
				// If this select returns null, the loop throws and the catch returns the empty
				// list.
				resultList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightVarKeyword", HashMap.class, map);
				for(HashMap<String, String> resultMap : resultList){
					CityModelForFlightCityList item = getCityModelForCityList(resultMap);
					String countryName = resultMap.get("countryName");
					item.cityModel.airportCode = resultMap.get("airportCode");
					item.cityModel.airportName = resultMap.get("airportName");
					String cityAiportName = resultMap.get("cityAirportName");
					String airportName = item.cityModel.airportName.replace("国际", "");
					if(airportName.contains(item.cityModel.cityName)){
						airportName = airportName.replace(item.cityModel.cityName, "");
					}
					// Domestic cities show the city plus the trimmed airport name, as in
					// getFlightConcernCities. Other cities show cityAirportName with airport code
					// and country: 东京成田, NRT and 日本 give 东京成田(NRT\日本).
					if(item.cityModel.countryEnum==FlightCityModel.CountryEnum.Domestic){
						item.cityModel.cityName_Combine = item.cityModel.cityName + airportName;
					}else{
					item.cityModel.cityName_Combine = cityAiportName + "(" + item.cityModel.airportCode + "\\" + countryName + ")";
					}
					cities.add(item);
				}
			}
			else if(businessType == 4115 ||
					businessType == 4116){
				ArrayList<HashMap<String, String>> varList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightVarKeyword", HashMap.class, map);
				ArrayList<HashMap<String, String>> intlVarList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getIntFlightVarKeyword", HashMap.class, map);
				// International results are appended after the domestic ones only when both lists
				// exist. A null international result leaves the domestic rows alone, and a null
				// domestic result makes the loop throw, giving an empty list.
				if(varList!=null&&intlVarList!=null){
				varList.addAll(intlVarList);
				}
				for(HashMap<String, String> resultMap : varList){
					CityModelForFlightCityList item = getCityModelForCityList(resultMap);
					String countryName = resultMap.get("countryName");
					item.cityModel.airportCode = resultMap.get("airportCode");
					item.cityModel.airportName = resultMap.get("airportName");
					String cityAiportName = resultMap.get("cityAirportName");
					String airportName = item.cityModel.airportName.replace("国际", "");
					if(airportName.contains(item.cityModel.cityName)){
						airportName = airportName.replace(item.cityModel.cityName, "");
					}
					// Same display rule as the 4119 branch, applied to the merged domestic and
					// international rows.
					if(item.cityModel.countryEnum==FlightCityModel.CountryEnum.Domestic){
						item.cityModel.cityName_Combine = item.cityModel.cityName + airportName;
					}else{
					item.cityModel.cityName_Combine = cityAiportName + "(" + item.cityModel.airportCode + "\\" + countryName + ")";
					}
					cities.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cities;
	}

	/**
	 * countryID 1 maps to Domestic and 0 maps to SpecialRegion. Every other value, negative ones
	 * included, maps to Global.
	 */
	public static FlightCityModel.CountryEnum getCityWhichCountry(int type){
		FlightCityModel.CountryEnum result = FlightCityModel.CountryEnum.Global;
		if(type == 1){
			result = FlightCityModel.CountryEnum.Domestic;
		}else if(type == 0){
			result = FlightCityModel.CountryEnum.SpecialRegion;
		}
		return result;
	}

	/**
	 * City type answered by the near-airport service (1 domestic, 2 HK/Macau/Taiwan, 3 international).
	 */
	public static FlightCityModel.CountryEnum getCityCountryFromNearService(int cityType){
		// This numbering differs from getCityWhichCountry, where 0 is the special region; the
		// mapping is left to CityListUtil.
		return CityListUtil.getCountryEnumByCityType(cityType);
	}

	/**
	 * Builds the international picker data. It has the same "-1" hot list and letter grouping as
	 * getFlightCities, but the letter comes from firstLetterPY and each combined name carries the
	 * city code and country.
	 */
	public static HashMap<String, ArrayList<CityModelForFlightCityList>> getIntlCities() {
		HashMap<String, ArrayList<CityModelForFlightCityList>> mapResult = new HashMap<String, ArrayList<CityModelForFlightCityList>>();
		ArrayList<HashMap<String, String>> cityList = new ArrayList<HashMap<String, String>>();
		ArrayList<CityModelForFlightCityList> modelList = new ArrayList<CityModelForFlightCityList>();
		ArrayList<CityModelForFlightCityList> hotlist = new ArrayList<CityModelForFlightCityList>(); 
		try {
			cityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getIntlCities", HashMap.class, null);
			ArrayList<HashMap<String, String>> hotCityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getIntlHotCities", HashMap.class, null);
			String strFLetter = "";
			String fLetter = "";
			if(hotCityList != null && hotCityList.size() > 0){
				for(HashMap<String, String> map : hotCityList){
					CityModelForFlightCityList item = getCityModelForCityList(map);
					String countryName = map.get("countryName");
					// In the hot list both Domestic and SpecialRegion cities get the country text
					// 中国. In the letter groups below only Domestic does, and SpecialRegion uses
					// its own countryName.
					if(item.cityModel.countryEnum==FlightCityModel.CountryEnum.Domestic ||
							item.cityModel.countryEnum==FlightCityModel.CountryEnum.SpecialRegion){
						item.cityModel.cityName_Combine = item.cityModel.cityName + "(" + item.cityModel.cityCode + "\\" + "中国" + ")" ;
						
					}else{
						// An empty countryName drops the country part, so city X with code ABC
						// shows as X(ABC).
						item.cityModel.cityName_Combine = item.cityModel.cityName + "(" + item.cityModel.cityCode + (StringUtil.emptyOrNull(countryName) ? "" : ("\\" + countryName)) + ")" ;
					}
					hotlist.add(item);
				}
				if (hotlist != null && hotlist.size() > 0){
					mapResult.put("-1", hotlist);
				}
			}
			if (cityList != null && cityList.size() > 0) {
				for (HashMap<String, String> map : cityList) {
					if (map.get("firstLetterPY") != null) {
						fLetter = map.get("firstLetterPY").toUpperCase();
					}				
					CityModelForFlightCityList item = getCityModelForCityList(map);
					String countryName = map.get("countryName");
					if(item.cityModel.countryEnum==FlightCityModel.CountryEnum.Domestic){
						item.cityModel.cityName_Combine = item.cityModel.cityName + "(" + item.cityModel.cityCode + "\\" + "中国" + ")" ;
						
					}else{
						item.cityModel.cityName_Combine = item.cityModel.cityName + "(" + item.cityModel.cityCode + (StringUtil.emptyOrNull(countryName) ? "" : ("\\" + countryName)) + ")" ;
					}
					if (!strFLetter.equalsIgnoreCase(fLetter)) {
						if (StringUtil.emptyOrNull(strFLetter))
						{}
						else
						{
							if (mapResult.containsKey(fLetter)) {
								ArrayList<CityModelForFlightCityList> ss = mapResult.get(fLetter);
								ss.add(item);
								// Here the city is appended to the letter's existing list and the
								// rest of the iteration is skipped, so strFLetter and modelList
								// keep the run in progress. The other builders fall through and
								// restart the run instead.
								continue;
							}
							else {
								mapResult.put(strFLetter, ListUtil.cloneList(modelList));
							}						
						}

						modelList.clear();
						modelList.add(item);						
				
					} 
					else {
						modelList.add(item);
					}
					strFLetter = fLetter;
				}
				mapResult.put(strFLetter, ListUtil.cloneList(modelList));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mapResult;
	}
	
	/**
	 * Uses the same type codes and first-row rule as getFlightCityModelByStr, against the
	 * international statement, and also fills airportNameEn.
	 */
	public static FlightCityModel getIntlFlightCityModelByStr(int type, String value){
		FlightCityModel model = null;
		if(!"".equals(value)){
			Map<String, Object> mm = new HashMap<String, Object>();
			try{
				if(type == 1){
					mm.put("sqlStr", "cityID = '" + escapeSqlValue(value) + "'");
				}else if(type == 2){
					mm.put("sqlStr", "cityName = '" + escapeSqlValue(value) + "'");
				}else if(type == 3){
					mm.put("sqlStr", "cityCode = '" + escapeSqlValue(value) + "'");
				}else if(type == 4){
					mm.put("sqlStr", "airportCode = '" + escapeSqlValue(value) + "'");
				}else if(type == 5){
					mm.put("sqlStr", "airportName = '" + escapeSqlValue(value) + "'");
				}
				ArrayList<HashMap<String,String>> arrayMap = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getIntlFlightCityModelByStr", HashMap.class, mm);
			if(arrayMap.size() > 0){
				model = new FlightCityModel();
				HashMap<String, String> map = arrayMap.get(0);
				int countryID = StringUtil.toInt(map.get("countryID"));
				model.cityID = StringUtil.toInt(map.get("cityID"));
				model.cityName = map.get("cityName");
				model.cityNameEn = map.get("cityNameEN");
				model.cityCode = map.get("cityCode");
				model.countryEnum = getCityWhichCountry(countryID);
				model.airportCode = map.get("airportCode");
				model.airportName = map.get("airportName");
				model.airportNameEn = map.get("airportNameEn");
				model.cityName_Combine = model.cityName;
				model.displayNameForFlight = model.cityName;
			}
			}catch(Exception ex){
				ex.printStackTrace();
			}	
		}
		return model;
	}
	
	public static FlightCityModel getIntlFlightCityModelByStr(String cityID, String airportCode){
		FlightCityModel model = null;
		// Only "" is rejected here, whereas the domestic overload also rejects null.
		if(!"".equals(cityID)){
			Map<String, Object> mm = new HashMap<String, Object>();
			try{
				StringBuilder builder = new StringBuilder();
				builder.append("cityID = '").append(escapeSqlValue(cityID)).append("'");
				if(!StringUtil.emptyOrNull(airportCode)){
					builder.append(" and airportCode = '").append(escapeSqlValue(airportCode)).append("'");
				}
				mm.put("sqlStr", builder.toString());
				ArrayList<HashMap<String,String>> arrayMap = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getIntlFlightCityModelByStr1", HashMap.class, mm);
			if(arrayMap.size() > 0){
				model = new FlightCityModel();
				HashMap<String, String> map = arrayMap.get(0);
				int countryID = StringUtil.toInt(map.get("countryID"));
				model.cityID = StringUtil.toInt(map.get("cityID"));
				model.cityName = map.get("cityName");
				model.cityNameEn = map.get("cityNameEN");
				model.cityCode = map.get("cityCode");
				model.countryEnum = getCityWhichCountry(countryID);
				model.airportCode = map.get("airportCode");
				model.airportName = map.get("airportName");
				model.airportNameEn = map.get("airportNameEn");
				model.cityName_Combine = model.cityName;
				model.displayNameForFlight=map.get("CityAirportName");
			}
			}catch(Exception ex){
				ex.printStackTrace();
			}	
		}
		return model;
	}

	/**
	 * The caller builds the parameter map for getFlightCityQueryHistoryByAirportCode, and nothing
	 * is added to it here. countryEnum comes from FlightCommonUtil.getHistoryDataCountryEmun on
	 * the raw row, and displayNameForFlight is not set.
	 */
	public static FlightCityModel getIntlFlightCityModelByStrFromHistory(Map<String, Object> param){
		FlightCityModel model = null;
		try{
			ArrayList<HashMap<String,String>> arrayMap = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCityQueryHistoryByAirportCode", HashMap.class, param);
		if(arrayMap.size() > 0){
			model = new FlightCityModel();
			HashMap<String, String> map = arrayMap.get(0);
			model.cityID = StringUtil.toInt(map.get("cityID"));
			model.cityName = map.get("cityName");
			model.cityNameEn = map.get("cityNameEN");
			model.countryEnum = FlightCommonUtil.getHistoryDataCountryEmun(map);
			model.cityCode = map.get("cityCode");
			model.airportCode = map.get("airportCode");
			model.airportName = map.get("airportName");
			model.cityName_Combine = model.cityName;
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}	
		return model;
	}

	/**
	 * Builds the global picker with airports. Letters come from firstLetterPY, and every entry,
	 * hot or grouped, shows cityAirportName(airportCode\countryName).
	 */
	public static HashMap<String, ArrayList<CityModelForFlightCityList>> getFlightConcernGlobalCities() {
		HashMap<String, ArrayList<CityModelForFlightCityList>> mapResult = new HashMap<String, ArrayList<CityModelForFlightCityList>>();
		ArrayList<HashMap<String, String>> cityList = new ArrayList<HashMap<String, String>>();
		ArrayList<CityModelForFlightCityList> modelList = new ArrayList<CityModelForFlightCityList>();
		ArrayList<CityModelForFlightCityList> hotlist = new ArrayList<CityModelForFlightCityList>(); 
		try {
			String fLetter = "";
			String strFLetter = "";
			cityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightConcernGlobalCities", HashMap.class, null);
			ArrayList<HashMap<String, String>> hotCityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getHotFlightConcernGlobalCities", HashMap.class, null);
			if(hotCityList != null && hotCityList.size()>0){
				for(HashMap<String, String> map : hotCityList){
					CityModelForFlightCityList item = getCityModelForCityList(map);
					String countryName = map.get("countryName");
					item.cityModel.airportCode = map.get("airportCode");
					item.cityModel.airportName = map.get("airportName");
					String cityAirportCode = map.get("cityAirportName");
					item.cityModel.cityName_Combine = cityAirportCode + "(" + item.cityModel.airportCode + "\\" + countryName + ")";
					hotlist.add(item);
				}
				if (hotlist != null && hotlist.size() > 0){
					mapResult.put("-1", hotlist);
				}
			}
			if (cityList != null && cityList.size() > 0) {
				for (HashMap<String, String> map : cityList) {
					
					if (map.get("firstLetterPY") != null) {
						fLetter = map.get("firstLetterPY").toUpperCase();
					}
					CityModelForFlightCityList item = getCityModelForCityList(map);
					String countryName = map.get("countryName");
					item.cityModel.airportCode = map.get("airportCode");
					item.cityModel.airportName = map.get("airportName");
					String cityAirportCode = map.get("cityAirportName");
					item.cityModel.cityName_Combine = cityAirportCode + "(" + item.cityModel.airportCode + "\\" + countryName + ")";
					// Same run logic as getFlightConcernCities: store or append on a letter
					// change, then restart modelList with this city.
					if (!strFLetter.equalsIgnoreCase(fLetter)) {
						if (StringUtil.emptyOrNull(strFLetter))
						{}
						else
						{

							if (mapResult.containsKey(fLetter)) {
								ArrayList<CityModelForFlightCityList> ss = mapResult.get(fLetter);
								ss.add(item);
							}
							else {
								mapResult.put(strFLetter, ListUtil.cloneList(modelList));
							}
						}

						modelList.clear();
						modelList.add(item);

					} 
					else {
						modelList.add(item);
					}
					strFLetter = fLetter;
				}
				mapResult.put(strFLetter, ListUtil.cloneList(modelList));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mapResult;
	}

	/**
	 * Tries the domestic lookup first and the international one only when the first yields null,
	 * so a call runs up to two queries. A miss or failure in both returns null.
	 */
	public static FlightCityModel getWorldFlightCityModelByStr(int type, String value){
		FlightCityModel cityModel = getFlightCityModelByStr(type, value);
		if(cityModel == null){
			cityModel = getIntlFlightCityModelByStr(type, value);
		}
		return cityModel;
	}
	
	/**
	 * Same fallback order for the cityID/airportCode lookups.
	 */
	public static FlightCityModel getWorldFlightCityModelByStr(String cityID, String airportCode){
		FlightCityModel cityModel = getFlightCityModelByStr(cityID, airportCode);
		if(cityModel == null){
			cityModel = getIntlFlightCityModelByStr(cityID, airportCode);
		}
		return cityModel;
	}
	
	/**
	 * 查询航空公司
	 * @param airlineCode
	 * @return
	 */
	public static AirlineModel getAirlineNameByCode(String airlineCode){
		// No matching row and a failed query both return a fresh AirlineModel rather than null, so
		// callers check its fields, not the reference.
		ArrayList<AirlineModel>	list = new ArrayList<AirlineModel>();
		AirlineModel	flag = new AirlineModel();
		Map<String, Object> mm = new HashMap<String, Object>();
		try{
			mm.put("airlineCode", airlineCode);
			list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getAirlineNameByCode", AirlineModel.class,mm);
		}catch (Exception e){
			e.printStackTrace();
		}
		if(list.size() > 0)
			flag = list.get(0);
		return flag;
	}

	/**
	 * 根据某一个条件查询数据库却出城市是否包含该城市
	 * @param type
	 * @param cityStr
	 * @return
	 */
	public static boolean isContainCity(int type, String cityStr){
		boolean flag = true;
		// The type codes here differ from the lookups above: 1 airportCode, 2 cityCode, 3
		// cityName. Any other type, or an empty string, returns false without a query.
		if((type == 1 || type == 2 || type == 3)&& !StringUtil.emptyOrNull(cityStr)){
			String sqlStr = "";
			Map<String, Object> mm = new HashMap<String, Object>();
			if(type == 1){
				sqlStr = "airportCode = '" + escapeSqlValue(cityStr) + "'";
			}else if(type == 2){
				sqlStr = "cityCode = '" + escapeSqlValue(cityStr) + "'";
			}else if(type == 3){
				sqlStr = "cityName = '" + escapeSqlValue(cityStr) + "'";
			}
			mm.put("sqlStr", sqlStr);
			int count = 0;
			try{
				count = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("isContainCity", HashMap.class, mm).size();
				// A domestic hit returns true at once; otherwise the global table is counted. If
				// either query throws, count is still 0 and the result is false.
				if(count > 0){
					return flag;
				}else{
					count = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("isContainGlobalCity", HashMap.class, mm).size();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			flag = (count > 0);
		}else{
			flag = false;
		}
		return flag;
	}

	public static boolean savePassengerAirlineCard(int passengerId, String cardType, String cardName, String cardNumber){
		boolean flag = false;
		// Returns true without writing when passengerId is 0 or cardType or cardNumber is empty,
		// so "nothing to save" reads as success. cardName is not checked and may be null.
		if(passengerId != 0 && cardType!=null&&cardType.length()>0 && cardNumber!=null&& cardNumber.length()>0){
			try{
				HashMap<String, String> mm = new HashMap<String, String>();
				mm.put("passengerID", passengerId+"");
				// An existing row for the passenger is updated, otherwise one is inserted. The
				// check and the write are separate calls, not one transaction.
				ArrayList<HashMap<String, String>> list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getPassengerAirlineCard", HashMap.class, mm);
				if(list!=null&&list.size()>0){//更新
					HashMap<String, String> tran = new HashMap<String, String>();
					tran.put("passengerID", passengerId+"");
					tran.put("cardType", cardType);
					tran.put("cardName", cardName);
					tran.put("cardNumber", cardNumber);
					// The result is whatever excuteBySqlAndMapInTx reports. An exception leaves it
					// false.
					flag = DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("updatePassengerAirlineCard", tran);
				}else{//插入
					HashMap<String, String> tran = new HashMap<String, String>();
					tran.put("passengerID", passengerId+"");
					tran.put("cardType", cardType);
					tran.put("cardName", cardName);
					tran.put("cardNumber", cardNumber);
					flag = DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("insertPassengerAirlineCard", tran);
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}	
		}else{
			flag = true;
		}
		return flag;
	}
	
	public static HashMap<String, Object> getPassengerAirlineCard(int passengerId){
		HashMap<String, Object> flag = null;
		// passengerId 0, no row and a failed query all give null.
		if(passengerId != 0){
			try{
				HashMap<String, String> mm = new HashMap<String, String>();
				mm.put("passengerID", passengerId+"");
				ArrayList<HashMap<String, String>> list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getPassengerAirlineCard", HashMap.class, mm);
				if(list!=null&&list.size()>0)
					flag = (HashMap) list.get(0);
			}catch(Exception ex){
				ex.printStackTrace();
			}	
		}
		return flag;
	}
	
	/**
	 * type 1 returns the FlightSearchDate item and type 2 the IntelFlightSearchDate item from
	 * static-data group 4. A missing item or any other type gives "12", and if several rows share
	 * a key, the last one read wins.
	 */
	public static String getSearchDate(int type){
		String result = "12";
		String sDate = "12";
		String iDate = "12";
		ArrayList<FlightStaticDataTableModel> flightTables  = IncrementDBUtil.getTableFlightStaticData(4);
		for(FlightStaticDataTableModel f:flightTables){
			if("FlightSearchDate".equals(f.itemKey)){
				sDate = f.itemContent;
			}else if("IntelFlightSearchDate".equals(f.itemKey)){
				iDate = f.itemContent;
			}
		}
		if(type == 1){
			result = sDate;
		}else if(type == 2){
			result = iDate;
		}
		return result;
	}
	
	/**
	 * 通过数据库表字段获得城市对象
	 * @param map
	 * @return
	 */
	public static CityModelForFlightCityList getCityModelForCityList( HashMap<String, String> map){
		// Fills only the city fields shared by every city query. Airport fields and
		// cityName_Combine are left to the callers, which set them per list; displayNameForFlight
		// starts as the city name.
		CityModelForFlightCityList item = new CityModelForFlightCityList();
		int countryID = StringUtil.toInt(map.get("countryID"));
		item.cityModel.cityID = StringUtil.toInt(map.get("cityID"));
		item.cityModel.cityName = map.get("cityName");
		item.cityModel.cityNameEn = map.get("cityNameEN");
		item.cityModel.cityCode = map.get("cityCode");
		item.cityModel.countryEnum = getCityWhichCountry(countryID);
		item.cityModel.displayNameForFlight=map.get("cityName");
		return item;
	}
	
	/**
	 * 通过数据库表字段获得多机场城市对象
	 * 
	 * @param map
	 * @return
	 */
	public static CityModelForFlightCityList getCityModelFromMapForMultipleAirportCity(HashMap<String, String> map){
		// Unlike getCityModelForCityList, this also keeps countryName and the airport, and derives
		// displayNameForFlight through getDisplayCityModel.
		CityModelForFlightCityList result = new CityModelForFlightCityList();
		
		int type = StringUtil.toInt(map.get("countryID"));
		result.cityModel.countryEnum=getCityWhichCountry(type);
		result.cityModel.countryName = map.get("countryName");
		result.cityModel.cityID = StringUtil.toInt(map.get("cityID"));
		result.cityModel.cityCode = map.get("cityCode");
		result.cityModel.cityName = map.get("cityName");
		result.cityModel.cityNameEn = map.get("cityNameEN");

		// 机场
		result.cityModel.airportCode = map.get("airportCode");
		result.cityModel.airportName = map.get("airportName");
		
		// The city is looked up again through the world lookups. If nothing is found,
		// displayNameForFlight keeps the value a new CityModelForFlightCityList starts with. A
		// null airportName makes getDisplayCityModel throw, and the exception reaches the caller's
		// catch.
		FlightCityModel displayCity = getDisplayCityModel(result.cityModel);
		if (displayCity != null) {
		result.cityModel.displayNameForFlight=displayCity.displayNameForFlight;
		}
		
		return result;
	}

	/**
	 * 推出显示的城市name
	 * 
	 * @param city
	 * @return
	 */
	private static FlightCityModel getDisplayCityModel(FlightCityModel city) {
		FlightCityModel displayCity = null;
		// Looks up by airport code (type 4) when one is set, else by city code (type 3). The
		// returned model is the looked-up row with only its display name replaced from the
		// argument's names.
		if (StringUtil.emptyOrNull(city.airportCode)) {
			displayCity = getWorldFlightCityModelByStr(3, city.cityCode);
		} else {
			displayCity = getWorldFlightCityModelByStr(4, city.airportCode);
		}
		if(displayCity == null){
			return null;
		}
		
		// Worked example: city 上海 with airport 虹桥国际机场, which lacks the city name, gives 上海虹桥国际机场.
		// Removing 机场 and then 国际 leaves 上海虹桥. An airport name that already contains the city name
		// is used alone, and each replace removes every occurrence.
		if (city.airportName.contains(city.cityName)) {
			displayCity.displayNameForFlight = city.airportName;
		} else {
			displayCity.displayNameForFlight = city.cityName + city.airportName;
		}
		
		displayCity.displayNameForFlight = displayCity.displayNameForFlight.replace("机场", "");
		displayCity.displayNameForFlight = displayCity.displayNameForFlight.replace("国际", "");
		
		// For the TPE airport the text 中正 is also removed, after 机场 and 国际.
		if ("TPE".equals(displayCity.airportCode))
		{
			displayCity.displayNameForFlight = displayCity.displayNameForFlight.replace("中正", "");
		}		
		
		return displayCity;
	}
	
    /**
     * A setting is addressed by the triple user, cacheBean and item_key. The first matching row is
     * returned, or null when there is none or the query fails.
     */
    public static UserSelectRecord getUserInfoByKey(String user,String cacheBean,String item_key)
    {
     UserSelectRecord user1=null;
     try {
      HashMap<String,String> param = new HashMap<String, String>();
      param.put("cachebean",cacheBean);
      param.put("item_key",item_key);
      param.put("user",user);
      
      ArrayList<UserSelectRecord> listTemp=DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightUserInfo",UserSelectRecord.class,param);
      
      if (listTemp!=null && listTemp.size()>0)
      {
       user1=listTemp.get(0);
      }
     } catch (Exception e) {
      
      LogUtil.d("Exception",e);
     }
     return user1;
    }
    
    /**
     * An upsert in two steps: needInsertFlightUserInfo checks for a row, then insertFlightUserInfo
     * or updateFlightUserInfo runs in its own transaction. Two callers writing the same key at
     * once can both see no row and both attempt the insert.
     */
    public static void setUserInfo(String user,String cacheBean,String item_key,String item_value)
    {
     HashMap<String,String> param = new HashMap<String, String>();
     param.put("cachebean",cacheBean);
     param.put("item_key",item_key);
     param.put("item_value",item_value);
     param.put("user",user);
     try {
      ArrayList<HashMap> listTemp=DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("needInsertFlightUserInfo",HashMap.class,param);
      if (listTemp==null||listTemp.size()<=0){
       DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("insertFlightUserInfo",param);
      } else {
       DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("updateFlightUserInfo",param);
      }
     } catch (Exception e) {
      e.printStackTrace();
     }
    }
    
    /**
     * Deletes by the same user, cacheBean and item_key triple that setUserInfo writes. Failures
     * are printed and dropped.
     */
    public static void deleteUserInfoItem(String user,String cacheBean,String item_key)
    {
     HashMap<String,String> param = new HashMap<String, String>();
     param.put("cachebean",cacheBean);
     param.put("item_key",item_key);
     param.put("user",user);

     try {
      DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("deleteFlightUserInfoItem",param);
     } catch (Exception e) {
      e.printStackTrace();
     }
    }
    
    /**
     * 清空国内机票和国际机票的搜索历史记录
     */
    public static void deleteAllFlightCityQueryHistory(){
    	try {
   			// No parameters are bound, and failures are only logged through LogUtil.d.
   			DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("deleteAllFlightCityQueryHistory",null);	
    	} catch (Exception e) {
  		   LogUtil.d("Exception",e);
  		}
    }
    
    
  
  /**
   * 获取最近历史城市记录
   * @param businessType  业务类型
   * @param num           需要取得的历史条目
   * @return
   */
  public static ArrayList<CityModelForFlightCityList> getQueryHistoryOfCity(int businessType, int num) {
    ArrayList<CityModelForFlightCityList> cityModels = new ArrayList<CityModelForFlightCityList>();
    try { 
        Map<String, Object> param = new HashMap<String, Object>();
        // business_type is bound as text here but as an int by insertQueryHistoryOfCity. num is
        // passed to the statement to cap how many rows come back.
        param.put("business_type", businessType + "");
        param.put("num", num);
               
        ArrayList<HashMap<String, String>> list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCityQueryHistory", HashMap.class, param);
       
   			// Reading also prunes: after the select, deleteNumLimitFlightCityQueryHistory runs
   			// with the same business_type and num, so a call can delete history rows. The rows
   			// already read are unaffected. If the delete throws, the mapping below is skipped and
   			// an empty list is returned.
   			DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("deleteNumLimitFlightCityQueryHistory",param);
   			
        if (list != null && list.size() > 0) {

          for (HashMap<String, String> map : list) {
            CityModelForFlightCityList city = new CityModelForFlightCityList();
            city.cityModel.cityCode = map.get("cityCode");
            city.cityModel.airportCode = map.get("airportCode");
            city.cityModel.airportName = map.get("airportName");
            city.cityModel.cityDataID = StringUtil.toInt(map.get("cityDataID"));
            city.cityModel.cityID = StringUtil.toInt(map.get("cityID"));
            city.cityModel.cityName = map.get("cityName");
            city.cityModel.cityName_Combine = map.get("cityName_Combine");
            city.cityModel.cityNameEn = map.get("cityNameEn");
            city.cityModel.districtID = StringUtil.toInt(map.get("districtID"));
            city.cityModel.stationID = StringUtil.toInt(map.get("stationID"));
            city.cityModel.stationProperty = StringUtil.toInt(map.get("stationProperty"));
            // insertQueryHistoryOfCity stores the enum as text. Text that is unknown or null gives
            // a null countryEnum.
            city.cityModel.countryEnum = parseCountryEnum(map.get("countryEnum"));
            city.cityModel.displayNameForFlight=map.get("cityName");            
            cityModels.add(city);
          }
        }
    } catch (Exception e) {
	   			LogUtil.d("Exception", e);
    }
    return cityModels;
  }
  
  
  /**
   * Case-insensitive match against the name() of the three constants. null or any other text
   * returns null.
   */
  private static FlightCityModel.CountryEnum parseCountryEnum(String countryEnumName){
    FlightCityModel.CountryEnum countryEnum = null;
    if(FlightCityModel.CountryEnum.Domestic.name().equalsIgnoreCase(countryEnumName)){
      countryEnum = FlightCityModel.CountryEnum.Domestic;
    }else if(FlightCityModel.CountryEnum.Global.name().equalsIgnoreCase(countryEnumName)){
      countryEnum = FlightCityModel.CountryEnum.Global;
    }else if(FlightCityModel.CountryEnum.SpecialRegion.name().equalsIgnoreCase(countryEnumName)){
      countryEnum = FlightCityModel.CountryEnum.SpecialRegion;
    }
    
    return countryEnum;
  }
  
  /**要求传入的城市model不能为null！！！
   * 记录查询城市
   * @param businessType
   * @param cityModel
   */
  public static void insertQueryHistoryOfCity(int businessType, CityModelForFlightCityList cityModel) {
	  Map<String, Object> param = new HashMap<String, Object>();
    try {
         // cityModel.cityModel is dereferenced here without checks. A null throws, is logged, and
         // nothing is written.
         param.put("business_type", businessType);
         param.put("cityDataID", cityModel.cityModel.cityDataID + "");
         param.put("cityID", cityModel.cityModel.cityID + "");
         // Stored cityName rule: a domestic city keeps cityName. A non-domestic city with an
         // airport code stores displayNameForFlight, with 机场 appended when it equals cityName, so
         // display 东京 for city 东京 becomes 东京机场. Without an airport code, cityName is stored.
         if(cityModel.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic){
          param.put("cityName", cityModel.cityModel.cityName);
         }else{
          if(!StringUtil.emptyOrNull(cityModel.cityModel.airportCode)){
            if(!StringUtil.equals(cityModel.cityModel.cityName, cityModel.cityModel.displayNameForFlight)){
            param.put("cityName", cityModel.cityModel.displayNameForFlight);
            }else{
              param.put("cityName", cityModel.cityModel.displayNameForFlight + "机场");
            }
          }else{
            param.put("cityName", cityModel.cityModel.cityName);
          }
         }
         param.put("cityName_Combine", cityModel.cityModel.cityName_Combine);
         param.put("cityNameEn", cityModel.cityModel.cityNameEn);
         // A null countryEnum throws here, so the record is skipped. getQueryHistoryOfCity reads
         // this text back with parseCountryEnum.
         param.put("countryEnum", cityModel.cityModel.countryEnum.toString());
         param.put("cityCode", cityModel.cityModel.cityCode);
         param.put("airportCode", cityModel.cityModel.airportCode);
         param.put("districtID", cityModel.cityModel.districtID + "");
         param.put("stationID", cityModel.cityModel.stationID + "");
         param.put("stationProperty", cityModel.cityModel.stationProperty + "");
         param.put("date", DateUtil.getCurrentTime());
          
         // A matching row only has its time refreshed to date; otherwise a new row is inserted.
         // The count and the write are separate calls.
         int count =DbManage.getInstance(DbManage.DBType.DB_Flight).countByBindsParams("countFlightCityQueryByType", param);
         
         if (count > 0) { //存在
  	        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("updateFlightCityQueryHistoryTime", param);
         }else{//不存在
  	        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("insertFlightCityQueryHistory", param);
         }
    } catch (Exception e) {
		   LogUtil.d("Exception", e);
    }
  }
 
  /** Same as above, for callers that hold the city itself rather than its list row. */
  public static void insertQueryHistoryOfCity(int businessType, FlightCityModel cityModel) {
    // The wrapper row carries only the given city, and all history fields are taken from it.
    CityModelForFlightCityList model = new CityModelForFlightCityList();
    model.cityModel = cityModel;
    insertQueryHistoryOfCity(businessType, model);
  }

  /**
   * Country/area search history: the list FlightCityListDataSession.saveCountryOrAreaInfoToDB keeps
   * under user info "CountryOrArea", as History rows; historyRecordDate in getCurrentTime's format
   * so that it sorts together with the city history.
   */
  public static ArrayList<FlightCityModel4CityList> getQueryHistoryOfCountryNew() {
    ArrayList<FlightCityModel4CityList> list = new ArrayList<FlightCityModel4CityList>();
    // Reads the user-info setting stored with user "", cacheBean CityModelForFlightCityList and
    // key CountryOrArea. No row or an empty value returns an empty list without parsing.
    UserSelectRecord record = getUserInfoByKey("", "CityModelForFlightCityList", "CountryOrArea");
    if (record == null || StringUtil.emptyOrNull(record.getItem_value())) {
      return list;
    }
    try {
      JSONArray array = JSON.parseArray(record.getItem_value());
      // Each element is read for areaCode, areaName and date in milliseconds. A parse or element
      // failure is logged and ends the loop, keeping the items already added.
      for (int i = 0; array != null && i < array.size(); i++) {
        JSONObject item = array.getJSONObject(i);
        FlightCityModel4CityList model = new FlightCityModel4CityList();
        model.type = FlightCityModel4CityList.CityType.History;
        model.areaCode = item.getString("areaCode");
        model.areaName = item.getString("areaName");
        model.name4Display = model.areaName;
        model.cityModel.countryCodeOrAreaCode = model.areaCode;
        model.cityModel.countryNameOrAreaName = model.areaName;
        model.cityModel.displayNameForFlight = model.areaName;
        model.cityModel.isCountryOrAreaSearch = true;
        // Country or area entries are always marked Global and flagged as a country/area search,
        // and the area name is used for every display name.
        model.cityModel.countryEnum = FlightCityModel.CountryEnum.Global;
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(item.getLongValue("date"));
        // The millisecond date is set on a Calendar and formatted with DateUtil format 1.
        model.cityModel.historyRecordDate = DateUtil.getCalendarStrBySimpleDateFormat(date, 1);
        list.add(model);
      }
    } catch (Exception e) {
      LogUtil.d("Exception", e);
    }
    return list;
  }

  /**
   * 在一个事务中将所有记录写到数据库中
   * @param userSelectRecordList
   */
  public static void saveAllUserInfo(final ArrayList<UserSelectRecord> userSelectRecordList){
    // null or empty input returns before any transaction is opened.
    if(userSelectRecordList==null || userSelectRecordList.size()==0){
      return;
    }
    
    DB.IDoInTx tran=new DB.IDoInTx() {
      @Override
      public void doInTx(SQLiteDatabase database) {
        // Every record is written through the one database handle that doInOneTx passes in. The
        // NoTx variant is used, so no transaction is started per row.
        int size = userSelectRecordList.size();
        for(int j=0;j<size;j++){
          UserSelectRecord userSelectRecord = userSelectRecordList.get(j);
          DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndBeanNoTx(database, "saveAllFlightUserInfo", userSelectRecord);
        }
      }
    };
    
    try {
      // A failure is printed and dropped, so the caller gets no signal.
      DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(tran);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * 从数据库中取出该用户的所有记录
   * @param user
   */
  public static ArrayList<UserSelectRecord> getAllUserInfoWithUserId(String user){
    Map<String,String> param = new HashMap<String, String>();
    param.put("user", user);
    // Stays null if the query throws, whereas most readers here return an empty list.
    ArrayList<UserSelectRecord> list = null;
    try {
      list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightUserInfoWithUserId",UserSelectRecord.class,param);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * 航班数据库，库文件还未写入时为null
   */
  public static DB getDb() {
    try {
      // Only checks whether ctrip_flight.db exists in the app's database directory; when it does,
      // the DB_Flight instance is returned without a query. Callers must handle null until the
      // file is written.
      if (FoundationContextHolder.getApplication().getDatabasePath("ctrip_flight.db").exists()) {
        return DbManage.getInstance(DbManage.DBType.DB_Flight);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 国内全部城市（每个城市一行），按首字母排序
   */
  public static ArrayList<HashMap> getFlightInlandAllCites() {
    ArrayList<HashMap> list = new ArrayList<HashMap>();
    try {
      // Runs the same getFlightCities statement as getFlightCities but returns the raw rows,
      // without hot cities, models or letter grouping.
      list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCities", HashMap.class, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * 国内多机场城市的全部机场
   */
  public static ArrayList<HashMap> getFlightInlandMultipleAirportCities() {
    ArrayList<HashMap> list = new ArrayList<HashMap>();
    try {
      Map<String, Object> mm = new HashMap<String, Object>();
      // flag is fixed at 0 here. The int overload binds its argument and maps the rows to models.
      mm.put("flag", 0);
      list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightDomesticMultipleAirportCities", HashMap.class, mm);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * 城市机场的显示名，见getDisplayCityModel
   */
  public static FlightCityModel genCityModelForDisplay(FlightCityModel city) {
    // The argument needs non-null airportName and cityName, or getDisplayCityModel throws.
    return getDisplayCityModel(city);
  }

  /**
   * 某业务最近的num条历史城市记录（数据库原始行）
   */
  public static ArrayList<HashMap> getHistoryCityListFormDB(int businessType, int num) {
    ArrayList<HashMap> list = new ArrayList<HashMap>();
    try {
      Map<String, Object> param = new HashMap<String, Object>();
      param.put("business_type", businessType + "");
      param.put("num", num);
      // Same select as getQueryHistoryOfCity but without the pruning delete, so reading here never
      // removes history.
      list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightCityQueryHistory", HashMap.class, param);
    } catch (Exception e) {
      LogUtil.d("Exception", e);
    }
    return list;
  }

  /**
   * 记录多选的查询城市
   */
  public static void insertMultiQueryHistoryOfCity(int businessType, ArrayList<FlightCityModel> cities) {
    if (cities == null) {
      return;
    }
    // Makes one insertQueryHistoryOfCity call per city, each with its own count-then-write. A null
    // city throws inside that call and is logged there, and the loop goes on.
    for (FlightCityModel city : cities) {
      CityModelForFlightCityList item = new CityModelForFlightCityList();
      item.cityModel = city;
      insertQueryHistoryOfCity(businessType, item);
    }
  }

  /**
   * 同setUserInfo，在调用方已开启的事务中执行
   */
  public static void setUserInfoNoTx(SQLiteDatabase database, String user, String cacheBean, String item_key, String item_value) {
    HashMap<String, String> param = new HashMap<String, String>();
    param.put("cachebean", cacheBean);
    param.put("item_key", item_key);
    param.put("item_value", item_value);
    param.put("user", user);
    // The existence check goes through DbManage's own select, not the database handle passed in;
    // only the insert or update uses that handle. There is no catch, so failures reach the
    // caller's transaction code.
    ArrayList<HashMap> listTemp = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("needInsertFlightUserInfo", HashMap.class, param);
    if (listTemp == null || listTemp.size() <= 0) {
      DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "insertFlightUserInfo", param);
    } else {
      DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateFlightUserInfo", param);
    }
  }

    /**
     * Cache of processed craft models, keyed by the craft type string passed to getCraftKindModel.
     * Nothing in this class removes entries, so a later change of the craft table does not change
     * models that were already served. Each Hashtable call is synchronized, but the get
     * in getCraftKindModel and the later put are two separate calls. Two callers can both miss and
     * both query, and the later put replaces the earlier entry.
     */
    private static Hashtable<String, CraftKindModel> craftTypeCache = new Hashtable<>();

    /**
     * A cache hit returns the stored instance without a query. On a miss the first row is mapped,
     * cached, and then normalised in place, so the cached instance holds the normalised values.
     * Callers share that instance, so changing it changes later results. No row returns null and
     * caches nothing, so the next call queries again.
     */
    public static CraftKindModel getCraftKindModel(String str) {
        CraftKindModel model = craftTypeCache.get(str);
        if (model == null) {
            Map<String, Object> p = new HashMap<>();
            try {
                p.put("CraftType", str);
                ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getCraftKindModel", HashMap.class, p);

                if (list != null && list.size() > 0) {
                    model = new CraftKindModel();
                    HashMap row = list.get(0);
                    model.setCraftType((String) row.get("CraftType"));
                    model.setCraftName((String) row.get("CTName"));
                    model.setCraftEnName((String) row.get("crafttype_ename"));
                    model.setCraftKind((String) row.get("CraftKind"));
                    model.setWidthLevel((String) row.get("WidthLevel"));
                    model.setMinSeats((String) row.get("MinSeats"));
                    model.setMaxSeats((String) row.get("MaxSeats"));
                    model.setCraftNote((String) row.get("note"));
                    craftTypeCache.put(str, model);
                }

                if (model != null) {
                    // Each field that is empty, "NULL" or "Unknown" (any case) becomes "". Seat
                    // counts otherwise get 座 appended, so MaxSeats "180" becomes "180座".
                    if (StringUtil.emptyOrNull(model.getCraftName()) || "NULL".equalsIgnoreCase(model.getCraftName()) || "Unknown".equalsIgnoreCase(model.getCraftName())) {
                        model.setCraftName("");
                    }

                    if (StringUtil.emptyOrNull(model.getMaxSeats()) || "NULL".equalsIgnoreCase(model.getMaxSeats()) || "Unknown".equalsIgnoreCase(model.getMaxSeats())) {
                        model.setMaxSeats("");
                    } else {
                        model.setMaxSeats(model.getMaxSeats() + "座");
                    }

                    if (StringUtil.emptyOrNull(model.getMinSeats()) || "NULL".equalsIgnoreCase(model.getMinSeats()) || "Unknown".equalsIgnoreCase(model.getMinSeats())) {
                        model.setMinSeats("");
                    } else {
                        model.setMinSeats(model.getMinSeats() + "座");
                    }

                    // An unusable width code leaves widthLevelName unset and keeps WidthLevel as
                    // it was read. Otherwise N and W map to their names and other codes give "".
                    if (StringUtil.emptyOrNull(model.getWidthLevel()) || "NULL".equalsIgnoreCase(model.getWidthLevel()) || "Unknown".equalsIgnoreCase(model.getWidthLevel())) {
                    } else {
                        model.setWidthLevelName(getCraftWidthLevelByCode(model.getWidthLevel()));
                    }

                    if (StringUtil.emptyOrNull(model.getCraftType()) || "NULL".equalsIgnoreCase(model.getCraftType()) || "Unknown".equalsIgnoreCase(model.getCraftType())) {
                        model.setCraftType("");
                    }

                    // Kind codes L, M and S fill both the full name and the short name. Other
                    // codes give "" for both, while the raw code is kept.
                    if (StringUtil.emptyOrNull(model.getCraftKind()) || "NULL".equalsIgnoreCase(model.getCraftKind()) || "Unknown".equalsIgnoreCase(model.getCraftKind())) {
                        model.setCraftKind("");
                    } else {
                        model.setCraftKindName(getCraftKindNameByCode(model.getCraftKind()));
                        model.setCraftKindNameShort(getCraftKindShortNameByCode(model.getCraftKind()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    public static String getCraftWidthLevelByCode(String str) {
        // Case-insensitive: N gives narrow body, W gives wide body, and anything else, null
        // included, gives "".
        return "N".equalsIgnoreCase(str) ? "窄体" : ("W".equalsIgnoreCase(str) ? "宽体" : "");
    }

    public static String getCraftKindNameByCode(String str) {
        // L, M and S, in any case, map to the large, medium and small aircraft names. Other input,
        // null included, gives "".
        return "L".equalsIgnoreCase(str) ? "大型机" : ("M".equalsIgnoreCase(str) ? "中型机" : ("S".equalsIgnoreCase(str) ? "小型机" : ""));
    }

    public static String getCraftKindShortNameByCode(String str) {
        // Takes the same codes as getCraftKindNameByCode and returns the one-character forms.
        return "L".equalsIgnoreCase(str) ? "大" : ("M".equalsIgnoreCase(str) ? "中" : ("S".equalsIgnoreCase(str) ? "小" : ""));
    }

    /**
     * 有多个机场的城市代码
     */
    public static ArrayList<String> getCityCodePutIntoListByMoreThanOneAirport() {
        ArrayList<String> cityCodeList = new ArrayList<String>();
        try {
            ArrayList<MoreThanOneCityModel> list = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getCityCodePutIntoListByMoreThanOneAirport", MoreThanOneCityModel.class, null);
            // Every code the query returns is kept. A failed query gives an empty list.
            if (list != null && list.size() > 0) {
                for (MoreThanOneCityModel m : list) {
                    cityCodeList.add(m.getCityCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityCodeList;
    }

    /**
     * 得到所有的机场 Map  机场Code:FlightCityModel
     */
    public static HashMap<String, FlightCityModel> getALLFlightCitiesMap() {
        // Codes of cities with more than one airport, from a separate query. Each row below does a
        // linear contains on this list.
        ArrayList<String> arrayList = getCityCodePutIntoListByMoreThanOneAirport();
        HashMap<String, FlightCityModel> hashMap = new HashMap<String, FlightCityModel>();

        try {
            ArrayList<HashMap> dbCityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getALLFlightCitiesMap", HashMap.class, null);
            if (dbCityList != null && dbCityList.size() > 0) {
                for (HashMap entity : dbCityList) {

                    FlightCityModel model = new FlightCityModel();
                    int iCountryId = StringUtil.toInt((String) entity.get("countryID"));
                    model.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    model.cityName = (String) entity.get("cityName");
                    model.cityCode = (String) entity.get("cityCode");
                    model.airportCode = (String) entity.get("airportCode");
                    model.airportName = (String) entity.get("airportName");
                    model.cityNameEn = (String) entity.get("cityNameEn");
                    model.countryEnum = getCityWhichCountry(iCountryId);
                    // Only cities with more than one airport get the airport part appended: the
                    // airport name without "国际" and without the city name, so city "上海" with
                    // airport "上海浦东国际机场" gives "上海浦东机场". Other cities keep the bare name.
                    if (arrayList.contains(model.cityCode)) {
                        String otherInfo = model.airportName.replace("国际", "");
                        if (otherInfo.contains(model.cityName))
                            otherInfo = otherInfo.replace(model.cityName, "");
                        model.cityName_Combine = model.cityName + otherInfo;
                    } else {
                        model.cityName_Combine = model.cityName;
                    }
                    if (model.cityID == 1 || model.cityID == 2) {
                        model.cityName_Combine = model.cityName + model.airportName;
                        // For cityID 1 and 2, the combined name is cut to its first four
                        // characters. A combined name shorter than four characters makes substring
                        // throw; the catch below then returns only the airports added so far.
                        model.cityName_Combine = model.cityName_Combine.substring(0, 4);
                    }
                    // Keyed by airportCode, so a later row with the same code replaces the earlier
                    // one.
                    hashMap.put(model.airportCode, model);
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return hashMap;
    }

    /**
     * 机场代码对应的"城市+机场"显示名，查不到时为""
     */
    public static String getCityAirportNamebyAirportCode(String str) {
        // No row, an empty or null cityAirportName, or a failed query all give "".
        String name = "";
        Map<String, Object> p = new HashMap<String, Object>();
        ArrayList<HashMap> dbCityList = null;
        try {
            p.put("airportCode", str);
            dbCityList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getCityAirportNamebyAirportCode", HashMap.class, p);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dbCityList != null && dbCityList.size() > 0) {
            name = (String) dbCityList.get(0).get("cityAirportName");
        }
        return StringUtil.emptyOrNull(name) ? "" : name;
    }

    /**
     * 机场攻略（机场信息）中的机场，没有时为null
     */
    public static BasicLocationDataModel getAirportStrategyByCode(String str) {
        Map<String, Object> p = new HashMap<String, Object>();
        BasicLocationDataModel m = null;
        try {
            p.put("airportCode", str);
            // This lookup reads the ctripBusiness store. If it yields null, the next line throws
            // and the catch returns null.
            m = (BasicLocationDataModel) DbManage.getInstance(DbManage.DBType.ctripBusiness).getBeanByIds("getAirportStrategyByCode", BasicLocationDataModel.class, p);
            // Converts between the two CountryEnum types by constant name, so
            // CityModel.CountryEnum must have constants with the names getCityWhichCountry
            // returns. A missing name makes valueOf throw, and null is returned.
            m.countryEnum = CityModel.CountryEnum.valueOf(getCityWhichCountry(m.countryID).name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /******************************************************关注航班*************************************************************/

    //关注航班model数组
    public static ArrayList<FocusFlightModel> getAllFocusFlights() {
        // Maps each row of getAllFocusFlights into a FocusFlightModel holding a
        // FlightFullVarItemModel and an extended model for the boarding gate. A failure keeps the
        // flights built before it.
        ArrayList<FocusFlightModel> focusFlightModelList = new ArrayList<FocusFlightModel>();
        try {
            ArrayList<HashMap> dbFocusFlightModelList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getAllFocusFlights", HashMap.class, null);
            if (dbFocusFlightModelList != null && dbFocusFlightModelList.size() > 0) {
                for (HashMap entity : dbFocusFlightModelList) {
                    FocusFlightModel focusFlightModel = new FocusFlightModel();
                    FlightFullVarItemModel flightFullVarItemModel = new FlightFullVarItemModel();
                    flightFullVarItemModel.airlineName = (String) entity.get("airlineName");
                    flightFullVarItemModel.airlineCode = (String) entity.get("airlineCode");
                    flightFullVarItemModel.flightNo = (String) entity.get("flight_no");
                    flightFullVarItemModel.departAirportCode = (String) entity.get("depart_airport_code");
                    flightFullVarItemModel.planDepartDate = (String) entity.get("depart_plan_time");
                    flightFullVarItemModel.departTerminal = (String) entity.get("depart_terminal");
                    flightFullVarItemModel.arriveAirportCode = (String) entity.get("arrive_airport_code");
                    flightFullVarItemModel.planArriveDate = (String) entity.get("arrive_plan_time");
                    flightFullVarItemModel.arriveTerminal = (String) entity.get("arrive_terminal");
                    flightFullVarItemModel.statusRemark = (String) entity.get("status");
                    flightFullVarItemModel.actualDepartDate = (String) entity.get("depart_actual_time");
                    flightFullVarItemModel.actualArriveDate = (String) entity.get("arrive_actual_time");
                    if (focusFlightModel.flightVarExModel == null)
                        focusFlightModel.flightVarExModel = new FlightFullVarItemExModel();

                    String gate = (String) entity.get("boardingGate");
                    // A null or empty gate is stored as "", so the extended model's gate is not
                    // left null.
                    if (gate != null && !"".equals(gate)) {
                        focusFlightModel.flightVarExModel.boardingGate = gate;
                    } else {
                        focusFlightModel.flightVarExModel.boardingGate = "";
                    }
                    focusFlightModel.flightVarModel = flightFullVarItemModel;
                    int value;
                    // Negative states, such as the -1 that getFocusFlightParams writes for an
                    // unset state, leave gateStateEnum unset. Values above 2 give null from
                    // getBordingGateStateByCode.
                    if (entity.get("boardingGateState") != null) {
                        value = StringUtil.toInt((String) entity.get("boardingGateState"));
                        if (value >= 0) {
                            focusFlightModel.gateStateEnum = getBordingGateStateByCode(value);
                        }
                    }
                    // When the date column does not parse, the Calendar is reset through
                    // DateUtil.resetCalendarTo19700101, and a line is appended to the
                    // CtripUserOperation file in the parent of the app's files directory. The
                    // flight is still added with that date.
                    Calendar date = DateUtil.getCalendarByDateStr((String) entity.get("date"));
                    if (date == null) {
                        date = DateUtil.resetCalendarTo19700101(date);
                        Date date1 = new Date(DateUtil.getCurrentCalendar().getTimeInMillis());
                        // java.sql.Date extends java.util.Date, so SimpleDateFormat formats it as
                        // the current local time in yyyyMMddHHmmss.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        String dateStr = simpleDateFormat.format(date1);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("5|");
                        stringBuilder.append(dateStr);
                        stringBuilder.append("| wifi |P9999 | showboard_attendDate数据库读出不合法");
                        String dLogContent = stringBuilder.toString();
                        FileUtil.writeToFile(dLogContent, FoundationContextHolder.getApplication().getFilesDir().getParentFile().getAbsolutePath() + File.separator + "CtripUserOperation");
                    }

                    focusFlightModel.setFouceDate(date);
                    // update_date is parsed as date-time text, the yyyy-MM-dd HH:mm:ss.SSS form
                    // that getFocusFlightParams writes.
                    focusFlightModel.setLastUpdateDate(DateUtil.getCalendarByDateTimeStr((String) entity.get("update_date")));
                    focusFlightModelList.add(focusFlightModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return focusFlightModelList;
    }

    /**
     * 将数值转为FocusFlightModel.GateStateEnum
     *
     * @param value boardingGateState
     * @return 对应的登机口状态,未知值为null
     */
    public static FocusFlightModel.GateStateEnum getBordingGateStateByCode(int value) {
        // 0, 1 and 2 map to normal, creat and change; any other value returns null.
        FocusFlightModel.GateStateEnum state = null;
        switch (value) {
            case 0:
                state = FocusFlightModel.GateStateEnum.normal;
                break;
            case 1:
                state = FocusFlightModel.GateStateEnum.creat;
                break;
            case 2:
                state = FocusFlightModel.GateStateEnum.change;
                break;
        }
        return state;
    }

    /** 关注航班的一行（增加与更新共用） */
    private static Map<String, Object> getFocusFlightParams(FocusFlightModel focusFlightModel) {
        // Shared by addFocusFlights and updateFlights. Airport names are always bound as "", and
        // flightVarModel must be non-null.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("airlineCode", focusFlightModel.flightVarModel.airlineCode);
        p.put("airlineName", focusFlightModel.flightVarModel.airlineName);
        p.put("flight_no", focusFlightModel.flightVarModel.flightNo);
        p.put("depart_airport", "");
        p.put("depart_airport_code", focusFlightModel.flightVarModel.departAirportCode);
        p.put("depart_plan_time", focusFlightModel.flightVarModel.planDepartDate);
        p.put("depart_actual_time", focusFlightModel.flightVarModel.actualDepartDate);
        p.put("depart_terminal", focusFlightModel.flightVarModel.departTerminal);
        p.put("arrive_airport", "");
        p.put("arrive_airport_code", focusFlightModel.flightVarModel.arriveAirportCode);
        p.put("arrive_plan_time", focusFlightModel.flightVarModel.planArriveDate);
        p.put("arrive_actual_time", focusFlightModel.flightVarModel.actualArriveDate);
        p.put("arrive_terminal", focusFlightModel.flightVarModel.arriveTerminal);
        p.put("status", focusFlightModel.flightVarModel.statusRemark);
        if (focusFlightModel.flightVarExModel != null) {
            p.put("boardingGate", focusFlightModel.flightVarExModel.boardingGate);
        } else {
            p.put("boardingGate", "");
        }
        if (focusFlightModel.gateStateEnum != null) {
            p.put("boardingGateState", focusFlightModel.gateStateEnum.getCode());
        } else {
            // -1 marks no state, and getAllFocusFlights skips it when reading back.
            p.put("boardingGateState", -1);
        }
        if (focusFlightModel.getLastUpdateDate() != null) {
            // A missing last-update time is replaced by now, in the same millisecond pattern that
            // getAllFocusFlights parses.
            p.put("update_date", DateUtil.formatDateTimeStr(focusFlightModel.getLastUpdateDate(), "yyyy-MM-dd HH:mm:ss.SSS"));
        } else {
            p.put("update_date", DateUtil.formatDateTimeStr(DateUtil.getCurrentCalendar(), "yyyy-MM-dd HH:mm:ss.SSS"));
        }
        return p;
    }

    //增加关注
    public static void addFocusFlights(final FocusFlightModel focusFlightModel) {
        // A null model or a null flight returns without writing.
        if (focusFlightModel == null || focusFlightModel.flightVarModel == null) {
            return;
        }
        Map<String, Object> p = getFocusFlightParams(focusFlightModel);
        if (focusFlightModel.getFouceDate() != null) {
            // The follow date is stored with DateUtil format 6, or as today's date when it is
            // unset.
            p.put("date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getFouceDate(), 6));
        } else {
            p.put("date", DateUtil.getCurrentDate());
        }
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("addFocusFlights", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新
    public static void updateFlights(final FocusFlightModel focusFlightModel) {
        // The same values fill both the SET list and the WHERE clause, so flight_no, date and the
        // airport codes only select the row.
        Map<String, Object> p = getFocusFlightParams(focusFlightModel);
        // Unlike addFocusFlights there is no null check, and the parameters are built outside the
        // try, so a null model or flight throws to the caller. The follow date is always formatted
        // with format 6.
        p.put("date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getFouceDate(), 6));
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("updateFlights", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消单个关注
    public static void removeFocusFlights(final String flightNo, final String date, final String departAirPort, final String arriveAirPort) {
        // Only these four values are bound, as given. date is not reformatted here, unlike the
        // dates addFocusFlights formats.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("flight_no", flightNo);
        p.put("date", date);
        p.put("depart_airport_code", departAirPort);
        p.put("arrive_airport_code", arriveAirPort);
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("removeFocusFlights", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 为指定关注航班增加本地数据库推送
     *
     * @param focusFlight 关注航班
     * @param messageStr  消息内容
     * @param isRead      是否已读
     */
    public static void focusMessageListInsertMessage(final FocusFlightModel focusFlight, final String messageStr, final boolean isRead) {
        // Airport names are bound as "", and departure and arrival times come from the model's
        // getters.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("flight_no", focusFlight.getFlightNo());
        p.put("depart_airport", "");
        p.put("depart_time", focusFlight.getDepartTime());
        p.put("arrive_airport", "");
        p.put("arrive_time", focusFlight.getArriveTime());
        // The pattern keeps the day and has literal zeros in the time part, so every message of
        // one follow date gets the same focus_date text.
        p.put("focus_date", DateUtil.formatDateTimeStr(focusFlight.getFouceDate(), "yyyy-MM-dd 00:00:00.000"));
        p.put("update_time", DateUtil.formatDateTimeStr(focusFlight.getLastUpdateDate(), "yyyy-MM-dd HH:mm:ss.SSS"));
        p.put("message_str", messageStr);
        // isRead is stored as the text "1" or "0".
        String isReadStr = "1";
        if (!isRead) {
            isReadStr = "0";
        }
        p.put("isread", isReadStr);
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("focusMessageListInsertMessage", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定关注航班的本地数据库推送
     *
     * @param focusFlight 关注航班
     */
    public static void focusMessageListDeleteMessage(final FocusFlightModel focusFlight) {
        Map<String, Object> p = new HashMap<String, Object>();
        // Binds flight number, airport codes, follow date (format 6) and update time (format 1),
        // with isread fixed at "0".
        p.put("flight_no", focusFlight.flightVarModel.flightNo);
        p.put("depart_airport_code", focusFlight.flightVarModel.departAirportCode);
        p.put("arrive_airport_code", focusFlight.flightVarModel.arriveAirportCode);
        p.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getFouceDate(), 6));
        p.put("update_time", DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getLastUpdateDate(), 1));
        p.put("isread", "0");
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("focusMessageListDeleteMessage", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将内容为messageStr的本地推送设为已读
     */
    public static void focusMessageListUpdateToReadByMessage(String messageStr) {
        Map<String, Object> p = new HashMap<String, Object>();
        // Only the message text is bound, so the statement can pick rows by that text alone.
        p.put("message_str", messageStr);
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("focusMessageListUpdateToReadByMessage", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * 城市下的机场列表（按城市三字码）
	 */
	public static ArrayList<CityModel> getAirportListByCityCode(String cityCode) {
		// The initial empty list is returned if the query throws.
		ArrayList<CityModel> airportList = new ArrayList<CityModel>();
		Map<String, Object> p = new HashMap<String, Object>();
		try {
			p.put("cityCode", cityCode);
			airportList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getAirportListByCityCode", CityModel.class, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return airportList;
	}
}
