/*
 * Holds five alliance-related values, two ints and three strings, with SerializeField indexes 0 to
 * 4 paired with protobuf tags 1 to 5 in the same order. The constructor stamps realServiceCode
 * 10401002 on the base bean, the same code used by BIUserActionInformationModel, which nests this
 * model. clone returns the superclass copy with no extra work, because every field is either an
 * int or an immutable String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AllianceInformationModel extends CtripBusinessBean implements
		Cloneable {
	public AllianceInformationModel() {
		super.realServiceCode = "10401002";
	}

	/**
	 * The defaults of 0 and the empty string give every field a defined value even when nothing
	 * sets it.
	 */
	@SerializeField(format="",type=SerializeType.Int4,require = false,index = 0,length = 0,serverType = "Int32")
	@ProtoBufferField(
		tag = 1,
		type = Datatype.INT32,
		label = Label.OPTIONAL
	)
	public int allianceID = 0;
	@SerializeField(format="",type=SerializeType.Dynamic,require = false,index = 1,length = 0,serverType = "String")
	@ProtoBufferField(
		tag = 2,
		type = Datatype.STRING,
		label = Label.OPTIONAL
	)
	public String allianceNewID = "";
	@SerializeField(format="",type=SerializeType.Dynamic,require = false,index = 2,length = 0,serverType = "String")
	@ProtoBufferField(
		tag = 3,
		type = Datatype.STRING,
		label = Label.OPTIONAL
	)
	public String oUID = "";
	@SerializeField(format="",type=SerializeType.Int4,require = false,index = 3,length = 0,serverType = "Int32")
	@ProtoBufferField(
		tag = 4,
		type = Datatype.INT32,
		label = Label.OPTIONAL
	)
	public int sID = 0;
	@SerializeField(format="",type=SerializeType.Dynamic,require = false,index = 4,length = 0,serverType = "String")
	@ProtoBufferField(
		tag = 5,
		type = Datatype.STRING,
		label = Label.OPTIONAL
	)
	public String sNewID = "";
	@Override
	public AllianceInformationModel clone(){
		AllianceInformationModel cloneObj = null;
		try {
			cloneObj = (AllianceInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null only if the superclass clone threw; the exception is printed, not rethrown.
		return cloneObj;
	}

}
