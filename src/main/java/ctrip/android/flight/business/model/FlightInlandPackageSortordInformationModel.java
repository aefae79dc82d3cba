/*
 * Holds a single package-type integer under ProtoBufferField tag 1, and clone() copies it with
 * super.clone() alone, since there is no list or nested model field to copy as well.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPackageSortordInformationModel extends
	CtripBusinessBean implements Cloneable {

    public FlightInlandPackageSortordInformationModel() {
        super.realServiceCode = "10400202";
    }

    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageType = 0;

    /**
     * Returns null, after printing the stack trace, if super.clone() throws.
     */
    @Override
    public FlightInlandPackageSortordInformationModel clone() {
        FlightInlandPackageSortordInformationModel mClone = null;
        try {
            mClone = (FlightInlandPackageSortordInformationModel) super
                    .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
