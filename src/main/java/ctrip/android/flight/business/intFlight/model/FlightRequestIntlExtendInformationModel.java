/*
 * A key-value pair that extends an international request: extendKey picks what extendValue
 * carries. Both fields are optional, and clone returns the superclass copy or null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightRequestIntlExtendInformationModel
 * @Description:国际请求扩展信息.
 */
public class FlightRequestIntlExtendInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightRequestIntlExtendInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Keys from the format are 1 chosen cabin class, 2 adult and child counts, 3 whether the list
     * query uses tax-inclusive prices, 4 platform and 5 passenger qualification filter.
     */
    @SerializeField(
            format = "1=用户选择舱位;2=儿童或婴儿和成人数量设置（成人2|儿童1的格式：例如2|1）;3=用户列表是否含税价查询（是T/否F）4=Platform(0:APP,1:H5,2:Hybrid);5=乘客资质筛选",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4)
    public int extendKey = 0;

    /**
     * Example: key 2 with value "2|1" means two adults and one child. Key 3 takes T or F. Key 4
     * takes 0 app, 1 H5 or 2 hybrid. Key 5 takes 0 all, 1 ordinary or 2 student qualification.
     */
    @SerializeField(format = "当1时：上传用户选择的舱位;当2时：上传成人儿童数量（例如：2|1）;当3时：上传T或者F;当4时：上传平台编号（例如：0）;当5时：（0：所有资质，1：普通资质，2：留学生资质）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendValue = "";


    @Override
    public FlightRequestIntlExtendInformationModel clone() {
        try {
            return (FlightRequestIntlExtendInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
