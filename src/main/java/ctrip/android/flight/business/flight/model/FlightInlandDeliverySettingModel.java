/*
 * Describes the delivery choice for an inland ticket order: delivery type, fee, an optional
 * merged-mail order ID, send date, and three nested models for extension data, destination address
 * and sending address. clone gives each non-null nested model its own clone, so editing a copy's
 * address leaves the original alone. sendFee is not replaced after super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandDeliveryAddressSettingModel;

import ctrip.android.flight.business.basic.BasicDeliverySettingExtendModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDeliverySettingModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Each type has its own power-of-two code: 1 no delivery or receipt, 2 postal mail, 4 in-city
	 * delivery, 8 in-city pickup, 16 airport pickup, 32 express mail, 64 business-travel delivery
	 * info, 128 merged mail. NULL is the unset default.
	 */
	@SerializeField(format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证)（支持X产品报销凭证配送）;4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递;64=CND=商旅送货信息;128=MRG=合并邮寄(PJS)", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
	public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
	/**
	 * Needed only with merged mail (code 128). 0 is the default otherwise.
	 */
	@SerializeField(format = "合并邮寄才需要传值", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long mergeDeliveryOrderID = 0l;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType sendFee = new PriceType();
	/**
	 * The nested models start as empty instances rather than null, so readers need no null check
	 * unless something assigns null later.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "BasicDeliverySettingExtend", type = SerializeType.NullableClass)
	public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandDeliveryAddressSetting", type = SerializeType.NullableClass)
	public FlightInlandDeliveryAddressSettingModel deliveryAddressModel = new FlightInlandDeliveryAddressSettingModel();
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightSendAddress", type = SerializeType.NullableClass)
	public FlightSendAddressModel sendAddressModel = new FlightSendAddressModel();
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String sendDate = "";
	public FlightInlandDeliverySettingModel(){super.realServiceCode = "10401002";}
	/**
	 * Each nested model is cloned only when non-null, because any of the three may have been set
	 * to null. If super.clone throws, null is returned. If a nested clone throws, the partly built
	 * copy is returned, with later fields still shared with the original.
	 */
	public FlightInlandDeliverySettingModel clone(){
		FlightInlandDeliverySettingModel tempModel = null;
		try{
			tempModel = (FlightInlandDeliverySettingModel)super.clone();
		if(this.extendInfoModel != null){
			tempModel.extendInfoModel = this.extendInfoModel.clone();
		}
		if(this.deliveryAddressModel != null){
			tempModel.deliveryAddressModel = this.deliveryAddressModel.clone();
		}
		if(this.sendAddressModel != null){
			tempModel.sendAddressModel = this.sendAddressModel.clone();
		}
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
