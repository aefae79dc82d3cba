/*
 * Carries one preference option for service 13011701: an integer type whose format maps 1–8 to
 * codes such as DportCode or DeliverInfo, plus a list of content entries. Unlike the 13011601
 * options model it has no title field, so its content list sits at index 1 and tag 2 instead of
 * index 2 and tag 3. clone copies the bean, then reassigns the list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 *机票自定义偏好
 * 13011701 处理
 */
public class UserDIYPreferenceOptionsInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 偏好类型映射
     * DportCode   > 出发机场
     * AportCode   > 到达机场
     * AirlineCode > 航司
     * TakeOffTime > 起飞时间
     * Passengers  > 乘机人
     * ContactPhone   >联系手机
     * Receipt    > 发票抬头
     * DeliverInfo    > 快递地址
     */
    @SerializeField(require = false, format = "1=DportCode=出发机场;2=AportCode=到达机场;3=AirlineCode=航司;4=TakeOffTime=起飞时间;5=Passengers=乘机人;6=ContactPhone=联系手机;7=Receipt=发票抬头;8=DeliverInfo=快递地址", type = SerializeType.Int4, index = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int preferOptionType = 0;

    /**
     * 所有值
     */
    @SerializeField(require = false, format = "", type = SerializeType.List, serverType="UserDIYPreferenceContentInformation", index = 1)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<UserDIYPreferenceContentInformationModel> preferOptionContentList = new ArrayList<>();

    public UserDIYPreferenceOptionsInformationModel() {
        super.realServiceCode = "13011701";
    }

    @Override
    public UserDIYPreferenceOptionsInformationModel clone() {
        // Returns null if super.clone throws. If only cloneList throws, the copy keeps the list
        // field that super.clone produced, since the catch just logs.
        UserDIYPreferenceOptionsInformationModel options = null;
        try {
            options = (UserDIYPreferenceOptionsInformationModel)super.clone();
            options.preferOptionContentList = (ArrayList<UserDIYPreferenceContentInformationModel>)BusinessListUtil.cloneList(this.preferOptionContentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }
}
