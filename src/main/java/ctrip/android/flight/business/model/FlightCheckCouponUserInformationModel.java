/*
 * Carries a user grade and a passenger type, under SerializeField indexes 0 and 1 and protobuf
 * tags 1 and 2. Only userGrade is marked require=true. clone is a plain super.clone() that returns
 * null if it throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCheckCouponUserInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	* 1=普通（非会员传1）
2=金卡Gold
3=白金Platinum
4=钻石Diamond
	*/
	@SerializeField(format = "1=普通（非会员传1） 2=金卡Gold 3=白金Platinum 4=钻石Diamond",index = 0,length = 0,type=SerializeType.Int4,require=true,serverType="Int32")
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int userGrade = 0;
	
	/**
	* 0=Unknow=未知
1=Adult=成人
2=Child=儿童
3=Baby=婴儿
4=Old=老人
	*/
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",index = 1,length = 0,type=SerializeType.Enum,require=false,serverType="BasicPassengerType")
	@ProtoBufferField(tag=2,type=Datatype.ENUM,label=Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	
	public FlightCheckCouponUserInformationModel(){
		this.realServiceCode = "13002401";
	}
	
	@Override
	public FlightCheckCouponUserInformationModel clone() {
		FlightCheckCouponUserInformationModel cloneObj = null;
		try {
			cloneObj = (FlightCheckCouponUserInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
		
	}
}
