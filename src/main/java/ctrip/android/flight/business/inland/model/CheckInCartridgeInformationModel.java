/*
 * Carries one check-in text entry: cartridgeKey identifies it, cartridgeType names its kind and
 * cartridgeContent holds its text. Only SerializeField metadata is present. clone returns the
 * superclass copy, because every field is a String or an int.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CheckInCartridgeInformationModel extends CtripBusinessBean implements
		Cloneable {
	public CheckInCartridgeInformationModel() {
		super.realServiceCode = "10001901";
	}
	/**
	 * For type 1, the check-in notice, the key is empty, so an empty key is expected there and
	 * does not mean the value is missing.
	 */
	@SerializeField(format="CartridgeType==1时，主键为空",type=SerializeType.Dynamic,require = false,index = 0,length = 0,serverType = "")
	public String cartridgeKey = "";
	@SerializeField(format="1=值机须知",type=SerializeType.Int4,require = false,index = 1,length = 0,serverType = "")
	public int cartridgeType = 0;
	@SerializeField(format="",type=SerializeType.Dynamic,require = false,index = 2,length = 0,serverType = "")
	public String cartridgeContent = "";

	@Override
	public CheckInCartridgeInformationModel clone() {
		CheckInCartridgeInformationModel cloneObj = null;
		try {
			cloneObj = (CheckInCartridgeInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
