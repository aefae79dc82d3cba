/*
 * Groups a titled list of aircraft detail entries as a business bean, tagged for the framework
 * serializer and protobuf. The constructor sets the inherited service code. clone takes the base
 * copy and then replaces the list reference with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandCraftDetailInformationModel extends CtripBusinessBean implements
        Cloneable {
	
	public FlightInlandCraftDetailInformationModel()
	{
		super.realServiceCode = "10003401";
	}
				
	/**
	 * The serverType here is empty, unlike the list field, which names its server type.
	 */
	@SerializeField(index = 0, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL) /*要点列表标题*/
	public String title = "";	
	
	@SerializeField(index = 1, require = false, length = 0, format = "", type = SerializeType.List, serverType = "FlightCraftDetailInformation")
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED) /*要点列表*/
	public ArrayList<FlightCraftDetailInformationModel> craftInfoList = new ArrayList<FlightCraftDetailInformationModel>();

	public FlightInlandCraftDetailInformationModel clone() {
		FlightInlandCraftDetailInformationModel _object = null;
		try {
			_object = (FlightInlandCraftDetailInformationModel) super.clone();
			// Without this line the copy would share the list with the original. If cloneList
			// throws, the shallow copy is still returned, holding the shared list.
			_object.craftInfoList = BusinessListUtil.cloneList(this.craftInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _object;
	}
}
