/*
 * Describes a requested delivery change: a required delivery type enum, a flag string, and two
 * nested models for extended delivery settings and the sending address. Both nested models start
 * non-null. In the copy made by clone, each non-null nested model is replaced by the result of its
 * own clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightModifyDeliveryInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The delivery type codes in the format are powers of two, from 1 through 256. The default
	 * NULL constant means no type was chosen, even though require is true for the serializer.
	 */
	@SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;"
			+ "128=MRG=合并邮寄(PJS);256=SF=顺丰快递", type = SerializeType.Enum, require = true, serverType = "BasicDeliveryType", index = 0, length = 0)
	@ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
	public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String flag = "";
	
	@SerializeField(format = "", type = SerializeType.NullableClass, serverType = "BasicDeliverySettingExtend", index = 2, length = 0, require = false)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();
	
	@SerializeField(format = "",type = SerializeType.NullableClass, serverType = "BasicSendAddress", index = 3, length = 0, require = false)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public BasicSendAddressModel sendAddressModel = new BasicSendAddressModel();

	/**
	 * This constructor sets the same service code string as the invoice change model.
	 */
	public FlightModifyDeliveryInformationModel(){
		super.realServiceCode = "13001502";
	}

	@Override
	public FlightModifyDeliveryInformationModel clone()
	{
		FlightModifyDeliveryInformationModel cloneModel = null;
		try {
			cloneModel = (FlightModifyDeliveryInformationModel) super.clone();	
			// Each nested model is cloned only when it is non-null; a null one stays as
			// super.clone left it. If the second nested clone throws, the copy is still returned
			// with only the first one replaced.
			if(extendInfoModel!=null){
				cloneModel.extendInfoModel= this.extendInfoModel.clone();
			}if(sendAddressModel!=null){
				cloneModel.sendAddressModel= this.sendAddressModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneModel;
	}
}
