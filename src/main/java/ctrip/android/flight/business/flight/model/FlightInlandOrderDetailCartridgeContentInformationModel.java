/*
 * One entry of a popup's content list: an index number and a text. Per its field comment, the text
 * is either cash-back application wording or a flight-delay insurance claim URL. It is the element
 * type held in the content list of FlightInlandOrderDetailCartridgeInformationModel, whose clone
 * copies that list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 弹窗详情
 */
public class FlightInlandOrderDetailCartridgeContentInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"indexNo":0,"cartridgeContent":""}
    public FlightInlandOrderDetailCartridgeContentInformationModel() {
        // Uses the same service code as the popup container that holds these entries.
        super.realServiceCode = "10200301";
    }

    /**
     * Sequence number of the entry; 0 by default.
     */
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int indexNo = 0;//序号

    /**
     * cartridgeType on the containing model decides which meaning applies: 1 means the cash-back
     * wording, 2 means the claim URL.
     */
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 1)
    public String cartridgeContent = "";//返现申请文案  或 航延险理赔入口URL


    @Override
    public FlightInlandOrderDetailCartridgeContentInformationModel clone() {
        // Stays null, and is returned as null, when super.clone() throws.
        FlightInlandOrderDetailCartridgeContentInformationModel result = null;
        try {
            result = (FlightInlandOrderDetailCartridgeContentInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
