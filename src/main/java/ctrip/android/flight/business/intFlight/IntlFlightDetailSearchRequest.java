/*
 * Request bean for the international flight detail query: the service version plus shoppingIndex
 * and policyIndex. All three are required and serialized as 4-byte Int32 values in index order.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际航班详情查询请求
 * 
 */
public class IntlFlightDetailSearchRequest extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, type = SerializeType.Default, require = true, serverType = "Int32", length = 4)
    public int serviceVersion = 0;
    
    @SerializeField(index = 1, type = SerializeType.Default, require = true, serverType = "Int32", length = 4)
    public int shoppingIndex = 0;
    
    @SerializeField(index = 2, type = SerializeType.Default, require = true, serverType = "Int32", length = 4)
    public int policyIndex = 0;
    
    public IntlFlightDetailSearchRequest()
    {
        // Sets service code 11000801, the same code the detail response sets.
        super.realServiceCode = "11000801";
    }
    
    @Override
    public IntlFlightDetailSearchRequest clone()
    {
    	IntlFlightDetailSearchRequest target = null;
        try
        {
        	// A shallow copy is enough since all three fields are ints.
        	target = (IntlFlightDetailSearchRequest) super.clone();
        }
        catch (Exception ex)
        {
            // A failed clone is logged and null is returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return target;
    }
    
}
