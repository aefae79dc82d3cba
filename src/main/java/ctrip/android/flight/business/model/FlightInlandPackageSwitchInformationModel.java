/*
 * Holds a package switch value, a flag for using the default switch and a repeated list of
 * switch-related models under ProtoBufferField tags 1 to 3. clone() copies the record and then
 * replaces relatedList with what BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandSwitchRelatedInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageSwitchInformationModel extends
	CtripBusinessBean implements Cloneable {

    public FlightInlandPackageSwitchInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * packageSwitch is an INT32 that defaults to 0, and isUseDefaultSwitch defaults to false; the
     * class reads neither value.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageSwitch = 0;
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isUseDefaultSwitch = false;
    /**
     * relatedList starts empty rather than null.
     */
    @ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandSwitchRelatedInformationModel> relatedList = new ArrayList<FlightInlandSwitchRelatedInformationModel>();

    @Override
    public FlightInlandPackageSwitchInformationModel clone() {
        FlightInlandPackageSwitchInformationModel mClone = null;
        try {
            mClone = (FlightInlandPackageSwitchInformationModel) super
                    .clone();
            // If this call throws, the copy returned after the stack trace is printed still holds
            // this object's relatedList.
            mClone.relatedList = BusinessListUtil.cloneList(this.relatedList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
