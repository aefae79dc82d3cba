/*
 * Models a pop-up notice shown during booking. It says when the notice fires (triggerPointType),
 * whether the dialog has two buttons or one (actionType), the message text, and the list of button
 * descriptions. Serialization indexes 0 to 3 map one-to-one onto protobuf tags 1 to 4, and the
 * button list is the only repeated field. The message text may contain [B] and [O] markup and
 * embedded line breaks, as shown in its format text. The constructor stamps the inherited service
 * code, and clone copies the bean and then swaps in a separately cloned button list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 提示信息管理
 * */
public class FlightPopRemarkSettingInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 提示类型 0=无触发点，有数据下发时，进入填写页就弹框显示该提示。（目前无业务场景，功能不开发）（7.06） 
	 * 1=国际航司注册会员，选择第一个乘客非大陆籍提示（其他航司注册会员条件相同时共用）（7.06）
	 * 2=中转拼接提示语（多票，针对进入中间页点预订时提示）（7.06）
	 * 3=中转拼接提示语（多票，针对进入填写页点去支付时提示）（7.06）
	 * 4=表示是留学生相关提示（7.07）
	 * */
	@SerializeField(format = "0=无触发点，有数据下发时，进入填写页就弹框显示该提示。（目前无业务场景，功能不开发）（7.06） "
			+ "1=国际航司注册会员，选择第一个乘客非大陆籍提示（其他航司注册会员条件相同时共用）（7.06） "
			+ "2=中转拼接提示语（多票，针对进入中间页点预订时提示）（7.06） "
			+ "3=中转拼接提示语（多票，针对进入填写页点去支付时提示）（7.06） "
			+ "4=表示是留学生相关提示（7.07）", index = 0, length = 0, require =false, serverType = "Int32", type = SerializeType.Int4)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT32)
	 public int triggerPointType = 0;
	/**
	 * 提示框类型
	 * 1=有两个提示按钮的提示框（例如：重新选择和继续预订） 2=有一个按钮的提示框（例如：我知道了）
	 * */
	@SerializeField(format = "1=有两个提示按钮的提示框（例如：重新选择和继续预订） 2=有一个按钮的提示框（例如：我知道了）", index = 1, length = 0, require =false, serverType = "Int32", type = SerializeType.Int4)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2,type = ProtoBufferField.Datatype.INT32)
	 public int actionType = 0;
	/**
	 * 处理内容
	 * 当0时：有业务需求在具体下发。 当1时：预订该产品，乘机人之一必须为中国大陆籍成人，请重新选择乘机人或重新选择合适的航班购买 当2时：产品提供 当4时：[B]需上传留学生相关证件[/B]
	 * 此为留学生票，预订后需在订单详情页上传目的地国的学生签证、学生证或入学通知书扫描件。
	 * [O]【需提供留学生相关证件才能登机】[/O]（7.07）
	 * */
	@SerializeField(format = "当0时：有业务需求在具体下发。 当1时：预订该产品，乘机人之一必须为中国大陆籍成人，请重新选择乘机人或重新选择合适的航班购买 "
			+ "当2时：产品提供 当4时：[B]需上传留学生相关证件[/B]\n此为留学生票，预订后需在订单详情页上传目的地国的学生签证、"
			+ "学生证或入学通知书扫描件。\n[O]【需提供留学生相关证件才能登机】[/O]（7.07）", index = 2, length = 0, require =false, serverType = "String", type = SerializeType.Dynamic)
	 @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3,type = ProtoBufferField.Datatype.STRING)
	 public String actionMessage = "";
	/**
	 * 提示框按钮列表
	 * */
	@SerializeField(format = "", index = 3, length = 0, require =false, serverType = "FlightActionButtonInformation", type = SerializeType.List)
	 @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4,type = ProtoBufferField.Datatype.MESSAGE)
	 public ArrayList<FlightActionButtonInformationModel> buttonInfoList = new ArrayList<FlightActionButtonInformationModel>();
	
	public FlightPopRemarkSettingInformationModel(){
		// Writes the same fixed code used by the other policy models in this package into the
		// inherited realServiceCode field.
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightPopRemarkSettingInformationModel clone(){
		FlightPopRemarkSettingInformationModel o = null;
		try {
			o = (FlightPopRemarkSettingInformationModel) super.clone();
			// Only the button list is recloned. The two ints are primitives and the message is an
			// immutable String, so sharing them between source and copy is harmless. The list
			// instead gets whatever BusinessListUtil.cloneList returns for the source list.
			o.buttonInfoList = BusinessListUtil.cloneList(buttonInfoList);
		} catch (Exception e) {
			// The exception is printed, not rethrown. The result is null if super.clone failed, or
			// a copy still sharing the source's button list if cloneList failed.
			e.printStackTrace();
		}
		return o;
	}
}
