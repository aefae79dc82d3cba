/*
 * Carries one configuration note for the hotel recommendation feature as a pair: an integer
 * hotelNoteType saying which note this is and a hotelContent string holding its value. The type's
 * format string lists eight kinds, for example 2 for the passenger age threshold with a default of
 * 12, and 8 for the maximum adults in one room, such as 2.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *  航班推荐酒店信息描述实体<br>
 */
public class FlightRecommendHotelNoteInformationModel extends CtripBusinessBean implements Cloneable{

    public FlightRecommendHotelNoteInformationModel(){
        super.realServiceCode = "13011301";
    }

    /**
     * 返回字段描述相关值，具体见格式要求
     */
    @SerializeField(index = 0, serverType = "Int32", type = SerializeType.Int4, format = "1：单程的日期区间设置（-1|+180；+1|+28） 2：排除乘客的年龄判断阀值设置（默认：12） 3：页面展示的相关静态文案（详情/更换房型） 4：页面展示的相关静态文案（省） 5:页面展示的相关静态文案（房间[1]入住人） 6:页面展示的相关静态文案（按实际入住人填写） 7：页面展示的相关静态文案（更换酒店） 8:一个房间最多入住的成人数（例如：2）", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelNoteType = 0;

    /**
     * 酒店信息描述内容
     */
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelContent = "";

    /**
     * With no list or object fields to reassign, the copy is just super.clone(); on any exception
     * the trace is printed and null is returned.
     */
    public FlightRecommendHotelNoteInformationModel clone(){
        FlightRecommendHotelNoteInformationModel mCache = null;
        try {
            mCache = (FlightRecommendHotelNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
