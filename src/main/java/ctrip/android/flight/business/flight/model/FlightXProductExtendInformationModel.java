/*
 * Holds one extension entry of an X product, made up of a type code with content and description
 * text, and sets a fixed service code on creation; clone returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @功能描述 X产品扩展信息
 */
public class FlightXProductExtendInformationModel extends CtripBusinessBean implements Cloneable{
	/** 1=X产品图片;2=X产品验证Code;3=X产品发短信请求说明文案（例如：限发3次） */
    @SerializeField(format="1=X产品图片;2=X产品验证Code;3=X产品发短信请求说明文案（例如：限发3次）",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int extendType = 0;    

	/** 扩展内容（具体扩展产品的图片或验证链接） */
    @SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String content = "";    

	/** 描述 */
    @SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String desc = "";    

	/**
	 * The service code set here is the same one FlightXProductItemInformationModel sets in its
	 * constructor.
	 */
	public FlightXProductExtendInformationModel() {
		super.realServiceCode = "10200301";
	}

	/**
	 * extendType is an int and the other fields are Strings, so super.clone() alone produces the
	 * copy; on an exception the error is logged and null is returned.
	 */
	@Override
	public FlightXProductExtendInformationModel clone(){
		FlightXProductExtendInformationModel myClone = null;
		try {
			myClone = (FlightXProductExtendInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}
