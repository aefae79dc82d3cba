/*
 * One item of a home-page board: four optional strings on protobuf tags 1 to 4, each starting
 * empty. FlightCityPageDataBoardMusterModel.convertToKMMData copies these four values into its KMM
 * items.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 首页版面信息实体结构
 *
 * 
 */
public class FlightCityPageDataBoardItemModel extends CtripBusinessBean implements
		Cloneable {
	
	//目的地
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name = "";
	
	//页面下方的推荐语
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String note = "";
	
	//图片信息
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageUrl ="";
	
	//城市Code
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String code = "";
	
	  public FlightCityPageDataBoardItemModel(){
	        // This is the same realServiceCode as the other city-page models.
	        super.realServiceCode="13031201";
	    }

	@Override
	public FlightCityPageDataBoardItemModel clone() {
		FlightCityPageDataBoardItemModel cloneObject = null;
		try {
			// If super.clone() throws, the exception is caught and printed, and the method returns
			// null.
			cloneObject = (FlightCityPageDataBoardItemModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
