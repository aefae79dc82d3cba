/*
 * Holds a tab's display name and its list of RecommendItemModel entries on protobuf tags 1 and 2.
 * clone replaces the list reference copied by super.clone with one from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CustomizedTabModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL)
	public String displayName = "";
	
	@ProtoBufferField(tag=2, type=Datatype.MESSAGE, label=Label.REPEATED)
	public ArrayList<RecommendItemModel> recommendItemList = new ArrayList<RecommendItemModel>();
	
	public CustomizedTabModel()
	{
		super.realServiceCode="13031201";
	}
	
	/**
	 * If super.clone fails, it prints the stack trace and returns null. The display name is shared
	 * with the copy, since it is an immutable String.
	 */
	public CustomizedTabModel clone() {
		CustomizedTabModel cloneModel = null;
		try {
			cloneModel = (CustomizedTabModel) super.clone();
			cloneModel.recommendItemList = BusinessListUtil.cloneList(recommendItemList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
