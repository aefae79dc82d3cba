/*
 * Service section holding a title string and a repeated list of ServerContentInformationModel from
 * the inland model package. Each field has a protobuf tag and a SerializeField index, 0 and 1. The
 * list's SerializeField uses SerializeType.List with serverType "ServerContentInformation", which
 * names the element type for the serializer. clone() reassigns that list through
 * BusinessListUtil.cloneList after the superclass copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.ServerContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 服务项集合
 *
 */

public class FlightClassServerInformationModel extends CtripBusinessBean
		implements Cloneable {

	// 标题
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 0, format = "", type = SerializeType.Dynamic, serverType = "")
	public String fristTitle = "";

	// CToList<cToServerContentInfo> 内容列表
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	@SerializeField(require = false, length = 0, index = 1, format = "", type = SerializeType.List, serverType = "ServerContentInformation")
	public ArrayList<ServerContentInformationModel> contentList = new ArrayList<ServerContentInformationModel>();

	public FlightClassServerInformationModel() {
		super.realServiceCode = "10003401";
	}

	@Override
	public FlightClassServerInformationModel clone() {
		FlightClassServerInformationModel cloneObject = null;
		try {
			cloneObject = (FlightClassServerInformationModel) super.clone();
			// If cloneList throws, the catch prints it and returns the copy from super.clone()
			// with its list not reassigned.
			cloneObject.contentList = BusinessListUtil.cloneList(this.contentList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
