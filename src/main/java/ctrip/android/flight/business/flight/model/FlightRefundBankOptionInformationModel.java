/*
 * Describes one refund destination option, either a bank or a wallet, along with its display name,
 * logo URL and account text. The constructor sets realServiceCode. clone returns the super.clone()
 * copy, or null if that call throws, after logging the exception.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 退款银行卡账户信息
 *
 */
public class FlightRefundBankOptionInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The format text maps 1 to bank and 2 to wallet; the default 0 matches neither.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = false,  format = "1=银行;2=钱包", length = 0 ,serverType = "")
    public int optionType = 0;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false,  format = "", length = 0 ,serverType = "")
    public String name = "";
	
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false,  format = "", length = 0 ,serverType = "")
    public String logoUrl = "";
	
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = false,  format = "", length = 0 ,serverType = "")
    public String account = "";
	
    public FlightRefundBankOptionInformationModel(){
    	realServiceCode = "10400902";
    }
    
    public FlightRefundBankOptionInformationModel clone()
	{
    	FlightRefundBankOptionInformationModel model = null;
		try
		{
			model = (FlightRefundBankOptionInformationModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
