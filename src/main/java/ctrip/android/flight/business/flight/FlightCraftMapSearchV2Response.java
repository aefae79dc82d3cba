/*
 * Holds the reply to FlightCraftMapSearchV2Request, linked to it by the shared realServiceCode: a
 * status code and message, then the sub-class, craft type and seat-column list. clone copies the
 * bean and replaces the list with the result of BusinessListUtil.cloneList. It returns null if
 * super.clone or its cast throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSeatColumnModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCraftMapSearchV2Response extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format, 0 means success, 1 a failure that cannot be retried, and 2 a failure that
     * may be retried. The default 0 reads as success until a reply sets the field.
     */
    @SerializeField(require = false, index = 0, type = SerializeType.Int4, length = 0, serverType = "", format = "0=成功;;1=失败（不能重试）;;2=失败（可以重试）")
    public int result = 0;

    @SerializeField(require = false, index = 1, type = SerializeType.Dynamic, length = 0, serverType = "", format = "")
    public String message = "";

    @SerializeField(require = false, index = 2, type = SerializeType.Code2, length = 0, serverType = "", format = "")
    public String subClass = "";

    @SerializeField(require = false, index = 3, type = SerializeType.Dynamic, length = 0, serverType = "", format = "")
    public String craftType = "";

    @SerializeField(require = false, index = 4, type = SerializeType.List, serverType = "FlightSeatColumn", length = 0, format = "")
    public ArrayList<FlightSeatColumnModel> seatColumnList = new ArrayList<FlightSeatColumnModel>();

    public FlightCraftMapSearchV2Response() {
        super();
        super.realServiceCode = "10001102";
    }

    @Override
    public FlightCraftMapSearchV2Response clone() {
        FlightCraftMapSearchV2Response cloneObj = null;
        try {
            cloneObj = (FlightCraftMapSearchV2Response) super.clone();
            // If this throws, the copy is still returned, holding whatever list super.clone left
            // in it.
            cloneObj.seatColumnList = BusinessListUtil.cloneList(seatColumnList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
