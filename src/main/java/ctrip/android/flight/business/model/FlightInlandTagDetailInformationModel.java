/*
 * Describes one inland flight tag as an int subtype, an int display area and two nested messages
 * for image size and content. clone copies through super.clone() and then replaces each nested
 * model that is not null with that model's own clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightTagImageSizeInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandTagDetailInformationModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int subTagType;

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int displayArea;

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightTagImageSizeInformationModel sizeInfoModel;

	/**
	 * FlightTagContentInformationModel is not imported, so it resolves to the class of that name
	 * in this package.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightTagContentInformationModel contentInforModel;

	public FlightInlandTagDetailInformationModel() {
		super.realServiceCode = "10400202";
		subTagType = 0;
		displayArea = 0;
		sizeInfoModel = new FlightTagImageSizeInformationModel();
		contentInforModel = new FlightTagContentInformationModel();
	}

	@Override
	public FlightInlandTagDetailInformationModel clone() {
		FlightInlandTagDetailInformationModel cloneModel = null;
		try {
			cloneModel = (FlightInlandTagDetailInformationModel) super.clone();
			if (sizeInfoModel != null) {
				cloneModel.sizeInfoModel = sizeInfoModel.clone();
			}
			if (contentInforModel != null) {
				cloneModel.contentInforModel = contentInforModel.clone();
			}
		} catch (Exception e) {
			// If either nested clone throws, a copy has already been created, and that copy is
			// returned rather than null.
			e.printStackTrace();
		}
		return cloneModel;
	}
}
