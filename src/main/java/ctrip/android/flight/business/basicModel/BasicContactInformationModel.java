/*
 * Holds one contact's name, phone type, phone number and email as a serializable bean. The index
 * on each SerializeField fixes the field's position in the serialized form, and require marks the
 * phone type and phone as mandatory.
 */
package ctrip.android.flight.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BasicContactInformationModel extends CtripBusinessBean implements
	Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String contactName = "";
	/**
	 * The format attribute lists 1 and 2 as the two phone kinds, while the field defaults to 0, a
	 * value outside that list.
	 */
	@SerializeField(format = "1=境内手机;2=境外手机", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int contactPhoneType = 0;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactPhone = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String email = "";
	public BasicContactInformationModel() {
		super.realServiceCode = "13001601";
	}
	/**
	 * Shallow copy through Object.clone. That is enough here because every field is a String or an
	 * int. On an exception the error is logged and null is returned, so callers must check for
	 * null.
	 */
	public BasicContactInformationModel clone() {
		BasicContactInformationModel newModel = null;
		try {
			newModel = (BasicContactInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
