/*
 * Holds the server's answer to an order submission: a result flag, an order number, a message of
 * annotated length 64, a flag int, an extension string and a list of TinyOrderInfoModel entries.
 * It shares its service code with IntlFlightOrderSubmitRequest. clone shallow-copies through
 * super.clone, then gives the copy its own orderInfoList via BusinessListUtil.cloneList, logging
 * any exception and returning null if the shallow copy failed.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.flight.model.TinyOrderInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightOrderSubmitResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Declared as Default type with serverType Boolean and length 1, rather than
     * SerializeType.Boolean as the request's isAnonymous is.
     */
    @SerializeField(index = 0, require = false, type = SerializeType.Default, length = 1, serverType = "Boolean")
    public boolean result = false;
    @SerializeField(index = 1, require = false, type = SerializeType.Default, format = "", length = 10, serverType = "Int32")
    public int orderID = 0;
    @SerializeField(index = 2, require = false, type = SerializeType.Default, length = 64, serverType = "String")
    public String resultMessage = "";
    @SerializeField(index = 3, require = false, type = SerializeType.Default, format = "", length = 10, serverType = "Int32")
    public int flag = 0;
    @SerializeField(index = 4, require = false, type = SerializeType.Dynamic)
    public String extension = "";
    @SerializeField(index = 5, require = false, type = SerializeType.List, serverType = "TinyOrderInfo")
    public ArrayList<TinyOrderInfoModel> orderInfoList = new ArrayList<>();


    public IntlFlightOrderSubmitResponse()
    {
        super.realServiceCode = "11000501";
    }

    @Override
    public IntlFlightOrderSubmitResponse clone() {
        IntlFlightOrderSubmitResponse obj = null;
        try {
            obj = (IntlFlightOrderSubmitResponse) super.clone();
            obj.orderInfoList = BusinessListUtil.cloneList(this.orderInfoList);
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return obj;
    }
}
