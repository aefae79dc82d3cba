/*
 * Holds one A/B test record (business type, experiment number, version and extra info) as a
 * business bean, tagged for the framework serializer and protobuf, with each tag equal to the
 * index plus one. The constructor sets the same service code as the clause model. clone returns
 * the base copy, or null if it throws; all fields are ints or strings, so nothing is copied
 * separately.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandControlABTInformationModel extends CtripBusinessBean implements
        Cloneable {
	
	public FlightInlandControlABTInformationModel()
	{
		super.realServiceCode = "10400202";
	}
				
	/**
	 * This defaults to 0 when unset. Since the protobuf label is OPTIONAL, a missing value and an
	 * explicit 0 cannot be told apart here.
	 */
	@SerializeField(index = 0, require = false, length = 0, format = "", type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL) /*业务类型*/
	public int businessType = 0;	
	
	@SerializeField(index = 1, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL) /*实验编号*/
	public String experimentNo = "";	
	
	@SerializeField(index = 2, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL) /*版本*/
	public String version = "";	
	
	@SerializeField(index = 3, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL) /*拓展信息*/
	public String extentInfo = "";	

	/**
	 * Any exception is only printed, so callers must handle a null return.
	 */
	public FlightInlandControlABTInformationModel clone() {
		FlightInlandControlABTInformationModel _object = null;
		try {
			_object = (FlightInlandControlABTInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _object;
	}
}
