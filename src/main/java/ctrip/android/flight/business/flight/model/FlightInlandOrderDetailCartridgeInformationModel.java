/*
 * Describes an order-detail popup: what kind it is, whether it is switched on, and an ordered list
 * of content entries. cartridgeType tells a reader how to read each entry's cartridgeContent.
 * clone copies the object and then replaces the list, so the copy holds a separate list reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 弹窗详情
 */
public class FlightInlandOrderDetailCartridgeInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"cartridgeType":0,"cartridgeSwitch":0,"contentlistList":[{"indexNo":0,"cartridgeContent":""}]}
    public FlightInlandOrderDetailCartridgeInformationModel() {
        super.realServiceCode = "10200301";
    }

    @SerializeField(format = "1=返现申请文案设置;2=航延险理赔入口URL设置", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int cartridgeType = 0;//弹窗类型

    /**
     * The flag sense is reversed here: 0 means on and 1 means off, so the default 0 reads as on.
     */
    @SerializeField(format = "0=开;1=关", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 1)
    public int cartridgeSwitch = 0;//弹窗开关

    /**
     * Elements are FlightInlandOrderDetailCartridgeContentInformationModel; the serverType string
     * names that element type for the serializer metadata. Starts as an empty list.
     */
    @SerializeField(format = "", serverType = "FlightInlandOrderDetailCartridgeContentInformation", require = false, length = 0, type = SerializeType.List, index = 2)
    public ArrayList<FlightInlandOrderDetailCartridgeContentInformationModel> contentlistList = new ArrayList<>();//弹窗内容列表


    @Override
    public FlightInlandOrderDetailCartridgeInformationModel clone() {
        FlightInlandOrderDetailCartridgeInformationModel result = null;
        try {
            // After this shallow copy both objects share contentlistList until the next line
            // replaces it.
            result = (FlightInlandOrderDetailCartridgeInformationModel) super.clone();
            // If this call throws, the copy already assigned is still returned, and it shares the
            // list with the original.
            result.contentlistList = BusinessListUtil.cloneList(contentlistList);
        } catch (Exception e) {
            // Exceptions are logged and swallowed; a failure in super.clone() leaves the result
            // null.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
