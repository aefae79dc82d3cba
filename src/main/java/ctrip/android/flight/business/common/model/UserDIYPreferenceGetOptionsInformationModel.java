/*
 * Carries one preference option for service 13011601: a numeric type, its display title and a list
 * of content entries. Each field has both a SerializeField index and a ProtoBufferField tag, so
 * either serializer can map it. The constructor stamps the service code. clone copies the bean,
 * then reassigns the content list through BusinessListUtil.cloneList.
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
 * 13011601 处理
 */
public class UserDIYPreferenceGetOptionsInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 偏好类型
     * 1=出发机场;2=到达机场;3=航司;4=起飞时间;5=乘机人;6=联系手机;7=发票抬头;8=快递地址
     */
    @SerializeField(require = false, format = "1=出发机场;2=到达机场;3=航司;4=起飞时间;5=乘机人;6=联系手机;7=发票抬头;8=快递地址", type = SerializeType.Int4, index = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int preferOptionType = 0;

    /**
     * 偏好名称   出发机场/到达机场/航司/起飞时间/乘机人/联系手机/发票抬头/快递地址
     */
    @SerializeField(require = false, format = "出发机场;到达机场;航司;起飞时间;乘机人;联系手机;发票抬头;快递地址", type = SerializeType.Dynamic, index = 1)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String preferOptionTitle = "";

    /**
     * 所有值
     */
    @SerializeField(require = false, format = "", type = SerializeType.List, serverType="UserDIYPreferenceGetContentInformation", index = 2)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<UserDIYPreferenceGetContentInformationModel> preferOptionContentList = new ArrayList<>();

    /**
     * Every new instance carries 13011601 in the inherited realServiceCode, while the other option
     * model here sets 13011701; the field defaults (type 0, empty title) fall outside the 1–8
     * values the format lists.
     */
    public UserDIYPreferenceGetOptionsInformationModel() {
        super.realServiceCode = "13011601";
    }

    @Override
    public UserDIYPreferenceGetOptionsInformationModel clone() {
        // If super.clone throws, the catch only prints the stack trace, so the method returns
        // null. If cloneList throws instead, the copy is returned with its list field as
        // super.clone left it.
        UserDIYPreferenceGetOptionsInformationModel options = null;
        try {
            options = (UserDIYPreferenceGetOptionsInformationModel)super.clone();
            options.preferOptionContentList = (ArrayList<UserDIYPreferenceGetContentInformationModel>)BusinessListUtil.cloneList(this.preferOptionContentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }
}
