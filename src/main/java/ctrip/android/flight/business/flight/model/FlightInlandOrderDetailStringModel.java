/*
 * One row of order-detail rules: a subtitle, the passenger type it applies to, which kind of rule
 * it is, a description, and a list of extension title/content pairs. It is the element type of
 * noteList in the two order-detail note models. Its clone replaces extendInforList after the
 * shallow copy, so the nested list is not left as one shared ArrayList reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *订单详情备注项
 */
public class FlightInlandOrderDetailStringModel extends CtripBusinessBean implements
        Cloneable {

    public FlightInlandOrderDetailStringModel() {
        super.realServiceCode = "10200301";
    }
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 0)
    public String noteSecondTitle = "";//标题
    /**
     * Passenger type: 1 is adult, 2 is child, 3 is infant; 0 means unset.
     */
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 1)
    public int noteFlag = 0;//乘客类型
    /**
     * Rule kind: 1 is refund conditions, 2 is change of date, 3 is endorsement conditions.
     * Combined with noteFlag, noteFlag 2 and secondTitleType 1 mark the child refund-conditions
     * row.
     */
    @SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 2)
    public int secondTitleType = 0;//子标题备注类型
    /**
     * Free-text body for the row; an empty string by default.
     */
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 3)
    public String desc = "";
    /**
     * Elements are FlightInlandOrderNoteExtendInformationModel pairs; the list is empty, not null,
     * by default.
     */
    @SerializeField(format = "", serverType = "FlightInlandOrderNoteExtendInformation", require = false, length = 0, type = SerializeType.List, index = 4)
    public ArrayList<FlightInlandOrderNoteExtendInformationModel> extendInforList = new ArrayList<>();//扩展信息列表

    @Override
    public FlightInlandOrderDetailStringModel clone() {
        // Returned as null only when super.clone() throws.
        FlightInlandOrderDetailStringModel result = null;
        try {
            result = (FlightInlandOrderDetailStringModel) super.clone();
            // Without this replacement the copy would share extendInforList with the original. If
            // the call throws, the shallow copy is still returned.
            result.extendInforList = BusinessListUtil.cloneList(extendInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
