package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [外卡文案]
 * 
 */
public class FlightIntlOrderCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[文案序号]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
	public int indexNo = 0;

	/**
	 * (string)[文案内容]
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, format = "当3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。", length = 0, require = false, serverType = "")
	public String cartridgeContent = "";
	
	/**
	 * Sets realServiceCode to a code that no other model in this package uses.
	 */
	public FlightIntlOrderCartridgeContentInformationModel() {
		this.realServiceCode = "11000502";
	}

	/**
	 * Returns super.clone(), or null after logging if that call throws.
	 */
	@Override
	public FlightIntlOrderCartridgeContentInformationModel clone() {
		FlightIntlOrderCartridgeContentInformationModel o = null;
		try {
			o = (FlightIntlOrderCartridgeContentInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
