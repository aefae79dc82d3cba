/*
 * Holds one configuration entry. cartridgeSwitch turns it on or off, cartridgeType picks which of
 * the many listed settings it is, and cartridgeContent and cartridgeDefault carry text whose
 * meaning depends on that type. Fields pair SerializeField indexes 0 to 3 with protobuf tags 1 to
 * 4. clone returns a plain superclass copy, since every field is an int or a String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CartridgeDetailInformationModel extends CtripBusinessBean implements
		Cloneable {
	public CartridgeDetailInformationModel() {
		super.realServiceCode = "10400202";
	}

	/**
	 * The sense is inverted: 0 means on and 1 means off, so the zero default leaves a new entry
	 * switched on.
	 */
	@SerializeField(format="0=开 1=关",type=SerializeType.Int4,require = false,index = 0,length = 0,serverType = "Int32")
	@ProtoBufferField(
		tag = 1,
		type = Datatype.INT32,
		label = Label.OPTIONAL
	)
	public int cartridgeSwitch = 0;
	@SerializeField(format="1=舱位名称设置（Y|S|C|F|TC|YX的顺序对应中文名称）(6.7版本后弃用) 2=航延险送礼品活动配置（文案|活动单价） 3=旅行套餐（5） 4=优选套餐（1|2|4） 5=比价开关设置 6=学生特惠年龄区间设置（18;24） 7=舒适度设置开关 8=往返特惠（H5专用）配置（7|8） 9=填写页AB版开关设置 10=X航往返特惠 11=候补申请政策的按钮内容 12=正常售卖政策的按钮内容 13=K位申请政策的按钮内容 14=往返多返标签文案 15=多选一政策（东航直减，机+卷） 16=单程推往返去程的售卖按钮内容（例如：选返程） 17=舱位名称设置（中间页使用）（Y|S|C|F|TC|YX的顺序对应中文名称，通过ClassGradeIndex对应）（6.7版本及后续使用）(6.9及以后版本废弃) 18=舱位名称设置（填写页和浮层页的舱位名称展示用，通过ClassGradeIndex对应）（Y|S|C|F|TC|YX的顺序对应中文名称））（6.7版本及后续使用）(6.9及以后版本废弃) 19=高频政策高频频次设置（6.8增加） 20=微信首单国内立减金额配置（H5专用） 21=机票产品的危险品文案（6.9） 22=往返特惠金额设置（35）（H5专用） 23=赠送活动配置（24或者2） 24=大于12岁未满18周岁的乘客不允许携带12岁以下乘客乘机的限制控制（6.19） 25=Modify订单时客户端补偿创建订单的数据的开关状态，Modify时客户端上传，上传的来源是Create时服务端下发的（1：全量参数上传，0：仅修改中的数据）",type=SerializeType.Int4,require = false,index = 1,length = 0,serverType = "Int32")
	@ProtoBufferField(
		tag = 2,
		type = Datatype.INT32,
		label = Label.OPTIONAL
	)
	public int cartridgeType = 0;
	/**
	 * Check cartridgeType before reading this. For type 24 the value is "12|18", which splits on |
	 * into the two age bounds 12 and 18. For type 23, several package type indexes are joined with
	 * | in the same way.
	 */
	@SerializeField(format="当19时，下发高频政策频次，例如5. 当20时，下发首单立减的金额，例如50 当21时：下发危险品文案详情的URL地址（H5静态页面） 当23时：下发该政策的赠送Package的类型索引，多个用|分割 当24时：下发（12|18）用|线分割",type=SerializeType.Dynamic,require = false,index = 2,length = 0,serverType = "String")
	@ProtoBufferField(
		tag = 3,
		type = Datatype.STRING,
		label = Label.OPTIONAL
	)
	public String cartridgeContent = "";
	/**
	 * For type 21 this holds the name that goes with the URL in cartridgeContent; for type 23 it
	 * is empty.
	 */
	@SerializeField(format="当21时：下发危险品文案名称 当23时：空",type=SerializeType.Dynamic,require = false,index = 3,length = 0,serverType = "String")
	@ProtoBufferField(
		tag = 4,
		type = Datatype.STRING,
		label = Label.OPTIONAL
	)
	public String cartridgeDefault = "";

	@Override
	public CartridgeDetailInformationModel clone(){
		CartridgeDetailInformationModel cloneObj = null;
		try {
			cloneObj = (CartridgeDetailInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null here means the superclass clone threw.
		return cloneObj;
	}
}
