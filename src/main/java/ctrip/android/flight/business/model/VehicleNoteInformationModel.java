/*
 * Holds a single note: an integer kind plus a title string and a content string. It is a bean
 * whose fields the ctrip.business serialization layer maps through paired SerializeField indexes 0
 * to 2 and ProtoBufferField tags 1 to 3, with each tag equal to its index plus one. No field is
 * required and none holds a nested object, so clone only needs the superclass copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.VehicleInformationModel;

/**
 * vehicleNoteType picks which kind of note the title and content describe, from the codes 1 to 13
 * listed in its format. The default 0 has no entry in that list.
 */
public class VehicleNoteInformationModel extends ctrip.business.CtripBusinessBean implements Cloneable{
	/**  <font color = 'orange'><b>可为空</b></font><br>  车型说明内容类型<br> ,默认=0<br> <code>1=车型信息描述（VehicleTypeDesc）;2=座位描述（SeatDesc）;3=行李数量描述（CarRiageDesc）;4=取消限制提示（标题CancelRuleTile，内容CancelRuleShortDesc）;5=取消详细说明描述,不同车型不同时使用（CancelRuleDesc）;6=服务和退改说明（6.12）;7=直连用车的超出里程费用计算提示（用车填写页显示用）（如果有样式的展示客户端做计算逻辑）;8=直连用车的超出里程提示（车型列表显示用）（如果有样式的展示客户端做计算逻辑）;9=退改服务中的图片地址（6.15）;10=车型列表中市内出租车的文案（6.15）;11=车型的售卖特点数据下发（7.02）（例如：超级巴士车型时：到家接送（多个标签时用|分割，顺序服务端控制），其他车型也可以增加）;12=超级巴士班次时间提示信息下发（仅针对超级巴士时下发，其他车型没有（服务端配置）（7.02））;13=其他车型默认时推荐超级巴士的提示文案（7.03）;</code><br>*/
	@ctrip.business.handle.annotation.SerializeField(format="1=车型信息描述（VehicleTypeDesc）;2=座位描述（SeatDesc）;3=行李数量描述（CarRiageDesc）;4=取消限制提示（标题CancelRuleTile，内容CancelRuleShortDesc）;5=取消详细说明描述,不同车型不同时使用（CancelRuleDesc）;6=服务和退改说明（6.12）;7=直连用车的超出里程费用计算提示（用车填写页显示用）（如果有样式的展示客户端做计算逻辑）;8=直连用车的超出里程提示（车型列表显示用）（如果有样式的展示客户端做计算逻辑）;9=退改服务中的图片地址（6.15）;10=车型列表中市内出租车的文案（6.15）;11=车型的售卖特点数据下发（7.02）（例如：超级巴士车型时：到家接送（多个标签时用|分割，顺序服务端控制），其他车型也可以增加）;12=超级巴士班次时间提示信息下发（仅针对超级巴士时下发，其他车型没有（服务端配置）（7.02））;13=其他车型默认时推荐超级巴士的提示文案（7.03）;",index=0,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Int4)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=1,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int vehicleNoteType=0;
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  对应类型的标题<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=1,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=2,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String vehicleNoteTitle="";
	
	/**  <font color = 'orange'><b>可为空</b></font><br>  对应类型的内容<br> ,默认=<br>*/
	@ctrip.business.handle.annotation.SerializeField(format="",index=2,length=0,require=false,serverType="",type=ctrip.business.handle.annotation.SerializeType.Dynamic)
	@ctrip.business.handle.protobuf.ProtoBufferField(label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL,tag=3,type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String vehicleNoteContent="";
	
	
	 public VehicleNoteInformationModel() {
	  // This is the same service code literal that VehicleInformationModel's constructor sets.
	  super.realServiceCode = "13006601";
	 }
	 
	 @Override
	 public VehicleNoteInformationModel clone() {
		VehicleNoteInformationModel oVehicleNoteInformationModel = null;
	  try{
	  	// Nothing is reassigned after the superclass copy, because the fields are one int and two
	  	// Strings, and Strings are immutable, so sharing them between the original and the copy
	  	// has no visible effect.
	  	oVehicleNoteInformationModel = (VehicleNoteInformationModel)(super.clone());

	  }catch(Exception e){
	   e.printStackTrace();
	  }
	  // Null is returned only when super.clone threw and the exception was printed.
	  return oVehicleNoteInformationModel;
	}
}
