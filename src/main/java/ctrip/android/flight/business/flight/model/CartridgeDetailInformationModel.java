/*
 * Carries one server configuration entry: an on/off switch, a numeric type code that selects which
 * setting it is, and two strings whose meaning depends on that type. The format attributes
 * document the codes, but the class does not interpret them. clone() returns a copy, or null on
 * failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Cartridge details
 */

public class CartridgeDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public CartridgeDetailInformationModel() {
        this.realServiceCode = "10400202";
    }

    ;
    /**
     * The switch is inverted from what its int value suggests: 0 means on and 1 means off, so the
     * default 0 reads as on.
     */
    @SerializeField(format = "0=开;1=关", require = false, index = 0, length = 0, serverType = "", type = SerializeType.Int4)
    public int cartridgeSwitch = 0;
    /**
     * Codes 1 to 22 are listed, and the format text marks several of them as no longer used, so
     * the type must be checked before the content is read.
     */
    @SerializeField(format = "1=舱位名称设置（Y|S|C|F|TC|YX的顺序对应中文名称）(6.7版本后弃用);2=航延险送礼品活动配置（文案|活动单价）;3=旅行套餐（5）;"
            + "4=优选套餐（1|2|4）;5=比价开关设置;6=学生特惠年龄区间设置（18;24）;7=舒适度设置开关;8=往返特惠（H5专用）配置（7|8）;"
            + "9=填写页AB版开关设置;10=X航往返特惠;11=候补申请政策的按钮内容;12=正常售卖政策的按钮内容;13=K位申请政策的按钮内容;"
            + "14=往返多返标签文案;15=多选一政策（东航直减，机+卷）;16=单程推往返去程的售卖按钮内容（例如：选返程）;"
            + "17=舱位名称设置（中间页使用）（Y|S|C|F|TC|YX的顺序对应中文名称，通过ClassGradeIndex对应）（6.7版本及后续使用）(6.9及以后版本废弃);"
            + "18=舱位名称设置（填写页和浮层页的舱位名称展示用，通过ClassGradeIndex对应）（Y|S|C|F|TC|YX的顺序对应中文名称））（6.7版本及后续使用）(6.9及以后版本废弃);"
            + "19=高频政策高频频次设置（6.8增加）;20=微信首单国内立减金额配置（H5专用）;21=机票产品的危险品文案（6.9）;22=往返特惠金额设置（35）（H5专用）", require = false, index = 1, length = 0, serverType = "", type = SerializeType.Int4)
    public int cartridgeType = 0;
    /**
     * For type 19 this holds a frequency such as 5, for type 20 a first-order discount amount such
     * as 50, and for type 21 the URL of a static H5 page with the dangerous-goods text.
     */
    @SerializeField(format = "当19时，下发高频政策频次，例如5.;当20时，下发首单立减的金额，例如50;当21时：下发危险品文案详情的URL地址（H5静态页面）", require = false, index = 2, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeContent = "";
    /**
     * This is defined only for type 21, where it carries the title of the dangerous-goods text.
     */
    @SerializeField(format = "当21时：下发危险品文案名称", require = false, index = 3, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String cartridgeDefault = "";

    @Override
    public CartridgeDetailInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CartridgeDetailInformationModel model = null;
        try {
            model = (CartridgeDetailInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }
}
