/*
 * Builds a flight-list search request: a service version, trip type, a long flag word, the search
 * items, a seat grade and query settings. The constructor sets the same realServiceCode as
 * FlightListSearchResponse. clone() reassigns both lists with BusinessListUtil.cloneList after
 * super.clone().
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightInlandListSearchItemModel;
import ctrip.android.flight.business.flight.model.FlightInlandQueryItemSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightListSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = true, serverType = "", format = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(index = 1, length = 0, require = true, format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4;4=MT=\u591a\u7a0b",
            type = SerializeType.Enum, serverType = "TripType")
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    /**
     * A long written as Int20, with bits 1, 2 and 4 listed in its format. Combine bits with |: for
     * example, 1 | 4 = 5 sets the first and third, and flag & 2 then reads 0.
     */
    @SerializeField(index = 2, length = 0, require = true, serverType = "", format = "1= \u4f7f\u7528\u65f6\u95f4\u8fc7\u6ee4,\u9700\u8981\u4e0a\u4f20\u5f00\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4;2=\u5019\u8865\u7533\u8bf7\u67e5\u8be2;4=X\u822a\u5f80\u8fd4\u7279\u60e0",
            type = SerializeType.Int20)
    public long flag = 0L;

    /**
     * Required and starts empty, so a request built without items still serializes a list rather
     * than null.
     */
    @SerializeField(index = 3, length = 0, require = true, format = "",
            type = SerializeType.List, serverType = "FlightInlandListSearchItem")
    public ArrayList<FlightInlandListSearchItemModel> flightSearchItemList = new ArrayList<>();

    /**
     * Uses the same code list as FlightGroupListSearchRequest.seatGrade: 0, 1, 2, 3 and 9, read as
     * one code, not bits.
     */
    @SerializeField(index = 4, length = 0, require = false, serverType = "", format = "0=Y\u7ecf\u6d4e\u8231,\u67e5\u5168\u90e8\u4ed3\u4f4d;1=S\u8d85\u7ea7\u7ecf\u6d4e\u8231 ;2=C\u516c\u52a1\u8231 ;3=F\u5934\u7b49\u8231 ;9=\u516c\u52a1\u8231+\u5934\u7b49\u8231",
            type = SerializeType.Int4)
    public int seatGrade = 0;

    /**
     * Shares the name queryParamList with FlightGroupListSearchRequest, but holds
     * FlightInlandQueryItemSettingModel items under a different serverType.
     */
    @SerializeField(index = 5, length = 0, require = false, format = "",
            type = SerializeType.List, serverType = "FlightInlandQueryItemSetting")
    public ArrayList<FlightInlandQueryItemSettingModel> queryParamList = new ArrayList<>();

    public FlightListSearchRequest() {
        realServiceCode = "10400102";
    }

    /**
     * If super.clone() throws, null is returned after logging. If a cloneList call throws, the
     * partly copied object is returned.
     */
    @Override
    public FlightListSearchRequest clone() {
        FlightListSearchRequest obj = null;
        try {
            obj = (FlightListSearchRequest) super.clone();

            obj.flightSearchItemList = BusinessListUtil.cloneList(flightSearchItemList);
            obj.queryParamList = BusinessListUtil.cloneList(queryParamList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
