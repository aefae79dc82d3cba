/*
 * One comment entry sent in the save request's list: a star rating int plus comment and extra-info
 * strings, serialized at indexes 0 to 2 and protobuf tags 1 to 3.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCommentInformationModel extends CtripBusinessBean implements Cloneable{
	/**1=不喜欢;2=还不错*/
	@SerializeField(type=SerializeType.Int4, index=0, length=0, require=false, format="1=不喜欢;2=还不错", serverType="")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int starType = 0;
	/**评论内容*/
	@SerializeField(type=SerializeType.Dynamic, index=1, length=0, require=false, format="", serverType="")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String comment = "";
	/**扩展信息*/
	@SerializeField(type=SerializeType.Dynamic, index=2, length=0, require=false, format="", serverType="")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extendInfo = "";
	/**
	 * Sets the service code shared with the save request and response. Fields keep their declared
	 * defaults, so comment and extendInfo start empty rather than null and starType starts at 0.
	 */
	public FlightCommentInformationModel() {
		super();
		this.realServiceCode = "13018101";
	}
	@Override
	public FlightCommentInformationModel clone(){
		FlightCommentInformationModel cloneobj = null;
		try {
			// Every field is a primitive or an immutable string, so the shallow super.clone copy
			// is the whole clone. A failure yields null.
			cloneobj = (FlightCommentInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneobj;
	}
}
