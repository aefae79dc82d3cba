/*
 * Configures a pop-up prompt on the fill-in page. It holds when the prompt fires
 * (triggerPointType), how many buttons it shows (actionType), the message text and the buttons
 * themselves. The button list of FlightInlandActionButtonInformationModel entries is the only
 * nested, repeated field, which is why clone handles it separately from the scalars. The fields
 * follow serialize indexes 0 to 3 and protobuf tags 1 to 4.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.inland.model.FlightInlandActionButtonInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPopRemarkSettingInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The default 0 matches the listed code for no trigger point.
	 */
	@SerializeField(format = "0=无触发点，有数据下发时，进入填写页就弹框显示该提示。（目前无业务场景，功能不开发）（7.06）;"
			+ "1=国际航司注册会员，选择第一个乘客非大陆籍提示（其他航司注册会员条件相同时共用）（7.06）;"
			+ "2=国际航司注册会员，选择第一个乘客选择的是儿童，婴儿时的弹框提示（其他航司注册会员条件相同时共用）（7.06）",
			type = SerializeType.Int4,length=0,serverType="",require=false,index=0)
	@ProtoBufferField(tag = 1, type = Datatype.INT32,label=Label.OPTIONAL)
	public int triggerPointType=0;
	/**
	 * The default 0 is neither of the listed codes 1 and 2, so an unset value names neither dialog
	 * style.
	 */
	@SerializeField(format = "1=有两个提示按钮的提示框（例如：重新选择和继续预订）;"
			+ "2=有一个按钮的提示框（例如：我知道了）;",
			type = SerializeType.Int4,length=0,serverType="",require=false,index=1)
	@ProtoBufferField(tag = 2, type = Datatype.INT32,label=Label.OPTIONAL)
	public int actionType=0;
	/**
	 * The format text keys the message to the triggerPointType values 0, 1 and 2.
	 */
	@SerializeField(format = "当0时：有业务需求在具体下发。;"
			+ "当1时：预订该产品，乘机人之一必须为中国大陆籍成人，请重新选择乘机人或重新选择合适的航班购买;"
			+ "当2时：产品提供;",
			type = SerializeType.Dynamic,length=0,serverType="",require=false,index=2)
	@ProtoBufferField(tag = 3, type = Datatype.STRING,label=Label.OPTIONAL)
	public String actionMessage="";
	/**
	 * A repeated protobuf message field, initialized to an empty list so it can be iterated
	 * without a null check before any data is assigned.
	 */
	@SerializeField(format = "", type = SerializeType.List,length=0,serverType="FlightInlandActionButtonInformation",require=false, index=3)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<FlightInlandActionButtonInformationModel> buttonInfoList=new ArrayList<FlightInlandActionButtonInformationModel>();
	
	public FlightInlandPopRemarkSettingInformationModel(){
		// Shares this service code with FlightIntlActionButtonInformationModel.
		super.realServiceCode="11000802";
	}

	public FlightInlandPopRemarkSettingInformationModel clone(){
        FlightInlandPopRemarkSettingInformationModel temp=null;
        try{
            temp=(FlightInlandPopRemarkSettingInformationModel)super.clone();
            // Replaces the list with the result of BusinessListUtil.cloneList, so the copy's list
            // does not come from the field value carried over by super.clone; this step is skipped
            // if super.clone throws, and null is then returned.
            temp.buttonInfoList=(ArrayList<FlightInlandActionButtonInformationModel>)BusinessListUtil.cloneList(buttonInfoList);
        }catch(Exception e){
            e.printStackTrace();
        }
        return temp;
    }
}
