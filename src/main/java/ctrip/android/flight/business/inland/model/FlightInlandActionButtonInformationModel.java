/*
 * Describes a button on a booking page and where pressing it leads: buttonName is the label and
 * buttonDirect is the target code. The codes run 1 to 5, covering the outbound list, the return
 * list, staying on the page, continuing to the fill-in page and opening a new page. The name's
 * format text explains how the two button labels behave when the code is 5. The default of 0
 * matches none of these codes.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 展位按钮点击跳转绑定信息
 */

public class FlightInlandActionButtonInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	点击车次/舱位按钮展示的名称
	*/
	@SerializeField(format="当5时： 残忍放弃按钮（客户端进入填写页，需要带入一个参数传给到填写页服务的请求，服务端跟进这个参数串中的信息，可以知道用户在中间页没有购买X来决定是否在填写页下一步时，是否走弹广告流程的条件之一）  享受福利（客户端默认用户选择了绑定X的购买）", type=SerializeType.Dynamic, index=0, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String buttonName = "";
	/**
	跳转定向
	*/
	@SerializeField(format="1=跳转到去程列表 "+
			"2=跳转到返程列表 "+
			"3=停留到当前页面（例如：当前舱位不符合预订，需要提示用户换其他舱位预订） "+
			"4=继续预订（例如：跳转到填写页） "+
			"5=跳转到新的页面（例如个人商旅政策点击预订进入活动页面）（7.04））", type=SerializeType.Int4, index=1, length=0, require=false, serverType="Int32")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int buttonDirect = 0;

    /**
     * Sets realServiceCode to a code that differs from every hotel model in this package.
     */
    public FlightInlandActionButtonInformationModel(){
		super.realServiceCode = "10003201";
	}
    
	/**
	 * Copies through super.clone(); on any exception it prints the trace and returns null, so a
	 * failed clone looks like a missing value.
	 */
	@Override
	public FlightInlandActionButtonInformationModel clone() {
		FlightInlandActionButtonInformationModel result = null;
		try {
			result = (FlightInlandActionButtonInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
