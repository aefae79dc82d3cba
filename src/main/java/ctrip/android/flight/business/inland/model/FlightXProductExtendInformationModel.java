/*
 * Holds one typed extend entry for an X product. extendType selects what content holds, and desc
 * explains that entry. Unlike the sibling models, its fields carry only SerializeField indexes 0
 * to 2, each with an empty serverType and no ProtoBufferField tag.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightXProductExtendInformationModel extends CtripBusinessBean implements Cloneable{
	
	public FlightXProductExtendInformationModel(){
		super.realServiceCode = "10200301";
	}
	
	@Override
	public FlightXProductExtendInformationModel clone(){
		FlightXProductExtendInformationModel cloneModel = null;
		try{
			// The fields are one int and two immutable strings, so the inherited clone alone gives
			// a usable copy. If it throws, the stack trace is printed and null is returned.
			cloneModel = (FlightXProductExtendInformationModel) super.clone();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cloneModel;
	}
	
	/**1=X产品图片;2=X产品验证Code;3=X产品发短信请求说明文案（例如：限发3次）*/
	@SerializeField(type = SerializeType.Int4,  length = 0, index = 0, format = "1=X产品图片;2=X产品验证Code;3=X产品发短信请求说明文案（例如：限发3次）", require = false, serverType = "")
	public int extendType = 0;
	
	/**extendType对应字段类型的内容*/
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 1, format = "", require = false, serverType = "")
	public String content = "";
	
	/**对应extendType说明的内容*/
	@SerializeField(type = SerializeType.Dynamic,  length = 0, index = 2, format = "", require = false, serverType = "")
	public String desc = "";

}
