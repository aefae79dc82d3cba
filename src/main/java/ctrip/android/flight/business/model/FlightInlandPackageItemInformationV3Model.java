/*
 * Pairs an int reference id with a repeated list of basic information models for protobuf
 * transfer. clone copies the bean and then reassigns basicInfoList from
 * BusinessListUtil.cloneList, so the copy does not keep the list reference Object.clone produced.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageItemInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightInlandPackageItemInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int xReferenceId = 0;
    /**
     * Starts as an empty list, so callers can iterate a new instance without a null check.
     */
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipBasicInformationV3Model> basicInfoList = new ArrayList<>();

    @Override
    public FlightInlandPackageItemInformationV3Model clone() {
        FlightInlandPackageItemInformationV3Model newOne = null;
        try {
            newOne = (FlightInlandPackageItemInformationV3Model) super.clone();
            // Without this line the copy and the original would hold the same ArrayList object
            // after super.clone.
            newOne.basicInfoList = BusinessListUtil.cloneList(basicInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
