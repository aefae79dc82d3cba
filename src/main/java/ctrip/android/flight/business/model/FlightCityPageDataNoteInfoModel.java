/*
 * Note entry for the city page: an int note type, text content and an icon path on protobuf tags 1
 * to 3. Its clone() returns null if super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 提示信息结构
 *
 * 
 */
public class FlightCityPageDataNoteInfoModel extends CtripBusinessBean
		implements Cloneable {
	
	//备注项的类型
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int noteType =0;
	
	//内容
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";
	
	//图标路径
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String icon = "";
	
	  public FlightCityPageDataNoteInfoModel(){
	        // This uses the same realServiceCode as the city-page board models.
	        super.realServiceCode="13031201";
	    }

	@Override
	public FlightCityPageDataNoteInfoModel clone() {
		FlightCityPageDataNoteInfoModel cloneObject = null;
		try {
			cloneObject = (FlightCityPageDataNoteInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
