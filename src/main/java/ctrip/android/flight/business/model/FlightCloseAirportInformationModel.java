/*
 * Nearby-airport entry: city and airport codes and names, a display name for the input box and a
 * distance string. It also has a long poiid and int zone-type and hot-tag codes, on protobuf tags
 * 1 to 9. Every field starts at "" or 0. clone() returns the super.clone() copy, or null when that
 * throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 临近的机场结构
 *
 */
public class FlightCloseAirportInformationModel extends CtripBusinessBean implements Cloneable {
	
	//城市代码
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityCode = "";
	
	//城市中文名称
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String  cityName ="";
	
	//输入框显示的名称
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String dispayName = "";
	
	//机场代码
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airportCode = "";
	
	//机场名称
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airportName = "";
	
	//距离
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distance = "";
	
	//poiid
	@ProtoBufferField(tag = 7, type = Datatype.INT64, label = Label.OPTIONAL)
	public long poiid= 0;
	
	//区域类型
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int zoneType = 0;
	
	//热门标签
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotTag = 0;
	
	  public FlightCloseAirportInformationModel(){
	        // No other model in this document uses this realServiceCode value.
	        super.realServiceCode="13002601";
	    }

	@Override
	public FlightCloseAirportInformationModel clone() {
		// cloneObject stays null unless super.clone() succeeds, and any failure is printed and
		// swallowed.
		FlightCloseAirportInformationModel cloneObject = null;
		try {
			cloneObject = (FlightCloseAirportInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
			return cloneObject;
	}

}
