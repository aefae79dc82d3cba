/*
 * Describes one prompt shown for a change or refund request. promptType selects how promptContent,
 * uRL and fillInText are read. clone is a superclass copy of an int and three Strings.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangeRefundPromptInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Per the format, 1 is a text prompt, 2 a messaging app, 3 email, 4 an example image, 5 a
	 * flight-change certificate, 6 the refund fee and 7 the refund-insurance payout ratio. The
	 * default 0 is none of these.
	 */
	@SerializeField(index = 0, serverType = "", type = SerializeType.Int4, require = false, format = "1=文本提示;2=微信;3=邮箱;4=示例图片;5=航班变动证明单;6=退票费（退票申请完成页展示用，实际退票费有可能浮动，比例小，产品接受）;7=退票险赔付比率（6.9）", length = 0)
	public int promptType = 0;

	/**
	 * For type 6 this holds the refund fee. For type 7 it holds the payout ratio, so "0.8" means
	 * 80%.
	 */
	@SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, require = false, format = "当6时：下发退票费;当7时：下发赔付比率（0.8表示80%）", length = 0)
	public String promptContent = "";

	/**
	 * Empty for text and messaging prompts, an email address for type 3, and an image link for
	 * type 4.
	 */
	@SerializeField(index = 2, serverType = "", type = SerializeType.Dynamic, require = false, format = "文本提示，传空;微信，传空;邮箱-传携程邮箱地址如refund-docs@mail.example;示例图片，传图片链接", length = 0)
	public String uRL = "";

	/**
	 * Holds text to pre-fill, for example the subject line of a new email opened from the prompt.
	 */
	@SerializeField(index = 3, serverType = "", type = SerializeType.Dynamic, require = false, format = "如：打开新邮件的标题", length = 0)
	public String fillInText = "";

	public FlightChangeRefundPromptInformationModel() {
		realServiceCode = "10400702";
	}

	@Override
	public FlightChangeRefundPromptInformationModel clone()
	{
		FlightChangeRefundPromptInformationModel result = null;
		try
		{
			result = (FlightChangeRefundPromptInformationModel) super.clone();
		}
		catch (Exception ex)
		{
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
