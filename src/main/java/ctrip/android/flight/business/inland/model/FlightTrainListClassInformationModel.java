/*
 * Describes a cabin class as a numeric grade, its display text and a sub-class code. The grade is
 * serialized as Int4 and protobuf INT32 with default 0, and the two strings are optional and
 * default to empty.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * FlightTrainListCombinePolicyModel nests one of these as classInforModel and deep-copies it
 * through clone() below.
 */
public class FlightTrainListClassInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:舱等 */
	@SerializeField(require = false, index = 0,  type = SerializeType.Int4,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.INT32, tag = 1, label = Label.OPTIONAL)
	public int classGrade = 0;

	/** 说明:舱等，显示用 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 2, label = Label.OPTIONAL)
	public String classForDisplay = "";

	/** 说明:子舱位 */
	@SerializeField(require = false, index = 2,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 3, label = Label.OPTIONAL)
	public String subClass = "";

	/**
	 *  构造函数
	 */
	public FlightTrainListClassInformationModel(){
		// Same realServiceCode as the rest of the FlightTrainList models.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListClassInformationModel clone() {
		FlightTrainListClassInformationModel o = null;
		try {
			// One int and two Strings need no deeper copy, so the result of super.clone() is
			// returned as is.
			o = (FlightTrainListClassInformationModel)super.clone();

		} catch (Exception e) {
			// Failure leaves o null; the enclosing policy clone would then store null in its
			// classInforModel.
			e.printStackTrace();
		}
		return o;
	}
	
}
