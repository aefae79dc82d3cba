/*
 * Holds the state of a package on/off switch sent by the server: an int switch code, a flag that
 * chooses the server's default over the client's remembered value, and a list of related category
 * entries. The fields map to SerializeField indexes 0 to 2 and protobuf tags 1 to 3, with the list
 * marked repeated. clone copies the bean and then replaces relatedList with the result of
 * BusinessListUtil.cloneList instead of keeping this object's field.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 中间页信息-选包开关信息（FlightInlandMiddlePackageSwitchInformation）
 */
public class FlightInlandMiddlePackageSwitchInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 选包开关状态
     * 取值说明：0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）
     * [Int32]
     */
    @SerializeField(format = "0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSwitch = 0;

    /**
     * 是否使用默认开关判定
     * 0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）
     * [Boolean]
     */
    @SerializeField(format = "0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUseDefaultSwitch = false;

    /**
     * 开关联动的选包类别列表
     * [FlightInlandMiddleSwitchRelatedInformation]
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddleSwitchRelatedInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleSwitchRelatedInformationModel> relatedList = new ArrayList<>();


    @Override
    public FlightInlandMiddlePackageSwitchInformationModel clone()
    {
        FlightInlandMiddlePackageSwitchInformationModel cloneData = null;
        try
        {
            cloneData = (FlightInlandMiddlePackageSwitchInformationModel) super.clone();
            // Reassigned after super.clone so the copy's relatedList comes from
            // BusinessListUtil.cloneList. The cast is unchecked. If this call throws, cloneData is
            // already set and is returned with the relatedList that super.clone gave it.
            cloneData.relatedList = (ArrayList<FlightInlandMiddleSwitchRelatedInformationModel>) BusinessListUtil.cloneList(this.relatedList);
        } catch (Exception e)
        {
            // If super.clone itself fails, cloneData is still null, and null is returned after the
            // stack trace is printed.
            e.printStackTrace();
        }
        return cloneData;
    }

    public FlightInlandMiddlePackageSwitchInformationModel()
    {
        // Uses the same realServiceCode value as the other models here, set once at construction.
        super.realServiceCode = "10003201";
    }

}
