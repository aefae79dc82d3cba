/*
 * Carries one search setting as a pair: a type code and a string value. itemType decides how
 * itemValue is read, for example as a transfer mode, carrier codes, airport or time filters, a
 * cabin choice or a JSON filter. Both fields are marked required in the serializer annotation and
 * use protobuf tags 1 and 2. The constructor fixes a code on the parent bean, and clone returns a
 * field-level copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Following the field comments, itemType 1 with itemValue "7" asks for direct plus one-stop
 * flights. itemType 5 with "dep=0600|1200,ari=0000|2400" keeps departures between 06:00 and 12:00
 * and allows arrival at any time of day. itemValue is a plain string, and nothing in this class
 * checks that it fits its itemType. The defaults are itemType 0 and an empty itemValue, and 0 is
 * not a listed type, so a default instance holds no listed setting despite require = true.
 */
public class FlightItemSettingModel extends CtripBusinessBean implements Cloneable{

    /* temType=1 ： 旅程类型 FlightIntl.Aggregator.Search.SearchFlights .ResultControl.TransferType
ItemType=2 ： 航空公司过滤 FlightIntl.Aggregator.Search.SearchFlights .IncludedCarrierList.Carrier
ItemType=3：乘客类型查询
FlightIntl.Aggregator.Search.SearchFlights .TravelerRequestList.TravelerRequest.TravelerCategoryCode
ItemType=4：机场类型过滤
ItemType=5:起飞到达时间筛选
ItemType=6：按舱位筛选
ItemType=7：按机型筛选
ItemType=8:按照乘客资质筛选（默认是普通乘客资质）
ItemType=9:按照中转城市筛选（默认不限）
ItemType=10：客户端上传前一次的舱位选择行为（0：不限，具体的舱位时传舱位的枚举值）
ItemType=11：营销链接跳转的过滤条件(与服务端约定Json格式）
ItemType=12:预搜索查询时上传（7.04）
ItemType=13：命中了预搜索查询时上传（7.04）
ItemType=14:临近日期直飞推荐查询（7.05）
ItemType=15：上传全量的操作路径 （7.05）
       ItemType是16时：上传匹配模式（0：无匹配规则，1：部分匹配模式，2：精确匹配模式）*/
    @SerializeField(index = 0,require = true, serverType = "Int32" ,type = SerializeType.Int4, format = "temType=1 ： 旅程类型 FlightIntl.Aggregator.Search.SearchFlights .ResultControl.TransferType ItemType=2 ： 航空公司过滤 FlightIntl.Aggregator.Search.SearchFlights .IncludedCarrierList.Carrier ItemType=3：乘客类型查询 FlightIntl.Aggregator.Search.SearchFlights .TravelerRequestList.TravelerRequest.TravelerCategoryCode ItemType=4：机场类型过滤 ItemType=5:起飞到达时间筛选 ItemType=6：按舱位筛选 ItemType=7：按机型筛选 ItemType=8:按照乘客资质筛选（默认是普通乘客资质） ItemType=9:按照中转城市筛选（默认不限） ItemType=10：客户端上传前一次的舱位选择行为（0：不限，具体的舱位时传舱位的枚举值） ItemType=11：营销链接跳转的过滤条件(与服务端约定Json格式） ItemType=12:预搜索查询时上传（7.04） ItemType=13：命中了预搜索查询时上传（7.04） ItemType=14:临近日期直飞推荐查询（7.05） ItemType=15：上传全量的操作路径 （7.05）       ItemType是16时：上传匹配模式（0：无匹配规则，1：部分匹配模式，2：精确匹配模式）")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int itemType = 0;

    /* 当ItemType是1时： ItemValue： 1 = 仅直飞 5 = 仅一程中转 7 = 直飞 + 一程中转
当ItemType是2时： ItemValue：为航空公司二字码（多个筛选则传Key-Value键值对）
当ItemType是3时： ItemValue： 0 = 不限(国际不支持) 1 = 成人 2 = 儿童
当ItemType是4时： ItemValue： 起飞和到达机场筛选:dep=xxx|xxx,ari=xxx|xxx（无参数则传空，例如：dep=,ari=xxx）（传机场三字码,多个筛选则传Key-Value键值对）
ItemType是5时候：dep=开始时间|结束时间，ari=开始时间|结束时间（时间格式0000|2400，多个时间段则传Key-Value键值对）
ItemType是6时：（0或者1或者2或者3等，对应于舱位枚举的值；多个舱位时则传Key-Value键值对，不限传All）
ItemType是7时：
ItemValue是按机型筛选：（L，M，S如果多选，则传Key-Value键值对）
ItemType是8时：ItemValue是按乘客资质筛选：（NOR：普通；STU：留学生）
ItemType是9时：ItemValue是按中转城市筛选（不限传All，多个传值如：citycode|citycode|citycode）
ItemType是10时：ItemValue是用户的前一次的舱位选择项（舱位不限时传0，有舱位时传舱位的枚举值）
ItemType是11时：营销链接跳转的过滤条件(与服务端约定Json格式如”{“Seg”:1,”FNo”:”MU123”,”DPort”:”SHA”,”APort”:”BJS”},{“Seg”:2,”FNo”:”MU456” ,”DPort”:”BJS”,”APort”:”SHA”}”)
ItemType是12时，代表预搜索使用的ActionGroup（路径）（7.04）
ItemType是13时，代表命中预搜索使用的ActionGroup（7.04）
ItemType是14时，1：代表从临近日期直飞入口查询进来的查询（7.05）*/
    @SerializeField(index = 1,require = true, serverType = "String" ,type = SerializeType.Dynamic, format = "当ItemType是1时： ItemValue： 1 = 仅直飞 5 = 仅一程中转 7 = 直飞 + 一程中转 当ItemType是2时： ItemValue：为航空公司二字码（多个筛选则传Key-Value键值对） 当ItemType是3时： ItemValue： 0 = 不限(国际不支持) 1 = 成人 2 = 儿童 当ItemType是4时： ItemValue： 起飞和到达机场筛选:dep=xxx|xxx,ari=xxx|xxx（无参数则传空，例如：dep=,ari=xxx）（传机场三字码,多个筛选则传Key-Value键值对） ItemType是5时候：dep=开始时间|结束时间，ari=开始时间|结束时间（时间格式0000|2400，多个时间段则传Key-Value键值对） ItemType是6时：（0或者1或者2或者3等，对应于舱位枚举的值；多个舱位时则传Key-Value键值对，不限传All） ItemType是7时： ItemValue是按机型筛选：（L，M，S如果多选，则传Key-Value键值对） ItemType是8时：ItemValue是按乘客资质筛选：（NOR：普通；STU：留学生） ItemType是9时：ItemValue是按中转城市筛选（不限传All，多个传值如：citycode|citycode|citycode） ItemType是10时：ItemValue是用户的前一次的舱位选择项（舱位不限时传0，有舱位时传舱位的枚举值） ItemType是11时：营销链接跳转的过滤条件(与服务端约定Json格式如”{“Seg”:1,”FNo”:”MU123”,”DPort”:”SHA”,”APort”:”BJS”},{“Seg”:2,”FNo”:”MU456” ,”DPort”:”BJS”,”APort”:”SHA”}”) ItemType是12时，代表预搜索使用的ActionGroup（路径）（7.04） ItemType是13时，代表命中预搜索使用的ActionGroup（7.04） ItemType是14时，1：代表从临近日期直飞入口查询进来的查询（7.05）")
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    public String itemValue = "";
    
    public FlightItemSettingModel(){
        // Every instance gets this same fixed value on the inherited realServiceCode field.
        super.realServiceCode = "11000102";
    };

    /**
     * No nested copying is needed, because the two fields are an int and an immutable String. The
     * object from super.clone therefore cannot affect the original through them. If super.clone
     * throws, the trace is printed and null is returned, so callers must allow for null.
     */
    @Override
    public FlightItemSettingModel clone() {
        FlightItemSettingModel cloneFlightItemSettingModel = null;
        try {
            cloneFlightItemSettingModel = (FlightItemSettingModel)super.clone();

        }catch (Exception e) {
            e.printStackTrace();
        }

        return cloneFlightItemSettingModel;
    }
}
