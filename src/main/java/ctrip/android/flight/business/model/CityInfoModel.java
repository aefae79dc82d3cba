/*
 * Describes a city with names, ids, coordinates and its airports as protobuf fields. clone copies
 * the scalar fields and gives the copy a separate airport list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CityInfoModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String code = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String label = "";

	/**
	 * The tag numbers jump from 3 to 5, so no field in this class uses tag 4.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityType = 0;

	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityId = 0;

	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityNameEN = "";

	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int countryID = 0;
	
	/**
	 * Latitude and longitude are kept as strings, empty when unset, so they must be parsed before
	 * any numeric use.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String latitude = "";
	
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String longitude = "";

	/**
	 * This is the only repeated message field, and so the only one that clone has to copy
	 * separately.
	 */
	@ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<AirportInfoModel> airporrtInfoList = new ArrayList<AirportInfoModel>();

	public CityInfoModel() {
		super.realServiceCode = "13031201";
	}

	public CityInfoModel clone() {
		CityInfoModel cloneModel = null;
		try {
			// If cloneList throws after super.clone has succeeded, the copy is returned still
			// sharing the original list.
			cloneModel = (CityInfoModel) super.clone();
			cloneModel.airporrtInfoList = BusinessListUtil
					.cloneList(airporrtInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
