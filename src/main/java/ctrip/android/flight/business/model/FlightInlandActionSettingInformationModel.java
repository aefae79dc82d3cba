/*
 * Holds one action setting from a service response: an integer action type, a message string and a
 * list of button models. Each field carries two annotations, a protobuf tag and a bean-serializer
 * index. The constructor sets the service code on the base bean. clone makes a copy whose button
 * list comes from BusinessListUtil instead of the reference it shares with the original.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandActionButtonInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandActionSettingInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text maps action types 1 to 7 to dialog or page behaviors and says the server
	 * sends multiple dialogs in priority order; the default 0 matches none of them.
	 */
	@ProtoBufferField(label = Label.OPTIONAL,tag = 1,type = Datatype.INT32)
	@SerializeField(format = "1=有两个提示按钮的提示框（例如：重新选择和继续预订） 2=有一个按钮的提示框（例如：我知道了） 3=进入到活动页面(无弹框)（例如：个人商旅政策点击预订进入活动页面）（7.04） "
			+ " 4=点击政策预订按钮直接进入填写页（绑定X产品按钮对应的Action，对应Flag=8192）（7.06.3） 5=弹不绑X提示框（不绑定X产品的按钮对应的Action，对应Flag=16384）（7.06.3） "
			+ "6=进入广告页面（不绑定X产品，推荐看广告的Action，对应Flag=16384）（7.06.3） "
			+ "注意点：当有多个弹框时，需要有优先级。服务端按照弹框优先级下发。"
			+ " 7=点击政策预订按钮直接进入填写页（绑定X产品按钮对应的Action，对应Flag=16384）（7.06.3）（其实是注册会员是旅行家的情况直接进入填写页）",type=SerializeType.Int4,index=0,length=0,require=false,serverType="Int32")
	public int actionType=0;
	
	@ProtoBufferField(label = Label.OPTIONAL,tag = 2,type = Datatype.STRING)
	@SerializeField(format="",type=SerializeType.Dynamic,index=1,length=0,require=false,serverType="String")
	public String actionMessage="";
	
	/**
	 * The REPEATED protobuf label pairs with SerializeType.List here. Tag 3 and index 2 keep the
	 * rule every field in these models follows: tag equals index plus one.
	 */
	@ProtoBufferField(label = Label.REPEATED,tag = 3,type = Datatype.MESSAGE)
	@SerializeField(format="",type=SerializeType.List,index=2,length=0,require=false,serverType="FlightInlandActionButtonInformation")
	public ArrayList<FlightInlandActionButtonInformationModel> buttonInfoList=new ArrayList<FlightInlandActionButtonInformationModel>();
	
	public FlightInlandActionSettingInformationModel(){
		super.realServiceCode="10003202";
	}

	@Override
	public FlightInlandActionSettingInformationModel clone() {
		FlightInlandActionSettingInformationModel o = null;
		try{
			// super.clone copies fields shallowly, so without the next line the copy and the
			// original would point at one button list. If cloning throws, the trace is printed and
			// null is returned, so callers must handle null rather than an exception.
			o = (FlightInlandActionSettingInformationModel) super.clone();
			o.buttonInfoList=BusinessListUtil.cloneList(this.buttonInfoList);
		}catch(Exception e){
			e.printStackTrace();
		}
		return o;
	}

}
