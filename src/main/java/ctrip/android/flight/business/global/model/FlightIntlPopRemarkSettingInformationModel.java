/*
 * Describes one popup prompt. triggerPointType selects when the prompt appears, actionType selects
 * the dialog layout, actionMessage carries its text and buttonInfoList holds its buttons; the
 * accepted codes for the two ints are listed in their format strings. Like the policy model that
 * holds these beans in actionSettingList, it defaults every field to zero, an empty string or an
 * empty list, and sets the same realServiceCode in its constructor.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlPopRemarkSettingInformationModel extends CtripBusinessBean implements Cloneable{


    /**
     *  0=无触发点，有数据下发时，进入填写页就弹框显示该提示。（目前无业务场景，功能不开发）（7.06）;1=国际航司注册会员，选择第一个乘客非大陆籍提示（其他航司注册会员条件相同时共用）（7.06）;2=中转拼接提示语（多票，针对进入中间页点预订时提示）（7.06）;3=中转拼接提示语（多票，针对进入填写页点去支付时提示）（7.06）
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32 , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "0=无触发点，有数据下发时，进入填写页就弹框显示该提示。（目前无业务场景，功能不开发）（7.06）;1=国际航司注册会员，选择第一个乘客非大陆籍提示（其他航司注册会员条件相同时共用）（7.06）;2=中转拼接提示语（多票，针对进入中间页点预订时提示）（7.06）;3=中转拼接提示语（多票，针对进入填写页点去支付时提示）（7.06）", length = 0, type = SerializeType.Int4, require = false, serverType = "", index = 0)
    public int triggerPointType = 0;


    /**
     *  1=有两个提示按钮的提示框（例如：重新选择和继续预订）;2=有一个按钮的提示框（例如：我知道了）;3=有两个按钮，同时有关闭按钮的提示框（7.06）;
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32 , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=有两个提示按钮的提示框（例如：重新选择和继续预订）;2=有一个按钮的提示框（例如：我知道了）;3=有两个按钮，同时有关闭按钮的提示框（7.06）;", length = 0, type = SerializeType.Int4, require = false, serverType = "", index = 1)
    public int actionType = 0;


    /**
     * 当0时：有业务需求在具体下发。;当1时：预订该产品，乘机人之一必须为中国大陆籍成人，请重新选择乘机人或重新选择合适的航班购买;当2时：产品提供;
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "当0时：有业务需求在具体下发。;当1时：预订该产品，乘机人之一必须为中国大陆籍成人，请重新选择乘机人或重新选择合适的航班购买;当2时：产品提供;", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 2)
    public String actionMessage = "";


    /**
     * The only reference-type field that clone has to copy separately. The two ints are copied by
     * value and the message string is immutable.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlActionButtonInformation", index = 3)
    public ArrayList<FlightIntlActionButtonInformationModel> buttonInfoList = new ArrayList<>();




    public FlightIntlPopRemarkSettingInformationModel() {
        super.realServiceCode = "11000802";
    }

    /**
     * Returns null if super.clone throws, since the exception is only printed. Only buttonInfoList
     * is reassigned, so any field of a mutable type added later must be copied here as well.
     */
    @Override
    public FlightIntlPopRemarkSettingInformationModel clone(){
        FlightIntlPopRemarkSettingInformationModel cloneObject = null;
        try{
            cloneObject  = (FlightIntlPopRemarkSettingInformationModel) super.clone();
            cloneObject.buttonInfoList = BusinessListUtil.cloneList(buttonInfoList);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  cloneObject;
    }
}
