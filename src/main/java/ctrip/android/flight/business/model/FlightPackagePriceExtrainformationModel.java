/*
 * Groups an integer quantity with a repeated list of price notes. clone first copies the object
 * shallowly and then replaces the list reference with the result of BusinessListUtil.cloneList, so
 * the copy does not keep the original's list reference.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.flight.model.FlightPackagePriceNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPackagePriceExtrainformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int quantity = 0;

    /**
     * Label.REPEATED field; it starts as an empty list rather than null.
     */
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPackagePriceNoteInformationModel> packagePriceNoteList = new ArrayList<FlightPackagePriceNoteInformationModel>();

    public FlightPackagePriceExtrainformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightPackagePriceExtrainformationModel clone() {
        FlightPackagePriceExtrainformationModel result = null;
        try {
            result = (FlightPackagePriceExtrainformationModel) super.clone();
            // If cloneList throws, the exception is printed and the copy is still returned,
            // holding the original list.
            result.packagePriceNoteList = BusinessListUtil.cloneList(packagePriceNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
