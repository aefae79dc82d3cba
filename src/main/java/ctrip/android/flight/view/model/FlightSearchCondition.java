/*
 * Holds one flight search's trip type, plus either single-leg cities and dates or parallel per-leg
 * lists, and converts it to and from JSON. toJsonString writes every field whatever the trip type.
 * fromJsonString reads the trip type first. For MT it then reads only the three leg arrays, and
 * for any other type it reads only the four single-leg strings, leaving the other group as it was.
 * Conversion errors are printed and swallowed, so fields read before a failure keep their new
 * values.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.util.EnumUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询条件model
 * 
 */
public class FlightSearchCondition {
	/**
	 * Defaults to OW, so an instance from the empty constructor is treated as single-leg by
	 * fromJsonString's branch.
	 */
	public TripTypeEnum tripType = TripTypeEnum.OW;
	private String departCityName;
	private String arrivalCityName;
	private String departDate;
	private String arrivalDate;
	/**
	 * The three leg lists are matched by index: entry i of each describes leg i.
	 */
	private ArrayList<String> multiDepartCities = new ArrayList<String>(); 
	private ArrayList<String> multiArriveCities = new ArrayList<String>();
	public ArrayList<String> multiDates = new ArrayList<>();

	public FlightSearchCondition() {
	}

	public FlightSearchCondition(TripTypeEnum tripType, String departCityName, String arrivalCityName, String departDate, String arrivalDate) {
		this.tripType = tripType;
		this.departCityName = departCityName;
		this.arrivalCityName = arrivalCityName;
		this.departDate = departDate;
		this.arrivalDate = arrivalDate;
	}

	public FlightSearchCondition(TripTypeEnum tripEnum, ArrayList<String> departCities, ArrayList<String> arrivalCities, ArrayList<String> dates) {
		this.tripType = tripEnum;
		// The caller's lists are stored by reference, so the clear calls in fromJsonString also
		// empty the lists the caller passed in.
		this.multiDepartCities = departCities;
		this.multiArriveCities = arrivalCities;
		this.multiDates = dates;
	}

	public String toJsonString() {
		JSONObject jObj = null;
		try {
			jObj = new JSONObject();
			// The enum is stored as its getValue() number, which fromJsonString casts back to
			// Integer and maps through EnumUtil.
			jObj.put("TripTypeEnum", tripType.getValue());
			// JSONObject.put with a null value drops the key, and reading that key back in
			// fromJsonString throws, which stops the remaining reads.
			jObj.put("departCityName", departCityName);
			jObj.put("arrivalCityName", arrivalCityName);
			jObj.put("departDate", departDate);
			jObj.put("arrivalDate", arrivalDate);
			
			// Leg lists are copied element by element into arrays, keeping their order.
			JSONArray departCityArray = new JSONArray();
			for(String city : multiDepartCities){
				departCityArray.put(city);
			}
			
			JSONArray arriveCityArray = new JSONArray();
			for(String city : multiArriveCities){
				arriveCityArray.put(city);
			}
			
			JSONArray dateArray = new JSONArray();
			for(String day : multiDates){
				dateArray.put(day);
			}
			
			jObj.put("multiDepartCity", departCityArray);
			jObj.put("multiArriveCity", arriveCityArray);
			jObj.put("multiDate", dateArray);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return jObj.toString();
	}

	public void fromJsonString(String json) {
		JSONObject jObj = null;
		try {
			jObj = new JSONObject(json);
			tripType = (TripTypeEnum) EnumUtil.getEnumByValue((Integer)jObj.get("TripTypeEnum"), TripTypeEnum.class);
			if(tripType == TripTypeEnum.MT){
				//多程
				JSONArray departCityArray = (JSONArray) jObj.get("multiDepartCity");
				// Clearing before refilling stops repeated calls from appending legs to earlier
				// ones.
				multiDepartCities.clear();
				for(int i = 0; i < departCityArray.length(); i++){
					// A non-string element throws ClassCastException, which the outer catch
					// swallows, leaving this list partly filled.
					String city = (String) departCityArray.get(i);
					multiDepartCities.add(city);
				}
				
				JSONArray arriveCityArray = (JSONArray) jObj.get("multiArriveCity");
				multiArriveCities.clear();
				for(int i = 0; i < arriveCityArray.length(); i++){
					String city = (String) arriveCityArray.get(i);
					multiArriveCities.add(city);
				}
				
				JSONArray dateArray = (JSONArray) jObj.get("multiDate");
				multiDates.clear();
				for(int i = 0; i < dateArray.length(); i++){
					String day = (String) dateArray.get(i);
					multiDates.add(day);
				}
			}
			else{
				//往返 或 单程
				departCityName = (String) jObj.get("departCityName");
				arrivalCityName = (String) jObj.get("arrivalCityName");
				departDate = (String) jObj.get("departDate");
				arrivalDate = (String) jObj.get("arrivalDate");
			}			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
