/*
 * Holds one passenger-check result: a numeric verify code, a message, how the prompt should behave
 * and the buttons to show. The serialization and protobuf layers read and write the fields through
 * their annotations, where each SerializeField index n pairs with protobuf tag n+1 (0→1 … 3→4).
 * The constructor sets the inherited realServiceCode. clone gives a copy with its own button list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.inland.model.FlightInlandActionButtonInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCommonPassengerVerifyInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Per the format, 0 means the check passed. Of the non-zero codes only 2 is marked as
	 * blocking; the others only warn. The default 0 therefore reads as a pass.
	 */
	@SerializeField(format= "0=成功;1=S:证件号位数错误（不拦截）;2=X:公安验证未通过（拦截）;3=Y:投诉验证未通过（不拦截）;4=Z:历史订单验证未通过 （不拦截）;5=V:姓氏校验失败（不拦截）（7.04）;6=W:姓名不符合拼音规则未通过（不拦截）（7.04）;7=Q:证件验证未通过（不拦截）（7.04）;8=T:英文名格式不正确（不拦截）（7.04）",index = 0,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
	public int verifyType = 0;
	
	@SerializeField(format= "1=证件号位数为5～15位;2=根据SOA返回的ErrInfos;1）您的姓名有误，请仔细核对;2）您的证件可能有误，请仔细核对;3）您的乘机信息有误，请仔细核对;3=根据SOA返回的ErrInfos中对应的值进行判断;1）您的姓名（或证件）（、性别、国籍、出生日期）与曾经出行订单不一致，请仔细核对;2）您的乘机信息与曾经出行订单不一致，请仔细核对;4=根据SOA返回的ErrInfos中对应的值进行判断;1）您的姓名（或证件）（、性别、国籍、出生日期）与曾经出行订单不一致，请仔细核对;2）您的乘机信息与曾经出行订单不一致，请仔细核对;----;1=证件号位数为5～15位;2;5=XXX不符合姓氏规则，请确认乘客姓名或国籍是否正确;6=XXX不符合拼音规则，请确认乘客姓名或国籍是否正确;7=根据SOA返回的ErrInfos中对应的值进行判断;1）国籍：;a)您的国籍可能有误，正确的国籍为XXX，请仔细核对；;b)您的国籍可能有误，请仔细核对;2)证件类型:;a)您选择的证件类型可能有误，正确的证件类型为XXX，请仔细核对;b)您选择的证件类型可能有误，请仔细核对;3）证件号;a)您的护照号“XXXXXXXXX”可能有误，正确的证件号为”XXX”，请仔细核对;b)您的护照号“XXXXXXXXX”可能有误，请仔细核对;8=空;",index = 1,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
	public String message = "";
	
	/**
	 * Per the format, 1 is a two-button dialog, 2 a one-button dialog and 3 no prompt. The default
	 * 0 is none of these, so it is left when nothing is sent.
	 */
	@SerializeField(format= "1=有两个提示按钮的提示框（例如：确认无误和去修改）;2=有一个按钮的提示框（例如：我知道了）;3=放过什么也不做（例如当类型是8时，前端不做提示动作，如果前端做埋点时可以使用）;",index = 2,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 3,type = Datatype.INT32,label = Label.OPTIONAL)
	public int actionType = 0;
	
	/**
	 * Starts as an empty list rather than null, so callers can iterate it without a null check.
	 */
	@SerializeField(format = "",index = 3,length = 0,require = false,type = SerializeType.List,serverType = "FlightInlandActionButtonInformation")
	@ProtoBufferField(tag = 4,type = Datatype.MESSAGE,label = Label.REPEATED)
	public ArrayList<FlightInlandActionButtonInformationModel> buttonInfoList = new ArrayList<FlightInlandActionButtonInformationModel>();
	
	public FlightCommonPassengerVerifyInformationModel() {
		super();
		realServiceCode = "13011001";
	}

	@Override
	public FlightCommonPassengerVerifyInformationModel clone() {
		FlightCommonPassengerVerifyInformationModel cloneModel = null;
		try {
			cloneModel = (FlightCommonPassengerVerifyInformationModel) super.clone();
			// super.clone() copies this field by reference, so without this line the original and
			// the copy would share one list object.
			cloneModel.buttonInfoList = BusinessListUtil.cloneList(buttonInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if super.clone() threw, because the exception is only printed, so callers must
		// allow for a null copy.
		return cloneModel;
	}


}
