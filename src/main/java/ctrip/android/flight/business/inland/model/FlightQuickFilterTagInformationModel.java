/*
 * Describes one quick filter tag on the flight list. Its type says whether tapping it sorts in
 * ascending order (1) or filters (2). filterCode identifies the filter and content holds the text
 * to show. The three fields map to protobuf tags 1 to 3 and serializer indexes 0 to 2. clone()
 * returns a copy or null if copying throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 快速筛选标签信息
 */
public class FlightQuickFilterTagInformationModel extends CtripBusinessBean implements Cloneable{
	//1=该标签是排序作用（升序排列） 2=该标签是筛选作用
	@SerializeField(
			format = "1=该标签是排序作用（升序排列） 2=该标签是筛选作用", length = 0, require = false, index = 0,
			type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(
			tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	//筛选标识代码
	@SerializeField(
			format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic,
			serverType = "String")
	@ProtoBufferField(
			tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String filterCode = "";

	//筛选内容
	@SerializeField(
			format = "", length = 0, require = false, index = 2, type = SerializeType.Dynamic,
			serverType = "String")
	@ProtoBufferField(
			tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";
	
	public FlightQuickFilterTagInformationModel(){
		// Sets the inherited realServiceCode to the value used by the other inland models here.
		super.realServiceCode = "10400103";
	}
	/**
	 * With a default type of 0, a cloned or freshly built tag matches neither the sort case nor
	 * the filter case until the server sets it.
	 */
	@Override
	public FlightQuickFilterTagInformationModel clone(){
		FlightQuickFilterTagInformationModel model = null;
		try{
			// No field is replaced after super.clone(), since the fields are an int and two
			// Strings; any failure prints its trace and yields null.
			model = (FlightQuickFilterTagInformationModel) super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
}
