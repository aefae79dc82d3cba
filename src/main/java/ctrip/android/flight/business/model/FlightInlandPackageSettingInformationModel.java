/*
 * Holds a package-type id and a repeated list of detail setting models under ProtoBufferField tags
 * 1 and 2. clone() copies the record through super.clone() and then replaces settingDetailList
 * with what BusinessListUtil.cloneList returns for this object's list.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageDetailSettingInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageSettingInformationModel extends
	CtripBusinessBean implements Cloneable {

    public FlightInlandPackageSettingInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * packageTypeId defaults to 0, and settingDetailList starts as an empty list, not null.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageTypeId = 0;
    @ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandPackageDetailSettingInformationModel> settingDetailList = new ArrayList<FlightInlandPackageDetailSettingInformationModel>();

    @Override
    public FlightInlandPackageSettingInformationModel clone() {
        FlightInlandPackageSettingInformationModel mClone = null;
        // If super.clone() fails, null is returned; if only cloneList fails, the copy is returned
        // still holding the original settingDetailList reference.
        try {
            mClone = (FlightInlandPackageSettingInformationModel) super
                    .clone();
            mClone.settingDetailList = BusinessListUtil
                    .cloneList(this.settingDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
