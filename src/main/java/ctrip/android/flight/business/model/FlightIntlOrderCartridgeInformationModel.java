/*
 * Describes one kind of overseas order pop-up: a type code picks its purpose, a switch turns it on
 * or off, and a list of FlightIntlOrderCartridgeContentInformationModel entries holds its texts.
 * The type table also covers a payment switch, a page version switch and ParamString strings for
 * later service calls, so the same bean carries settings as well as display text.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 海外订单弹框类型
 */
public class FlightIntlOrderCartridgeInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Types 5 and 6 carry ParamString data rather than display text, and type 4 selects the new or
	 * old completion page, so code reading contentlistList must check this value first.
	 */
	@SerializeField(format = "1=返现文案设置 2=实时支付开关 3=外卡支付时，含外卡服务费文字 4=FIO订单完成页开关（开表示走新版本，关表示走老版本） 5=ParamString串，服务端在创建订单时封装的一下业务关系数据下发，客户端在特惠页服务上传（6.20） 6=ParamString串，创单完成页交叉推荐客户端调用服务的请求参数（6.22） 7=下单下一步小贴士提示", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cartridgeType = 0;  //弹框类型

	/**
	 * 0 means on and 1 means off, the reverse of a boolean flag, so the default of 0 leaves the
	 * pop-up switched on.
	 */
	@SerializeField(format = "0=开 1=关", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cartridgeSwitch = 0;  //弹框类型开关

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlOrderCartridgeContentInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlOrderCartridgeContentInformationModel> contentlistList = new ArrayList<FlightIntlOrderCartridgeContentInformationModel>();  //弹框文案信息列表
	
	public FlightIntlOrderCartridgeInformationModel() {
	   super.realServiceCode = "11000502";
	}

	/**
	 * Copies through super.clone and replaces the content list with what
	 * BusinessListUtil.cloneList returns; a failure prints the stack trace and yields null.
	 */
	@Override
	public FlightIntlOrderCartridgeInformationModel clone() {
		FlightIntlOrderCartridgeInformationModel model = null;
		try {
			model = (FlightIntlOrderCartridgeInformationModel) super.clone();
			model.contentlistList = BusinessListUtil.cloneList(this.contentlistList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
