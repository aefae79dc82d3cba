/*
 * Holds the reply to a speedy order submission: an overall result flag and message, separate
 * outcome flags for the two booking paths, the order id, a nested third-party payment key model
 * and an extension string. Each public field is tied to a position and wire type by its
 * SerializeField annotation. The constructor fixes the inherited realServiceCode. clone returns a
 * copy whose payment model is replaced by that model's own clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.KeyForThirdPayInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSpeedyOrderSubmitResponse extends CtripBusinessBean implements Cloneable{

	/**是否成功，false 预订失败,true预订成功*/
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	/**
	 * Starts as "" rather than null, so reading it before anything is assigned gives an empty
	 * string.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	/**飞人是否成功 ,false：飞人快速预定失败,true：飞人快速预订成功;如果该值为false,但飞机大人快速预订成功,后续流程可继续进行原有提交订单逻辑*/
	@SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isFlyManValid = false;

	/**飞机大人快速预订是否成功 ,false：飞机大人快速预订失败,true：飞机大人快速预订成功;如果该值为false,但飞人订单快速预订成功,后续流程可调用第三方支付*/
	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSpeedyValid = false;

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderId = 0;

	/**
	 * Typed NullableClass, and clone checks it for null before cloning, so an instance with this
	 * field set to null can still be cloned.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "KeyForThirdPayInfo", type = SerializeType.NullableClass)
	public KeyForThirdPayInfoModel keyForThirdPayModel = new KeyForThirdPayInfoModel();

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public FlightSpeedyOrderSubmitResponse() {
		super();
		// Every instance gets this fixed code.
		realServiceCode = "10500201";
	}

	@Override
	public FlightSpeedyOrderSubmitResponse clone() {
		FlightSpeedyOrderSubmitResponse ret = null;
		try
		{
			ret = (FlightSpeedyOrderSubmitResponse) super.clone();
			if (keyForThirdPayModel != null)
			{
				ret.keyForThirdPayModel = keyForThirdPayModel.clone();
			}

		}catch (Exception e) {
			// If super.clone throws, ret is still null and the caller gets null. If the nested
			// clone throws, the copy built so far is returned after logging.
			BusinessLogUtil.d("Exception", e);
		}
		return ret;
	}

}
