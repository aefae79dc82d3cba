/*
 * Carries one remark item as a type code plus text content; SerializeField metadata puts noteType
 * at index 0 and noteContent at index 1. The class has no list fields, so clone needs only the
 * field-by-field copy from super.clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 备注项
 */
public class FlightInlandNoteItemInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"noteType":0,"noteContent":""}
    public FlightInlandNoteItemInformationModel() {
        super.realServiceCode = "10400102";
    }

    /**
     * The format string lists codes 1 to 7. Under code 3 the content holds a cabin name and a
     * price separated by a semicolon. Under code 4 the content is a planned departure time that
     * the client must convert.
     */
    @SerializeField(format = "1=时间段描述(对应老契约的DepartDateRemark字段)（惠选机票6.10版本之前使用）;2=飞机生产商简称（对应老契约的Manufacturer字段）;3=推荐舱位信息（舱位名称和价格通过分号隔开）（对应老契约RecommendNote字段）;4=计划起飞时间（延误状态时用）（对应老契约的PlanDepartTime字段，需要客户端转换类型）;5=x航特惠标签（如果多个就有多条）;6=往返多返（6.4）;7=是定位城市的查询（1表明是定位城市的查询，非0表明是非定位城市的查询）（6.10，后期重新重构契约时，把这个点放到Flag中比较好）", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int noteType = 0;

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 1)
    public String noteContent = ""; //备注
    @Override
    public FlightInlandNoteItemInformationModel clone() {
        // Returned as null when super.clone() fails; the failure is only logged below.
        FlightInlandNoteItemInformationModel result = null;
        try {
            // A shallow copy is enough here because the fields are a primitive and an immutable
            // String.
            result = (FlightInlandNoteItemInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
