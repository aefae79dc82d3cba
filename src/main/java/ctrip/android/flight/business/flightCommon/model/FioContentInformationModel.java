/*
 * Describes one run of ad copy text and how to draw it. Color is a hex string, and empty means the
 * client's default. The size code uses 0 and 2 both for medium, 1 for small and 3 for large, and
 * line breaks in content are newline characters, per the annotation formats.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 广告文案信息
 */

public class FioContentInformationModel extends CtripBusinessBean implements
		Cloneable {

	public FioContentInformationModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * 文案文字
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic,require=false,format="换行符：\n")
	public String content = "";

	/**
	 * 文字的颜色
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic,require=false,format="传空为默认色（黑色，具体由客户端控制默认色）;其他如蓝色：00FF00;红色：FF0000")
	public String color = "";

	/**
	 * 是否加粗
	 */
	@SerializeField(index = 2, type = SerializeType.Boolean,require=false,format="默认False，不加粗")
	public boolean bold = false;

	/**
	 * 大小
	 */
	@SerializeField(index = 3, type = SerializeType.Int4,require=false,format="0=默认大小（中等）;1=小;2=中（默认）;3=大")
	public int size = 0;

	/**
	 * All fields are strings or primitives, so no nested copy is made here. If the inherited clone
	 * fails, the exception is logged and null is returned.
	 */
	@Override
	public FioContentInformationModel clone() {
		FioContentInformationModel result = null;
		try {
			result = (FioContentInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}

}
