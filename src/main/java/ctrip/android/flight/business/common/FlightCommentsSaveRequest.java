/*
 * Request bean for saving flight comments. It carries an int source type and a list of comment
 * entries, each a FlightCommentInformationModel, for the serializer annotations to encode. Its
 * clone rebuilds the list field instead of sharing it by reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCommentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCommentsSaveRequest extends CtripBusinessBean implements Cloneable{
	/**1=新版完成页*/
	@SerializeField(type=SerializeType.Int4, index=0, length=0, require=true, format="1=新版完成页", serverType="")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int sourceType = 0;
	@SerializeField(type=SerializeType.List, index=1, length=0, require=false, format="", serverType="FlightCommentInformation")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightCommentInformationModel>commentsList = new ArrayList<FlightCommentInformationModel>();
	public FlightCommentsSaveRequest() {
		super();
		// The matching response and the comment entry model set this same service code.
		this.realServiceCode = "13018101";
	}
	@Override
	public FlightCommentsSaveRequest clone(){
		FlightCommentsSaveRequest cloneobj = null;
		try {
			cloneobj = (FlightCommentsSaveRequest)super.clone();
			// super.clone copies only the list reference, so the field is reassigned from
			// BusinessListUtil.cloneList. On any exception the trace is printed and null is
			// returned.
			cloneobj.commentsList=BusinessListUtil.cloneList(this.commentsList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneobj;
	}
}
