/*
 * Describes one traveler's added-value purchase: a surname, a given name and a list of product
 * info models, numbered 0 to 2 for the annotation serializer. clone takes the superclass copy and
 * then replaces its list with the one BusinessListUtil.cloneList builds from the original's list.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlSaveAddValueProductInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 提交增值产品实体
 *
 */
public class FlightIntlSaveAddValuePurchaseInfoModel extends CtripBusinessBean
        implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Dynamic)
    public String surName = "";

    @SerializeField(index = 1, type = SerializeType.Dynamic)
    public String givenName = "";

    /**
     * Starts as an empty list. serverType names the element type used for the list on the wire.
     */
    @SerializeField(index = 2, serverType = "FlightIntlSaveAddValueProductInfo", type = SerializeType.List)
    public ArrayList<FlightIntlSaveAddValueProductInfoModel> addValueProductList = new ArrayList<FlightIntlSaveAddValueProductInfoModel>();

    public FlightIntlSaveAddValuePurchaseInfoModel() {
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightIntlSaveAddValuePurchaseInfoModel clone() {
        FlightIntlSaveAddValuePurchaseInfoModel model = null;
        try {
            model = (FlightIntlSaveAddValuePurchaseInfoModel) super.clone();
            model.addValueProductList = BusinessListUtil
                    .cloneList(addValueProductList);
        } catch (Exception e) {
            // If super.clone throws, null is returned. If cloneList throws, model already holds
            // the superclass copy, and that copy is returned with its list field as super.clone
            // left it.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
