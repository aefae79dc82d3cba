/*
 * Reports the outcome of the submission in Request, under the same service code 10001801, as an
 * integer result and an optional message. The declared format gives 0 for success and 1 for
 * failure, so the constructor's default of 0 reads as success until a reply fills it.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class Response extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "0 = 成功;;1 = 失败;", index = 0, type = SerializeType.Int4, serverType = "", length = 0, require = true)
	public int				result;
	@SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
	public String			resultMessage;
	public Response() {
		realServiceCode = "10001801";
		result = 0;
		resultMessage = "";
	};

	@Override
	public Response clone() {
		Response ret = null;
		try {
			ret = (Response) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}
	
	
}
