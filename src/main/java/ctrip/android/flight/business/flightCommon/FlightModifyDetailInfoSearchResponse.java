/*
 * Holds the reply to the modification detail query: a result code, where 0 means success and 1
 * means failure, and a list of detail models. It uses the same service code as
 * FlightModifyDetailInfoSearchRequest. clone first makes a field-by-field copy and then reassigns
 * the list field, so the copy does not share the original list object. If cloning fails, the
 * method logs the exception and returns null or the partial copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightModifyDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * [航班修改详情 Response] <br/>
 */

public class FlightModifyDetailInfoSearchResponse extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 0 = 成功;1 = 失败;
    @SerializeField(index = 0, length = 0, format = "0 = 成功;;1 = 失败;", serverType = "", type = SerializeType.Int4, require = false)
    public int result = 0;

    // 航班修改详情列表
    @SerializeField(index = 1, length = 0, format = "", serverType = "FlightModifyDetailInformation", type = SerializeType.List, require = false)
    public ArrayList<FlightModifyDetailInformationModel> flightMidifyDetailList = new ArrayList<>();

    public FlightModifyDetailInfoSearchResponse() {
        // Must match the realServiceCode of the modification detail request for the pair to refer
        // to one service.
        super.realServiceCode = "13002701";
    }

    @Override
    public FlightModifyDetailInfoSearchResponse clone() {
        FlightModifyDetailInfoSearchResponse cloneObj = null;
        try {

            cloneObj = (FlightModifyDetailInfoSearchResponse) super.clone();

            // super.clone copied only the reference to flightMidifyDetailList; this reassignment
            // stops the copy from sharing that list object with the original.
            cloneObj.flightMidifyDetailList = BusinessListUtil.cloneList(flightMidifyDetailList);

        } catch (Exception e) {
            // If cloneList throws, the shallow copy from the line above is still returned with the
            // shared list; if super.clone throws, null is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
