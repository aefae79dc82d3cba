/*
 * Holds a single optional disclaimer string for serialization. clone() returns a copy, or null if
 * copying throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 反馈
 */
public class FeedbackModel extends CtripBusinessBean implements Cloneable {

	/**
	 * This is the only serialized field, at index 0, and it starts empty rather than null.
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
	public String disclaimer = "";

	{
		super.realServiceCode = "10400802";// 业务实体编码：10400802
	}

	@Override
	public FeedbackModel clone() {
		FeedbackModel model = null;
		try {
			model = (FeedbackModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
