/*
 * Data bean holding one passenger-verification result: a numeric verify code, a message string, a
 * numeric dialog-action code and a list of button entries. Each field is mapped twice, once by a
 * SerializeField index and once by a protobuf tag. Construction stores a fixed service code string
 * in the inherited realServiceCode field. clone() gives a copy whose button list is rebuilt
 * through BusinessListUtil rather than left as super.clone() produced it.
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

/**
 * Every field starts at a non-null default (0, "" or an empty list), so a new bean has no null
 * fields. For each field the SerializeField index is one below its protobuf tag; for example,
 * actionType is index 2 and tag 3. The format attribute on verifyType and actionType repeats the
 * code table as plain text.
 */
public class FlightCommonPassengerVerifyInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 需要验证的信息
     * 0=成功
     * 1=S:证件号位数错误（不拦截）
     * 2=X:公安验证未通过（拦截）
     * 3=Y:投诉验证未通过（不拦截）
     * 4=Z:历史订单验证未通过 （不拦截）
     * 5=V:姓氏校验失败（不拦截）（7.04）
     * 6=W:姓名不符合拼音规则未通过（不拦截）（7.04）
     * 7=Q:证件验证未通过（不拦截）（7.04）
     * 8=T:英文名格式不正确（不拦截）（7.04）
	 */
	@SerializeField(index = 0,format = "0=成功 1=S:证件号位数错误（不拦截） 2=X:公安验证未通过（拦截） 3=Y:投诉验证未通过（不拦截） 4=Z:历史订单验证未通过 （不拦截） 5=V:姓氏校验失败（不拦截）（7.04） 6=W:姓名不符合拼音规则未通过（不拦截）（7.04） 7=Q:证件验证未通过（不拦截）（7.04） 8=T:英文名格式不正确（不拦截）（7.04）",length = 0,require = false,serverType="Int32",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
    public int verifyType = 0;
    
    /**
     * 错误提示信息
     1）您的姓名有误，请仔细核对
     2）您的证件可能有误，请仔细核对
     3）您的乘机信息有误，请仔细核对
     3=根据SOA返回的ErrInfos中对应的值进行判断
     1）您的姓名（或证件）（、性别、国籍、出生日期）与曾经出行订单不一致，请仔细核对
     2）您的乘机信息与曾经出行订单不一致，请仔细核对
     4=根据SOA返回的ErrInfos中对应的值进行判断
     1）您的姓名（或证件）（、性别、国籍、出生日期）与曾经出行订单不一致，请仔细核对
     2）您的乘机信息与曾经出行订单不一致，请仔细核对
     ----
		1=证件号位数为5～15位
		2
		5=”XXX”不符合姓氏规则，请确认乘客姓名或国籍是否正确
		6=”XXX”不符合拼音规则，请确认乘客姓名或国籍是否正确
		7=根据SOA返回的ErrInfos中对应的值进行判断
		1）国籍：
		a)您的国籍可能有误，正确的国籍为'XXX”，请仔细核对；
		b)您的国籍可能有误，请仔细核对
		2)证件类型:
		a)您选择的证件类型可能有误，正确的证件类型为'XXX”，请仔细核对
		b)您选择的证件类型可能有误，请仔细核对 
		3）证件号
		a)您的护照号“XXXXXXXXX”可能有误，正确的证件号为”XXX”，请仔细核对
		b)您的护照号“XXXXXXXXX”可能有误，请仔细核对
		8=空
     */
    @SerializeField(index = 1,format = "1=证件号位数为5～15位 2=根据SOA返回的ErrInfos 1）您的姓名有误，请仔细核对 2）您的证件可能有误，请仔细核对 3）您的乘机信息有误，请仔细核对 3=根据SOA返回的ErrInfos中对应的值进行判断 1）您的姓名（或证件）（、性别、国籍、出生日期）与曾经出行订单不一致，请仔细核对 2）您的乘机信息与曾经出行订单不一致，请仔细核对 4=根据SOA返回的ErrInfos中对应的值进行判断 1）您的姓名（或证件）（、性别、国籍、出生日期）与曾经出行订单不一致，请仔细核对 2）您的乘机信息与曾经出行订单不一致，请仔细核对 ---- 1=证件号位数为5～15位 2 5=”XXX”不符合姓氏规则，请确认乘客姓名或国籍是否正确 6=”XXX”不符合拼音规则，请确认乘客姓名或国籍是否正确 7=根据SOA返回的ErrInfos中对应的值进行判断 1）国籍： a)您的国籍可能有误，正确的国籍为'XXX”，请仔细核对； b)您的国籍可能有误，请仔细核对 2)证件类型: a)您选择的证件类型可能有误，正确的证件类型为'XXX”，请仔细核对 b)您选择的证件类型可能有误，请仔细核对 3）证件号 a)您的护照号“XXXXXXXXX”可能有误，正确的证件号为”XXX”，请仔细核对 b)您的护照号“XXXXXXXXX”可能有误，请仔细核对 8=空",length = 0,require = false,serverType="String",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
    public String message = "";
    
    /**
     * 对应提示弹窗的显示
     * 1=有两个提示按钮的提示框（例如：确认无误和去修改）
     * 2=有一个按钮的提示框（例如：我知道了）
     * 3=放过什么也不做（例如当类型是8时，前端不做提示动作，如果前端做埋点时可以使用）
     */
    @SerializeField(index = 2,format = "1=有两个提示按钮的提示框（例如：确认无误和去修改） 2=有一个按钮的提示框（例如：我知道了） 3=放过什么也不做（例如当类型是8时，前端不做提示动作，如果前端做埋点时可以使用）",length = 0,require = false,serverType="Int32",type=SerializeType.Int4)
    @ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.INT32)
    public int actionType = 0;
    
    /**
     * 按钮信息列表
     */
    @SerializeField(index = 3,format = "",length = 0,require = false,serverType="FlightInlandActionButtonInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 4,label = Label.REPEATED,type = Datatype.MESSAGE)
    public ArrayList<FlightInlandActionButtonInformationModel> buttonInfoList = new ArrayList<FlightInlandActionButtonInformationModel>();
    
    
	public FlightCommonPassengerVerifyInformationModel(){
		// Field initializers have already run when this body executes, so only the inherited
		// realServiceCode is written here, always with the same code string.
		super.realServiceCode = "13011001";
	}
	
	@Override
	public FlightCommonPassengerVerifyInformationModel clone(){
		// Stays null if super.clone() throws, and that null is what the caller receives, so
		// callers must check the result.
		FlightCommonPassengerVerifyInformationModel myClone = null;
		try {
			myClone = (FlightCommonPassengerVerifyInformationModel) super.clone();
			// Swaps in the result of BusinessListUtil.cloneList instead of keeping whatever list
			// reference super.clone() left in the copy. If this call throws, the copy is still
			// returned, but its list is as super.clone() left it.
			myClone.buttonInfoList = BusinessListUtil.cloneList(this.buttonInfoList);
		} catch (Exception e) {
			// Exceptions from either step are only printed, never rethrown.
			e.printStackTrace();
		}
		return myClone;
	}
}
