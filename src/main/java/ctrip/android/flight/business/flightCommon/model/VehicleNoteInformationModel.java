/*
 * Holds one note about a vehicle: a vehicleNoteType code from 1 to 8 as in its format string,
 * which covers type and seat descriptions, cancellation rules and excess-distance hints, plus a
 * title and content. VehicleInformationModel keeps a list of these and copies it through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class VehicleNoteInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//说明类型
	@SerializeField(format = "1=车型信息描述（VehicleTypeDesc）;2=座位描述（SeatDesc）;3=行李数量描述（CarRiageDesc）;4=取消限制提示（标题CancelRuleTile，内容CancelRuleShortDesc）;5=取消详细说明描述,不同车型不同时使用（CancelRuleDesc）;6=服务和退改说明（6.12）;7=直连用车的超出里程费用计算提示（用车填写页显示用）（如果有样式的展示客户端做计算逻辑）;8=直连用车的超出里程提示（车型列表显示用）（如果有样式的展示客户端做计算逻辑）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int vehicleNoteType = 0;		//说明类型
	
	//描述标题
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vehicleNoteTitle = "";		//描述标题
	
	//内容
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vehicleNoteContent = "";		//内容
	
	public VehicleNoteInformationModel() {
		// VehicleInformationModel, its container, sets this same service code.
		super.realServiceCode = "13006601";
	}

	@Override	
	public VehicleNoteInformationModel clone() {
		VehicleNoteInformationModel o = null;
		try {
			// A failure here is logged and null is returned, since o is assigned only when the
			// cast succeeds.
			o = (VehicleNoteInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
