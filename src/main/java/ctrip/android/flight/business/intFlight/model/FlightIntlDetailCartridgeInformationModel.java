/*
 * Describes one detail cartridge: a numeric type, an on/off switch and a list of content entries.
 * clone() reassigns the list after super.clone(). The list's element type is imported from the
 * global model package, not from this one.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlDetailCartridgeContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlDetailCartridgeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The annotation lists codes 1 through 8. They cover refund and change naming, cabin-class
     * names, travel packages, child and infant notes, passenger counts in the "adults|children"
     * form such as 2|1, and a first-order discount amount for case 8. The default 0 is none of
     * them.
     */
    @SerializeField(format = "1=退改签名称设置;2=舱位名称设置（6.7版本后弃用）;3=旅行套餐（3）;4=儿童或婴儿和成人一起预定文案提示设置（6.8扩充支持婴儿）;5=儿童或婴儿和成人数量设置（成人2|儿童1的格式：例如2|1）（6.8扩充支持婴儿）;6=舱位名称设置（6.7版本后针对中间页使用）（Y|S|C|F|CF的顺序对应中文名称）;7=舱位名称设置（6.7版本后针对浮层页和填写页）（Y|S|C|F|CF的顺序对应中文名称）;8=微信首单国际立减金额配置（H5专用）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int cartridgeType = 0;
    /**
     * Per the annotation, 0 means on and 1 means off, so the default 0 reads as on.
     */
    @SerializeField(format = "0=开;1=关", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int cartridgeSwitch = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "FlightIntlDetailCartridgeContentInformation")
    public ArrayList<FlightIntlDetailCartridgeContentInformationModel> contentlistList = new ArrayList<>();

    public FlightIntlDetailCartridgeInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * After super.clone(), the list field is set to the result of
     * BusinessListUtil.cloneList(contentlistList). If super.clone() throws, the exception is
     * logged and null is returned; if cloneList throws, the partly copied object is returned.
     */
    public FlightIntlDetailCartridgeInformationModel clone() {
        FlightIntlDetailCartridgeInformationModel cartridgeInformationModel = null;
        try {
            cartridgeInformationModel = (FlightIntlDetailCartridgeInformationModel) super.clone();
            cartridgeInformationModel.contentlistList = BusinessListUtil.cloneList(contentlistList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cartridgeInformationModel;
    }
}
