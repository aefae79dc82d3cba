/*
 * Holds one payment switch sent with order creation: cartridgeSwitch, a cartridgeType code, and
 * cartridgeContent text. In cartridgeSwitch, 0 means on and 1 means off, so the default 0 reads as
 * on. Per its format, cartridgeContent is only read when the type is 3. The constructor and clone
 * follow the same pattern as the other models here.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 支持外卡信息
 */
public class FlightCreatOrderCartridgeInformationModel extends
		CtripBusinessBean implements Cloneable {

	/** 开关 */
	@SerializeField(format = "0=开;1=关", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int cartridgeSwitch = 0;

	/** 开关类型 */
	@SerializeField(format = "1=实时支付;3=外卡支付时，含外卡服务费文字;4=FIO订单完成页开关（开表示走新版本，关表示走老版本）;", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int cartridgeType = 0;

	/** 外卡支付时，含外卡服务费文字 */
	@SerializeField(format = "当3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cartridgeContent = "";

	public FlightCreatOrderCartridgeInformationModel() {
		super();
		super.realServiceCode = "10401002";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightCreatOrderCartridgeInformationModel clone() {
		FlightCreatOrderCartridgeInformationModel model = null;
		try {
			model = (FlightCreatOrderCartridgeInformationModel) super.clone();
		} catch (Exception e) {
			// Logged and swallowed; callers get null.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
