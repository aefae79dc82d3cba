/*
 * Describes one payment option by prepay type, card type id and a flag, all serialized through
 * SerializeField. The constructor sets the inherited realServiceCode, and clone copies the fields
 * one by one.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

@SuppressWarnings("serial")
public class FlightOnlyPaymentItemModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * The format maps cash to 1, credit card to 2 and third-party payment to 4. The field starts
	 * at the NULL constant of PrePayTypeEnum, not at Java null.
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, require = false, serverType = "PrePayType", format = "CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付", length = 0)
    public PrePayTypeEnum payType = PrePayTypeEnum.NULL;
	
	@SerializeField(index = 1, type = SerializeType.Default, length = 10, require = false, serverType = "Int32", format = "")
    public int cardTypeId = 0;
	
	@SerializeField(index = 2, type = SerializeType.Default, length = 10, require = false, serverType = "Int32", format = "")
    public int flag = 0;
	
	public FlightOnlyPaymentItemModel()
	{
		super.realServiceCode = "11000301";
	}

	@Override
	public FlightOnlyPaymentItemModel clone()
	{
		FlightOnlyPaymentItemModel cloneModel = null;
		try
        {
            cloneModel = (FlightOnlyPaymentItemModel) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
