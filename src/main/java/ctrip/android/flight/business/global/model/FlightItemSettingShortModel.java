/*
 * Holds one flight setting as an integer type code paired with a string value, and can be copied
 * with clone. Both fields carry two encodings: a positional index for the SerializeField
 * serializer and a protobuf tag, with each tag one more than the index.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

//机票配置项
public class FlightItemSettingShortModel extends CtripBusinessBean implements Cloneable {
   /**
    * The format text on typ lists what each typ number selects. typ starts at 0 and is declared as
    * a 32-bit integer at index 0 / tag 1.
    */
   @SerializeField(format="temType=1 ： 旅程类型 FlightIntl.Aggregator.Search.SearchFlights .ResultControl.TransferType ItemType=2 ： 航空公司过滤 FlightIntl.Aggregator.Search.SearchFlights .IncludedCarrierList.Carrier ItemType=3：乘客类型查询 FlightIntl.Aggregator.Search.SearchFlights .TravelerRequestList.TravelerRequest.TravelerCategoryCode ItemType=4：机场类型过滤 ItemType=5:起飞到达时间筛选 ItemType=6：按舱位筛选 ItemType=7：按机型筛选 ItemType=8:按照乘客资质筛选（默认是普通乘客资质） ItemType=9:按照中转城市筛选（默认不限） ItemType=10：客户端上传前一次的舱位选择行为（0：不限，具体的舱位时传舱位的枚举值） ItemType=11：营销链接跳转的过滤条件(与服务端约定Json格式） ItemType=12:预搜索查询时上传（7.04） ItemType=13：命中了预搜索查询时上传（7.04） ItemType=14:临近日期直飞推荐查询（7.05） ItemType=15：上传全量的操作路径 （7.05）       ItemType是16时：上传匹配模式（0：无匹配规则，1：部分匹配模式，2：精确匹配模式） ItemType=17时：上传用户要隐藏多飞一程优惠价的查询（单程智能推荐）（7.10）",index = 0 ,length = 0,type = SerializeType.Int4,require = false,serverType="Int32")
   @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.INT32,label = Label.OPTIONAL)
   public int typ = 0 ;
   @SerializeField(format="",index = 1 ,length = 0,type = SerializeType.Dynamic,require = false,serverType="String")
   @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = Label.OPTIONAL)
   public String val = "" ;
    /**
     * Returns the result of super.clone(); int and String values need no further copying. If
     * cloning throws, the trace is printed and null is returned, so callers get null rather than
     * an exception.
     */
    @Override
    public FlightItemSettingShortModel clone() {
        FlightItemSettingShortModel cloneBean = null ;
        try{
            cloneBean = (FlightItemSettingShortModel)super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        return cloneBean ;
    }
    /**
     * Every instance created here has realServiceCode set to the same fixed code.
     */
    public FlightItemSettingShortModel(){
        this.realServiceCode = "11000104";
    }
}
