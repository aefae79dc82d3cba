/*
 * Holds the parameters of an inland flight list search as public fields, each annotated twice:
 * ProtoBufferField gives its protobuf tag, type and label, and SerializeField gives its position
 * index, serializer type and server type name. The constructor fixes the service code the bean is
 * sent under. The clone method builds a copy whose list fields and position model are replaced by
 * the results of BusinessListUtil.cloneList and the model's own clone. Callers fill the fields
 * after construction: every list starts empty and the position model starts non-null.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandListSearchItemV3Model;
import ctrip.android.flight.business.inland.model.FlightInlandPositionInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * flag is a bit set whose values come from its SerializeField format: a round-trip search with a
 * child and an infant sets tripType to RT and flag to 32 | 64 = 96. Bit 2 marks the outbound leg
 * of a query, and its absence marks the return leg. seatGrade 0 asks for economy and all cabins,
 * while 9 asks for business and first together. operateSource records where the search came from
 * and defaults to 0, meaning other.
 */
public class FlightListSearchV3Request extends CtripBusinessBean implements Cloneable{


    /**
     *   单程往返多程标识 整型 1=OW;2=RT;4=MT
     */
    @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.ENUM, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", type = SerializeType.Enum, length = 0,
            require = true, serverType = "TripType", index = 0)
     public TripTypeEnum tripType = TripTypeEnum.NULL;


    /**
     *   标识集合 type == long
     */
    @ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.INT64, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=X航往返特惠;2=查询航程标记（2是去程，否则返程）;4=往返多返;8=单程推往返查询标记（查返程时用）（6.7增加，不与其他项求与）;16=满仓跳转到列表查询时传入（单程，中转联程（B2T）等政策查询）;32=携带儿童（6.15增加）（支持6.18儿童婴儿一起查询）;64=携带婴儿（6.15增加）（支持6.18儿童婴儿一起查询）;128=组合版本（6.17往返组合总价版本）;256=查询无结果的候补申请查询;512=补偿查询中转航线（6.22）", type = SerializeType.Int20, length = 0, require = true, serverType = "", index = 1)
     public long flag = 0;


    /**
     *   航程信息集合
     */
    @ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = true, serverType = "FlightInlandListSearchItemV3", index = 2)
    public ArrayList<FlightInlandListSearchItemV3Model> flightSearchItemList = new ArrayList<>();


    /**
     *   航班舱等过滤
     */
    @ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱", type = SerializeType.Int4, length = 0, require = false, serverType = "", index = 3)
     public int seatGrade = 0;


    /**
     *   登录身份证件信息集合
     */
    @ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = true, serverType = "FlightInlandIDlist", index = 4)
    public ArrayList<FlightInlandIDlistModel> iDList = new ArrayList<>();


    /**
     *   AB测控制信息集合
     */
    @ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightInlandABTInformation", index = 5)
    public ArrayList<FlightInlandABTInformationModel> aBTInfoList = new ArrayList<>();


    /**
     *   客户端定位信息
     */
    @ProtoBufferField(tag=7, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, require = false, serverType = "FlightInlandPositionInformation", index = 6)
     public FlightInlandPositionInformationModel positionInfoModel = new FlightInlandPositionInformationModel();


    /**
     *   查询来源
     */
    @ProtoBufferField(tag=8, type=ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "0=其他;1=首页查询（单程，往返）;2=筛选查询（国内是客户端在本地筛选，该值预留）;3=排序查询（国内是客户端在本地筛选，该值预留）;4=列表的结果页二次查询（例如：前一天后一天）;5=外部跳转查询（其他渠道跳转到国内列表的查询）;6=临近推荐的查询（例如：有机场的临近机场查询等）;7=APP内部调整到列表的查询（例如：满仓，超时等情况）", type = SerializeType.Int4, length = 0, require = false, serverType = "", index = 7)
     public int operateSource = 0;


    /**
     * Only the service code is set here; every other field keeps its declared default, such as
     * tripType NULL, flag 0 and empty lists.
     */
    public FlightListSearchV3Request()
    {
        // The same value is set in FlightListSearchV3Response's constructor.
        this.realServiceCode = "10400103";
    }

    @Override
    public FlightListSearchV3Request clone() {
        FlightListSearchV3Request request = null;
        try {
            // Fields not reassigned below, such as tripType, flag, seatGrade and operateSource,
            // keep whatever super.clone() gave them. A new list or model field needs its own line
            // here, or the copy keeps what super.clone() produced for it.
            request = (FlightListSearchV3Request) super.clone();

            // Each list is replaced by the result of BusinessListUtil.cloneList, one call per
            // field; the three calls do not depend on one another.
            request.flightSearchItemList = BusinessListUtil.cloneList(flightSearchItemList);

            request.iDList = BusinessListUtil.cloneList(iDList);

            request.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);

            // positionInfoModel may be null because it is serialized as a NullableClass; in that
            // case no clone is attempted and the copy keeps what super.clone() gave it, instead of
            // failing on a call through null.
            if (this.positionInfoModel != null) {
                request.positionInfoModel = this.positionInfoModel.clone();
            }
        }catch (Exception e){
            // Failures are only logged. If super.clone() throws, null is returned; if a later step
            // throws, the partly rebuilt copy is returned. Callers therefore have to check for
            // null.
            e.printStackTrace();
        }

        return request;
    }
}
