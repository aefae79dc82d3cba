/*
 * Models a server-configured display setting, or cartridge, with a type code, an on/off switch and
 * a list of content entries. The type decides how each entry in contentlistList is read. clone
 * copies the bean and then sets the copy's list field to the result of BusinessListUtil.cloneList.
 * If the inherited clone throws, the method returns null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlDetailCartridgeInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Type 5 packs counts as "adults|children", so "2|1" means two adults and one child. Types 6
     * and 7 list cabin names in the Y|S|C|F|CF order given in the format text.
     */
    @SerializeField(format = "1=退改签名称设置（7.02新版时下发丰富退改签的内容）;2=舱位名称设置（6.7版本后弃用）;3=旅行套餐（3）;4=儿童或婴儿和成人一起预定文案提示设置（6.8扩充支持婴儿）;5=儿童或婴儿和成人数量设置（成人2|儿童1的格式：例如2|1）（6.8扩充支持婴儿）" +
            ";6=舱位名称设置（6.7版本后针对中间页使用）（Y|S|C|F|CF的顺序对应中文名称）;7=舱位名称设置（6.7版本后针对浮层页和填写页）（Y|S|C|F|CF的顺序对应中文名称）;8=微信首单国际立减金额配置（H5专用）;9=多PU提示文案",
            type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cartridgeType = 0;


    /**
     * This is inverted from the usual convention: 0 means on and 1 means off, so the default of 0
     * leaves the cartridge switched on.
     */
    @SerializeField(format = "0=开;1=关", type = SerializeType.Int4, length = 0, index = 1, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cartridgeSwitch = 0;

    /**
     * Repeated protobuf message at tag 3, with the element type named in serverType. It starts as
     * an empty list rather than null.
     */
    @SerializeField(format = "", type = SerializeType.List, length = 0, index = 2, serverType = "FlightIntlDetailCartridgeContentInformation", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlDetailCartridgeContentInformationModel> contentlistList = new ArrayList<FlightIntlDetailCartridgeContentInformationModel>();

    public FlightIntlDetailCartridgeInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlDetailCartridgeInformationModel clone() {
        FlightIntlDetailCartridgeInformationModel newModel = null;
        try {
            newModel = (FlightIntlDetailCartridgeInformationModel) super.clone();
            // Runs after super.clone, which may leave the copy's list field pointing at the
            // original's list, and replaces it. If this call throws, the partly built copy is
            // still returned.
            newModel.contentlistList = BusinessListUtil.cloneList(contentlistList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
