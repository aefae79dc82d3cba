/*
 * Pairs a numeric item type with a string value so one list of such beans can carry search
 * settings of many kinds, with the type deciding how the value is read. Fields map both to
 * protobuf tags and to serialized indexes, the constructor sets the service code, and clone
 * delegates to the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightItemSettingShortModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format text, types run from 1 to 19 and cover trip type, airline, passenger,
     * airport, time, cabin and aircraft filters among others; for example type 16 carries a match
     * mode where 0 is none, 1 partial and 2 exact.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32", format = "temType=1 ： 旅程类型 FlightIntl.Aggregator.Search.SearchFlights .ResultControl.TransferType ItemType=2 ： 航空公司过滤 FlightIntl.Aggregator.Search.SearchFlights .IncludedCarrierList.Carrier ItemType=3：乘客类型查询 FlightIntl.Aggregator.Search.SearchFlights .TravelerRequestList.TravelerRequest.TravelerCategoryCode ItemType=4：机场类型过滤 ItemType=5:起飞到达时间筛选 ItemType=6：按舱位筛选 ItemType=7：按机型筛选 ItemType=8:按照乘客资质筛选（默认是普通乘客资质） ItemType=9:按照中转城市筛选（默认不限） ItemType=10：客户端上传前一次的舱位选择行为（0：不限，具体的舱位时传舱位的枚举值） ItemType=11：营销链接跳转的过滤条件(与服务端约定Json格式） ItemType=12:预搜索查询时上传（7.04） ItemType=13：命中了预搜索查询时上传（7.04） ItemType=14:临近日期直飞推荐查询（7.05） ItemType=15：上传全量的操作路径 （7.05）       ItemType是16时：上传匹配模式（0：无匹配规则，1：部分匹配模式，2：精确匹配模式） ItemType=17时：上传用户要隐藏多飞一程优惠价的查询（单程智能推荐）（7.10） ItemType=18时：服务端不下发具体response信息，预搜索客户端上报埋点使用 ItemType=19时：是否是不带人数查询新版列表页（7.13.2）")
    public int typ = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String val = "";

    public FlightItemSettingShortModel() {
        super.realServiceCode = "11000105";
    }

    @Override
    public FlightItemSettingShortModel clone() {
        Object cloneObj = null;
        try {
            cloneObj = super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (FlightItemSettingShortModel) cloneObj;
    }
}
