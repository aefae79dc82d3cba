/*
 * Pairs a topic title with a repeated list of FlightTopicInfoModel entries, under protobuf tags 1
 * and 2. The list starts empty. Clone swaps in the list that BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TopicInfoModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
- 专题标题
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String topicTitle = "";
		
	/** <pre>
- 专题的列表
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightTopicInfoModel> topicInfoList = new ArrayList<FlightTopicInfoModel>();
	
	public TopicInfoModel() {
		super();
		realServiceCode = "13031201";
	}
	
	@Override
	public TopicInfoModel clone() {
		TopicInfoModel result = null;
		try {
			result = (TopicInfoModel) super.clone();
			// Reached only if super.clone succeeded. If this call throws, result is already
			// non-null, so it is returned with the list field that super.clone produced.
			result.topicInfoList = BusinessListUtil.cloneList(topicInfoList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
