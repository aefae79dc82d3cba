/*
 * Holds the reply to a travel approval document search. It has a required result code, where 0 is
 * success and 30001 is failure, an error text, and three optional lists: approval documents, hint
 * texts and extended note entries. The serializer maps SerializeField indexes 0 to 4 onto protobuf
 * tags 1 to 5. clone() copies the bean, then replaces the three lists one at a time through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightTravelDocInformationModel;
import ctrip.android.flight.business.common.model.FlightTravelDocTextRefInformationModel;
import ctrip.android.flight.business.common.model.FlightTravelNoteExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTravelDocSearchResponse extends CtripBusinessBean implements Cloneable
{
	/** 
	 0=成功 30001=失败

	 @"Int32" 
	 */
	@SerializeField(format = "0=成功 30001=失败", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
 
	/** 
	 错误描述

	 @"String" 
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
 
	/** 
	 商旅审批单集合

	 @"FlightTravelDocInformation" 
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightTravelDocInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightTravelDocInformationModel> docList = new ArrayList<FlightTravelDocInformationModel>();
 
	/** 
	 提示文字集合

	 @"FlightTravelDocTextRefInformation" 
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightTravelDocTextRefInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightTravelDocTextRefInformationModel> docTextList = new ArrayList<FlightTravelDocTextRefInformationModel>();
 
	/** 
	 须知扩展信息集合

	 @"FlightTravelNoteExtendInformation" 
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightTravelNoteExtendInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightTravelNoteExtendInformationModel> noteExtendList = new ArrayList<FlightTravelNoteExtendInformationModel>();
	
	public FlightTravelDocSearchResponse()
	{
		// This is the same service code that FlightTravelDocSearchRequest sets.
		super.realServiceCode="13023401";
	}

	/**
	 * Returns a copy of the response, or null if super.clone() fails. Any exception is printed and
	 * does not reach the caller.
	 */
	@Override
	public FlightTravelDocSearchResponse clone()
	{
		FlightTravelDocSearchResponse cloneModel = null;
		try{
		// The two scalar fields, result and resultMessage, are not touched after this line, so the
		// copy keeps the values super.clone() gave them.
		cloneModel = (FlightTravelDocSearchResponse) super.clone();
        // The three lists are replaced in this order, and the order matters when a call fails. For
        // example, if cloning docTextList throws, the copy is still returned with docList already
        // replaced, while docTextList and noteExtendList stay as super.clone() left them.
        cloneModel.docList = BusinessListUtil.cloneList(docList); 
        cloneModel.docTextList = BusinessListUtil.cloneList(docTextList); 
        cloneModel.noteExtendList = BusinessListUtil.cloneList(noteExtendList); 
		}catch(Exception ex){
			// A failure anywhere in the try block ends up here. Whatever cloneModel holds at that
			// point is then returned, so a partly copied object is possible.
			ex.printStackTrace();
		}
		return cloneModel;
	}

}
