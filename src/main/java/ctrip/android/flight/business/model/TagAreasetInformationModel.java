/*
 * Groups a tag area's integer type, its text and a repeated list of tag detail entries, under
 * protobuf tags 1 to 3. The list starts empty rather than null. Clone first copies the object,
 * then swaps in the list that BusinessListUtil.cloneList builds from this instance's list.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.TagAreaDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TagAreasetInformationModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
标签区域类型
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int areaType = 0;
		
	/** <pre>
标签区域文本内容
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String areaContent = "";
		
	/** <pre>
标签区域内容详情列表对象
	 * </pre> */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<TagAreaDetailInformationModel> tagAreaDetailInforList = new ArrayList<TagAreaDetailInformationModel>();
	
	public TagAreasetInformationModel() {
		super();
		realServiceCode = "10400202";
	}
	
	@Override
	public TagAreasetInformationModel clone() {
		TagAreasetInformationModel result = null;
		try {
			result = (TagAreasetInformationModel) super.clone();
			// Runs only after super.clone succeeded. The list elements are the
			// TagAreaDetailInformationModel type imported from the inland.model package.
			result.tagAreaDetailInforList = BusinessListUtil
					.cloneList(tagAreaDetailInforList);
		} catch (Exception ex) {
			// If cloneList throws, result is already set, so the copy is still returned, with the
			// list field as super.clone left it.
			ex.printStackTrace();
		}
		return result;
	}
}
