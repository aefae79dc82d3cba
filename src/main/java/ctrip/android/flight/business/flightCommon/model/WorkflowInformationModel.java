/*
 * Carries one workflow status entry: a numeric status value, a highlight flag and a status text,
 * each tagged with a SerializeField index and wire type. It binds itself to service code 13002801
 * and supports cloning to get a separate, editable copy.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 工作流信息实体
 */

public class WorkflowInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 工作流状态值
	 */
	@SerializeField(index = 0, type = SerializeType.Int4)
	public int index = 0;

	/**
	 * 是否高亮显示
	 */
	@SerializeField(index = 1, type = SerializeType.Boolean)
	public boolean isHighlight = false;

	/**
	 * 工作流状态文本
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic)
	public String workflowName = "";

	public WorkflowInformationModel() {
		realServiceCode = "13002801";
	}

	/**
	 * A shallow copy is enough, because an int, a boolean and an immutable String leave nothing
	 * shared that could change later.
	 */
	@Override
	public WorkflowInformationModel clone() {
		WorkflowInformationModel workflowInformationModel = null;
		try {
			workflowInformationModel = (WorkflowInformationModel) super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and null is returned instead of a copy.
			BusinessLogUtil.d("Exception", e);
		}
		return workflowInformationModel;
	}
}
