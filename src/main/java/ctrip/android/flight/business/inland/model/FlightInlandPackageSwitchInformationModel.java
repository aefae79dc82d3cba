/*
 * Describes the on/off state of a package offer. packageSwitch says whether it starts on or off
 * and whether the user may change it. isUseDefaultSwitch decides whether the server value or the
 * client's remembered choice wins, and relatedList holds related switch entries. clone copies the
 * bean and rebuilds relatedList through BusinessListUtil.cloneList.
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

public class FlightInlandPackageSwitchInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per its format: 0 starts on and the user may turn it off; 1 starts off and the user may turn
     * it on; 2 is forced on, must be bought and has the highest priority; 3 is forced off and
     * never sold.
     */
    @SerializeField(
            format = "0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSwitch = 0;

    /**
     * The default false lets the client's remembered switch take precedence; true makes the
     * server-sent packageSwitch win.
     */
    @SerializeField(
            format = "0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）",
            index = 1,
            length = 0,
            require = false,
            serverType = "Boolean",
            type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUseDefaultSwitch = false;

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "FlightInlandSwitchRelatedInformation",
            type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandSwitchRelatedInformationModel> relatedList = new ArrayList<FlightInlandSwitchRelatedInformationModel>();

    public FlightInlandPackageSwitchInformationModel(){
        super();
        super.realServiceCode = "10400202";
    }

    @SuppressWarnings("unchecked")
    @Override
    public FlightInlandPackageSwitchInformationModel clone() {
        // Stays null if cloning throws, and null is then what the caller gets back.
        FlightInlandPackageSwitchInformationModel mModel = null;
        try{
            mModel = (FlightInlandPackageSwitchInformationModel)super.clone();
            // relatedList is replaced by the list BusinessListUtil.cloneList returns rather than
            // left as super.clone produced it; whether each element is also copied depends on that
            // utility.
            mModel.relatedList = BusinessListUtil.cloneList(this.relatedList);
        }catch(Exception e){
            e.printStackTrace();
        }
        return mModel;
    }
}
