/*
 * Holds a flight-list reply: a flag word, a flight count, the flight, cartridge and tag lists, and
 * a result code. The constructor sets the same realServiceCode as FlightListSearchRequest. clone()
 * copies through super.clone() and reassigns the three lists from BusinessListUtil.cloneList.
 * flightTotal is the only field marked require = true.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandListInformationModel;
import ctrip.android.flight.business.flight.model.FlightTagListInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * A long written as Int20, with bits 1, 2 and 4 in its format. Test each bit with &: for
     * example, flag = 6 gives flag & 2 = 2 and flag & 1 = 0.
     */
    @SerializeField(index = 0, length = 0, require = false, serverType = "", format = "1=\u5f00\u7ec4\u5408\u67e5\u8be2;2=\u662f\u5426\u5173\u6ce8\u8be5\u822a\u7ebf\uff08\u5bf9\u5e94\u8001\u5951\u7ea6\u7684IsFollowed\uff09;4=X\u822a\u5f80\u8fd4\u7279\u60e0\uff08\u8fd4\u7a0b\u5f80\u8fd4\u7279\u60e0\u7684\u6807\u8bc6\uff09",
            type = SerializeType.Int20)
    public long flag = 0L;

    /**
     * Required and serialized on its own, not computed from flightList here, so it need not equal
     * flightList.size().
     */
    @SerializeField(index = 2, length = 0, require = true, serverType = "", format = "", type = SerializeType.Int4)
    public int flightTotal = 0;

    @SerializeField(index = 3, length = 0, require = false, format = "",
            type = SerializeType.List, serverType = "FlightInlandListInformation")
    public ArrayList<FlightInlandListInformationModel> flightList = new ArrayList<>();

    @SerializeField(index = 4, length = 0, require = false, format = "", type = SerializeType.List, serverType = "CartridgeInformation")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();

    @SerializeField(index = 5, length = 0, require = false, format = "", type = SerializeType.List, serverType = "FlightTagListInformation")
    public ArrayList<FlightTagListInformationModel> flightTagList = new ArrayList<>();

    /**
     * Holds one code from 0, 1 or 2 rather than bits. Because the default 0 is also a listed code,
     * an unset field reads the same as a reply carrying 0.
     */
    @SerializeField(index = 6, length = 0, require = false, serverType = "", format = "0=\u53c2\u6570\u9519\u8bef;1=\u65e0\u76f4\u98de\u822a\u7ebf\uff08\u53ef\u80fd\u63a8\u8350\u4e34\u8fd1\u65e5\u671f\uff0c\u4e34\u8fd1\u673a\u573a\uff0c\u4e2d\u8f6c\u822a\u73ed\u4e2d\u7684\u4e00\u79cd\u6216\u591a\u79cd\u6216\u65e0\u6570\u636e\uff0c\u670d\u52a1\u7aef\u5224\u65ad\u4e0b\u53d1\uff09;2=\u6240\u6709\u76f4\u98de\u8231\u4f4d\u5df2\u552e\u5b8c\uff08\u53ef\u80fd\u63a8\u8350\u5019\u8865\uff0c\u4e34\u8fd1\u65e5\u671f\uff0c\u4e34\u8fd1\u673a\u573a\uff0c\u4e2d\u8f6c\u822a\u73ed\u4e2d\u7684\u4e00\u79cd\u6216\u591a\u79cd\u6216\u65e0\u6570\u636e\uff0c\u670d\u52a1\u7aef\u5224\u65ad\u4e0b\u53d1\uff09",
            type = SerializeType.Int4)
    public int result = 0;

    public FlightListSearchResponse() {
        realServiceCode = "10400102";
    }

    /**
     * Reassigns flightList, cartridgeList and flightTagList in that order. An exception is logged
     * and swallowed, so callers get null only if super.clone() fails, or otherwise a copy with
     * only the lists before the failing call replaced.
     */
    @Override
    public FlightListSearchResponse clone() {
        FlightListSearchResponse obj = null;
        try {
            obj = (FlightListSearchResponse) super.clone();
            obj.flightList = BusinessListUtil.cloneList(flightList);
            obj.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            obj.flightTagList = BusinessListUtil.cloneList(flightTagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
