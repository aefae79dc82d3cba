/*
 * Describes one dialog button: its label and an int telling where a tap leads. Both fields use an
 * empty serverType and follow serialize indexes 0 to 1 and protobuf tags 1 to 2. The constructor
 * sets a service code, and clone copies the two fields.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*
弹窗的按键设置
*/
public class FlightIntlActionButtonInformationModel extends CtripBusinessBean implements Cloneable{

	/*
	 弹窗上的按钮名称
	 * */
	@SerializeField(format = "", type = SerializeType.Dynamic,length=0,serverType="",require=false,index=0)
	@ProtoBufferField(tag = 1, type = Datatype.STRING,label=Label.OPTIONAL)
	public String buttonName="";
	/*
	 弹窗上的按钮点击之后的跳转方式：
1=停留当前页面；
2=跳转到乘机人选择页面
3=跳转到第一程列表查询页面
	 * */
	@SerializeField(format = "1=停留当前页面;2=跳转到乘机人选择页面;3=跳转到第一程列表查询页面;",
			type = SerializeType.Int4,length=0,serverType="",require=false,index=1)
	@ProtoBufferField(tag = 2, type = Datatype.INT32,label=Label.OPTIONAL)
	public int buttonDirect=0;

	public FlightIntlActionButtonInformationModel(){
		// Uses the same code as the inland pop-up setting model, which holds buttons of the inland
		// package's action button type rather than this one.
		super.realServiceCode="11000802";
	}

	/**
	 * buttonDirect defaults to 0, which is none of the listed jump codes 1 to 3; clone copies it
	 * as is and returns null if the inherited clone throws.
	 */
	public FlightIntlActionButtonInformationModel clone(){
        FlightIntlActionButtonInformationModel temp=null;
        try{
            temp=(FlightIntlActionButtonInformationModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
