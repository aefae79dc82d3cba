/*
 * Holds one note item for a recommended domestic theme as a serializable bean: a numeric type code
 * taken from the list in its annotation, and a string payload whose meaning depends on that code.
 * Each annotation's index sets the field's order, and clone gives a shallow copy.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandRecommendThemeNoteItemInformationModel extends CtripBusinessBean implements Cloneable {
    // 类型
    @SerializeField(format = "1=出发时间描述（查询到该区域的最低价显示，服务端拼接好，例如：5月9日出发）;2=行程描述（如果单程则下发空，如果往返程最低价时，则计算往返总共的天数，例如：3天往返）;3=价格描述（例如：￥360起）;4=图片地址（图片尺寸明确）", type = SerializeType.Int4, index = 0, require = false)
    public int noteType = 0;
    // 数据
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 1, require = false)
    public String noteContent = "";
    
    /**
     * 初始化变量
     */
    public  FlightInlandRecommendThemeNoteItemInformationModel() {
        // Each instance stores this service code in the inherited realServiceCode field when it is
        // constructed.
        super.realServiceCode = "13005601";
    }

    @Override
    public FlightInlandRecommendThemeNoteItemInformationModel clone() {
        FlightInlandRecommendThemeNoteItemInformationModel newObj = null;
        try {
            // Both fields are an int and an immutable String, so the shallow copy from super.clone
            // is complete. If super.clone throws, the exception is logged and null is returned, so
            // callers must check the result for null.
            newObj = (FlightInlandRecommendThemeNoteItemInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
