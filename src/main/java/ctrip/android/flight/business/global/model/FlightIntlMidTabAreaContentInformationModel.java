/*
 * Carries one content item of a tab area: a tag code, a numeric flag, a title, content text and a
 * logo URL. Each protobuf tag equals its serializer index plus one, and flag alone is a long,
 * serialized as INT64 with type Int20. Every field defaults to an empty string or 0 instead of
 * null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * @UmlActivityDiagramModel  FlightIntlMidTabAreaContentInformation
 */
public class FlightIntlMidTabAreaContentInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * @UmlActivityDiagramModel  相关服务标示
	 */
	@ProtoBufferField( tag = 1, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 0, format = "", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String tagCode = "";
	/**
	 * @UmlActivityDiagramModel  是否从当前节点获取内容（0:标识从当前节点获取内容，1:标识通过TagCode作为索引到其他节点获取内容）（比如某些标签需要从AreaSetting节点获取，同时保持Tag的样式使用）
	 */
	@ProtoBufferField( tag = 2, type = Datatype.INT64, label = Label.OPTIONAL/**@declared INT64 */)
	@SerializeField(index = 1, format = "1=是否从当前节点获取内容（0:标识从当前节点获取内容，1:标识通过TagCode作为索引到其他节点获取内容）（比如某些标签需要从AreaSetting节点获取，同时保持Tag的样式使用）", 
		type = SerializeType.Int20, require = false, serverType = "")
	public long flag = 0;
	/**
	 * @UmlActivityDiagramModel  甄选服务标题（URL或者文案）
	 */
	@ProtoBufferField( tag = 3, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 2, format = "甄选服务标题（URL或者文案）", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String title = "";
	/**
	 * @UmlActivityDiagramModel  甄选服务的内容（文案）
	 */
	@ProtoBufferField( tag = 4, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 3, format = "甄选服务的内容（文案）", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String content = "";
	/**
	 * @UmlActivityDiagramModel  甄选服务的图片Logo（URL）
	 */
	@ProtoBufferField( tag = 5, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 4, format = "甄选服务的图片Logo（URL）", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String logoURL = "";

	public FlightIntlMidTabAreaContentInformationModel() {
		super();
		// Overrides the service code left by the base constructor with this fixed value for each
		// instance.
		super.realServiceCode = "11000802";
	}
	
	/**
	 * Needs no list handling because every field is a String or a long, which a shallow copy can
	 * share or duplicate without linking the two objects' state.
	 */
	@Override
	public FlightIntlMidTabAreaContentInformationModel clone()  {
		FlightIntlMidTabAreaContentInformationModel cloneModel = null;
		try {
			cloneModel = (FlightIntlMidTabAreaContentInformationModel)super.clone();	
		} catch (Exception e) {
			// On failure the exception is printed and the method returns null instead of throwing,
			// so callers of clone should check the result.
			e.printStackTrace();
		}
		return cloneModel;
	}	
}
