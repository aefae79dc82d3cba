/*
 * Describes one X product on the confirm page by a product type ID and a list of price items.
 * Fields use index 0 and 1 with tags 1 and 2, and clone gives the copy a price list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * X产品信息
 *
 */
public class FlightXProductConfirmPageItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text names only 998, a car-use pickup and drop-off product; 0 is the default when
     * no ID is set.
     */
    @SerializeField(format = "998=用车产品（接送机）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int xProductTypeID = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightXProductConfirmPagePriceItemInfomation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXProductConfirmPagePriceItemInfomationModel> xProductPriceList = new ArrayList<>();


    public FlightXProductConfirmPageItemInformationModel() {
        super.realServiceCode = "13011301";
    }

    /**
     * If the list copy throws, the exception is printed and the partly built copy is returned
     * instead of null.
     */
    @Override
    public FlightXProductConfirmPageItemInformationModel clone() {
        FlightXProductConfirmPageItemInformationModel theResult = null;
        try {
            theResult = (FlightXProductConfirmPageItemInformationModel) super.clone();
            theResult.xProductPriceList = BusinessListUtil.cloneList(xProductPriceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }
}
