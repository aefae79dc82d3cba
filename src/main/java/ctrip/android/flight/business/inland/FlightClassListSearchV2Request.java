/*
 * Builds the request for a class-list search from a trip type, two lists of nested request models
 * and a 64-bit flag set. Fields carry protobuf tags and SerializeField indexes offset by one. The
 * constructor sets realServiceCode to the same value the matching response class uses. clone
 * copies the bean and then reassigns each list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleIDlistModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightClassListSearchV2Request extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "1=OW=单程 2=RT=往返程 4=MT=多程", serverType = "Int32")
    public int tripType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightInlandMiddleIDlist")
    public ArrayList<FlightInlandMiddleIDlistModel> iDList = new ArrayList<FlightInlandMiddleIDlistModel>();
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightInlandMiddleExtendInformation")
    public ArrayList<FlightInlandMiddleExtendInformationModel> extendInfoList = new ArrayList<FlightInlandMiddleExtendInformationModel>();
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Int20, format = "1=组合查询 2=空铁特惠 4=中转查询 16=X航往返特惠 32=往返多返 64=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价） 128=返程航班 256=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）（组合价查询时传去程列表的筛选舱位6.18） 512=携带儿童（6.15增加）（支持6.18儿童婴儿一起查询） 1024=携带婴儿（6.15增加）（支持6.18儿童婴儿一起查询） 2048=往返组合模式（1为往返组合总价模式，0为单+单模式） 4096=舱位筛选（组合价时返程列表的舱位筛选6.18） 8912=H5等外部跳转进中间页（7.03） 16384=填写页满仓跳转到中间页的请求标记（100003ErrorCode对应的查询）（7.03）", serverType = "Int64")
    public long flagMap = 0L;

    public FlightClassListSearchV2Request() {
        realServiceCode = "10003202";
    }
    public FlightClassListSearchV2Request clone(){
        FlightClassListSearchV2Request mode_result = null;
        try{
            mode_result = (FlightClassListSearchV2Request)super.clone();
            // super.clone leaves both list fields pointing at this object's ArrayLists, so they
            // are reassigned here instead of keeping those shared references. If a cloneList call
            // throws, the partly built copy is still returned.
            mode_result.iDList = BusinessListUtil.cloneList(iDList);
            mode_result.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
        }catch(Exception e){
            e.printStackTrace();
        }
        return mode_result;
    }
}
