/*
 * Holds package-switch and related-item settings for an inland flight as five protobuf fields: an
 * int switch, a package type enum, an int new package type, an int related type and a remark
 * string. The constructor sets every field to a non-null default, and clone returns null if
 * super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandSwitchRelatedInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSwitch;

    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightInlandDetailPackageTypeEnum packageType;

    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageNewType;

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int relatedType;

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String relatedRemark;

    
    public FlightInlandSwitchRelatedInformationModel(){
    	super.realServiceCode = "10400202";

    	packageSwitch = 0;
    	// packageType starts at the enum's NULL constant, so it is not a Java null after
    	// construction.
    	packageType = FlightInlandDetailPackageTypeEnum.NULL;
    	packageNewType = 0;
    	relatedType = 0;
    	relatedRemark = "";
    }
    
	@Override
	public FlightInlandSwitchRelatedInformationModel clone() {
		FlightInlandSwitchRelatedInformationModel cloneModel = null;
		try {
			cloneModel = (FlightInlandSwitchRelatedInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
