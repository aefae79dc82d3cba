/*
 * City record with scalar city fields, a repeated list of FlightAirportInfoModel and one nested
 * TimeZoneInfoModel, all mapped to protobuf tags 1 to 12. Its cityId and countryID are int32
 * values. clone() first takes the superclass copy. It then reassigns the airport list from
 * BusinessListUtil.cloneList and the time-zone object from that object's own clone().
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightCityBasicResultInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 飞机城市信息结构
 *
 */
public class FlightCityInfoModel extends CtripBusinessBean implements Cloneable {
	

	//城市代码
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String code ="";
	
	//城市名称
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName="";
	
	//标签
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String label="";
	
	//类型
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityType=0;
	
	//城市ID
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityId =0;
	
	// CityName4EN
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityNameEN="";
	
	/**
	 * Country ID as int32 on tag 7, starting at 0 like the other int fields here.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int countryID = 0;
	
	//纬度
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String latitude ="";
	
	//经度
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String longitude = "";
	
	//CToList<CToAirportInfo>  机场列表
	@ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightAirportInfoModel> airporrtInfoList = new ArrayList<FlightAirportInfoModel>();
	
	//图片
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityImage = "";
	
	//CToSimpleTimeZoneInfo   时区信息
	@ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public TimeZoneInfoModel timeZoneInfoModel = new TimeZoneInfoModel();
	
	
	
	  public FlightCityInfoModel(){
	        // The city-page board, board item and note models in this package set this same
	        // realServiceCode.
	        super.realServiceCode="13031201";
	    }

	@Override
	public FlightCityInfoModel clone() {
		FlightCityInfoModel cloneObject = null;
		try {
			cloneObject = (FlightCityInfoModel) super.clone();
			// The list field is reassigned from BusinessListUtil.cloneList over this object's
			// list. If that call or the time-zone clone throws, the catch still returns the
			// already-assigned cloneObject with the remaining steps skipped.
			cloneObject.airporrtInfoList =  BusinessListUtil.cloneList(this.airporrtInfoList);
			// The guard is needed because timeZoneInfoModel is a public field that callers can set
			// to null. In that case the copy keeps whatever super.clone() gave it.
			if(timeZoneInfoModel!=null){
				cloneObject.timeZoneInfoModel = this.timeZoneInfoModel.clone();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
			return cloneObject;
	}

}
