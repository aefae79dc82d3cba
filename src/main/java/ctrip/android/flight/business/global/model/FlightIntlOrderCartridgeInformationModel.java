/*
 * Describes one cartridge setting attached to an order: a type code, an on/off switch and a list
 * of content entries. The list is the only field that is not a primitive, and clone() gives it its
 * own step by swapping in the result of BusinessListUtil.cloneList. Fields follow SerializeField
 * indexes 0 to 2, matched to protobuf tags 1 to 3, and the list is sent as a repeated message.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Under the 0=on, 1=off coding of cartridgeSwitch, a new instance defaults to on, and its
 * cartridgeType of 0 matches none of the listed types 1 to 6.
 */
public class FlightIntlOrderCartridgeInformationModel extends CtripBusinessBean implements Cloneable {
	//1=返现文案设置 2=实时支付开关 3=外卡支付时，含外卡服务费文字 4=FIO订单完成页开关（开表示走新版本，关表示走老版本） 5=ParamString串，服务端在创建订单时封装的一下业务关系数据下发，客户端在特惠页服务上传（6.20） 6=ParamString串，创单完成页交叉推荐客户端调用服务的请求参数（6.22）
	@SerializeField(format = "1=返现文案设置 2=实时支付开关 3=外卡支付时，含外卡服务费文字 4=FIO订单完成页开关（开表示走新版本，关表示走老版本） 5=ParamString串，服务端在创建订单时封装的一下业务关系数据下发，客户端在特惠页服务上传（6.20） 6=ParamString串，创单完成页交叉推荐客户端调用服务的请求参数（6.22）", index = 0, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.INT32)
	public int cartridgeType = 0;
	//0=开 1=关
	@SerializeField(format = "0=开 1=关", index = 1, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.INT32)
	public int cartridgeSwitch = 0;
	/**
	 * Starts as an empty list rather than null, so callers can iterate over it or add to it right
	 * after construction.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlOrderCartridgeContentInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type=Datatype.MESSAGE)
	public ArrayList<FlightIntlOrderCartridgeContentInformationModel> contentlistList = new ArrayList<FlightIntlOrderCartridgeContentInformationModel>();

	public FlightIntlOrderCartridgeInformationModel(){
		super.realServiceCode = "11000502";
	}

	/**
	 * Suppresses the warning from the unchecked cast of cloneList's result back to a typed
	 * ArrayList.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public FlightIntlOrderCartridgeInformationModel clone() {  
		FlightIntlOrderCartridgeInformationModel mode=null;
		try{
			mode=(FlightIntlOrderCartridgeInformationModel)super.clone();
			// Runs after super.clone(), so if cloneList throws, mode is already set and the caller
			// gets a copy whose contentlistList is whatever super.clone() left there, not null.
			mode.contentlistList=(ArrayList<FlightIntlOrderCartridgeContentInformationModel>)BusinessListUtil.cloneList(contentlistList);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return mode;
	}
	
}
