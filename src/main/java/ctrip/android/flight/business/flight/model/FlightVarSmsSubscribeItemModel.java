/*
 * Carries one SMS subscription entry, with an Int4 id and two Dynamic strings, sets a fixed
 * service code on creation and copies itself through clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @功能描述 国内机票短信订阅接口
 */
public class FlightVarSmsSubscribeItemModel extends CtripBusinessBean implements Cloneable{
	/** 短信订阅 id */
    @SerializeField(format="删除时使用",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
    public int smsSubscriptionId = 0;

	/** 添加时使用 */
    @SerializeField(format="添加时使用",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String phoneNumber = "";    

	/** 非必填项 */
    @SerializeField(format="非必填项",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    public String contactName = "";
    
	public FlightVarSmsSubscribeItemModel() {
		super.realServiceCode = "12000201";
	}

	/**
	 * Only super.clone() is needed for one int and two String fields; a failure is logged and
	 * yields null.
	 */
	@Override
	public FlightVarSmsSubscribeItemModel clone(){
		FlightVarSmsSubscribeItemModel myClone = null;
		try {
			myClone = (FlightVarSmsSubscribeItemModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}
