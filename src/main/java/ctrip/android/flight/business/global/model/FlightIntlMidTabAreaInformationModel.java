/*
 * Describes a tab area on an international flight page: display style, animation and show counts,
 * a business key, and a list of content items of FlightIntlMidTabAreaContentInformationModel.
 * Protobuf tags run one ahead of serializer indices field by field, and a new field has to keep
 * that pairing. The counts default to 0, and the content list starts empty rather than null, so
 * iteration works on a freshly built object. Clone detaches the content list so the copy can be
 * changed independently.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @UmlActivityDiagramModel  FlightIntlMidTabAreaInformation
 */
public class FlightIntlMidTabAreaInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * @UmlActivityDiagramModel  1=全文案（例如：暂无业务）;2=标签+文案（例如：暂无业务）;3=标签+文案+Logo（例如：甄选服务）
	 */
	@ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 0, format = "1=全文案（例如：暂无业务）;"
			+ "2=标签+文案（例如：暂无业务）;"
			+ "3=标签+文案+Logo（例如：甄选服务）", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int displayStyleType = 0;
	/**
	 * @UmlActivityDiagramModel  0=无动画效果;1=1次动画效果;999=无限次动画效果
	 */
	@ProtoBufferField( tag = 2, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 1, format = "0=无动画效果;1=1次动画效果;999=无限次动画效果", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int animationCount = 0;
	/**
	 * @UmlActivityDiagramModel  FlightIntlMidTabAreaContentInformation
	 */
	@ProtoBufferField( tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED/**@declared REPEATED */)
	@SerializeField(index = 2, format = "", 
		type = SerializeType.List, require = false, serverType = "FlightIntlMidTabAreaContentInformation")
	public ArrayList<FlightIntlMidTabAreaContentInformationModel> contentInforList = new ArrayList<FlightIntlMidTabAreaContentInformationModel>();
	/**
	 * @UmlActivityDiagramModel  和客户端保持确认
	 */
	@ProtoBufferField( tag = 4, type = Datatype.STRING, label = Label.OPTIONAL/**@declared STRING */)
	@SerializeField(index = 3, format = "", 
		type = SerializeType.Dynamic, require = false, serverType = "")
	public String businessKey = "";
	/**
	 * @UmlActivityDiagramModel  1=展示一次;999=展示无限次
	 */
	@ProtoBufferField( tag = 5, type = Datatype.INT32, label = Label.OPTIONAL/**@declared INT */)
	@SerializeField(index = 4, format = "1=展示一次;999=展示无限次", 
		type = SerializeType.Int4, require = false, serverType = "")
	public int showCount = 0;

	public FlightIntlMidTabAreaInformationModel() {
		super();
		// Overrides the base class's realServiceCode after super() with the same fixed code used
		// by the content item model.
		super.realServiceCode = "11000802";
	}
	
	/**
	 * Copies the bean, then swaps in a separately produced content list; the String and int fields
	 * need no extra work.
	 */
	@Override
	public FlightIntlMidTabAreaInformationModel clone()  {
		FlightIntlMidTabAreaInformationModel cloneModel = null;
		try {
			cloneModel = (FlightIntlMidTabAreaInformationModel)super.clone();
			// A field-by-field copy would leave contentInforList shared, so adding an item to the
			// copy's tab area would also add it to the original's.
			cloneModel.contentInforList =
				BusinessListUtil.cloneList(
					this.contentInforList
				);	
		} catch (Exception e) {
			// A thrown exception is printed and not propagated: the result is null if super.clone
			// failed, or a copy still sharing contentInforList if only cloneList failed.
			e.printStackTrace();
		}
		return cloneModel;
	}	
}
