/*
 * Carries the result of the inland flight list search as public fields, using the same double
 * annotation scheme as the request: a protobuf tag and label plus a SerializeField index and
 * server type name. The constructor sets the same service code as FlightListSearchV3Request. The
 * clone method returns a copy in which each of the seven list fields is replaced through
 * BusinessListUtil.cloneList. Numbers default to 0, strings to the empty string and lists start
 * empty, so a freshly built response has no null fields.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightAirportOptionsInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListNoteItemV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagStyleV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightTransportCityInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * result is 0 on success and 1 on failure, and resultMessage describes the error. resultStatus
 * explains a missing direct-flight result: 1 when there is no direct route and 2 when all direct
 * cabins are sold out; in both cases the server may send recommendations. flag is a bit set, so a
 * search with a child and an infant comes back with 4 | 8 = 12, and bit 16 marks a hit on a
 * pre-search. flightTotal is the only field marked require = true.
 */
public class FlightListSearchV3Response extends CtripBusinessBean implements Cloneable{


    /**
     *   标识集合
     */
    @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT64, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=是否关注该航线（对应老契约的IsFollowed）;2=X航往返特惠（返程往返特惠的标识）;4=携带儿童（6.15增加）;8=携带婴儿（6.15增加）;16=命中预搜索的查询（7.06）;32=挑战支持挑战活动7.06）（1：支持，0：不支持）（例如：国航金银卡挑战）;64=挑战活动报名成功与否（7.06）（1：报名成功，0：未报名）（例如：国航金银卡挑战）", type = SerializeType.Int20, length = 0, require = false, serverType = "", index = 0)
     public long flag = 0;


    /**
     *   接口处理结果
     */
    @ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "0=成功;1=失败", type = SerializeType.Int4, length = 0, require = false, serverType = "", index = 1)
     public int result = 0;


    /**
     *   机票服务状态
     */
    @ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=无直飞航线（可能推荐临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;2=所有直飞舱位已售完（可能推荐候补，临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）", type = SerializeType.Int4, length = 0, require = false, serverType = "", index = 2)
     public int resultStatus = 0;


    /**
     *   错误信息描述
     */
    @ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, require = false, serverType = "", index = 3)
     public String resultMessage = "";


    /**
     *   每个接口的日志保障
     */
    @ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, require = false, serverType = "", index = 4)
     public String transactionNo = "";


    /**
     *   国内机建数据隐藏舱等
     */
    @ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, require = false, serverType = "", index = 5)
     public String messageToken = "";


    /**
     *   满足条件航班数
     */
    @ProtoBufferField(tag=7, type=ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, require = true, serverType = "", index = 6)
     public int flightTotal = 0;


    /**
     *   国内机票（多程）列表信息集合
     */
    @ProtoBufferField(tag=8, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightInlandListV3Information", index = 7)
    public ArrayList<FlightInlandListV3InformationModel> flightList = new ArrayList<>();


    /**
     *   列表要显示的提示信息集合
     */
    @ProtoBufferField(tag=9, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightInlandListNoteItemV3Information", index = 8)
    public ArrayList<FlightInlandListNoteItemV3InformationModel> flightListNoteList = new ArrayList<>();


    /**
     *   虚拟航班列表样式
     */
    @ProtoBufferField(tag=10, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightInlandListTagStyleV3Information", index = 9)
    public ArrayList<FlightInlandListTagStyleV3InformationModel> tagStyleList = new ArrayList<>();


    /**
     *   紧急通知信息集合
     */
    @ProtoBufferField(tag=11, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", index = 10)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();


    /**
     *   AB测
     */
    @ProtoBufferField(tag=12, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightInlandControlABTInformation", index = 11)
    public ArrayList<FlightInlandControlABTInformationModel> aBTInfoList = new ArrayList<>();


    /**
     *   外送地信息（国内用于国内参考价的查询）
     */
    @ProtoBufferField(tag=13, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightTransportCityInformation", index = 12)
    public ArrayList<FlightTransportCityInformationModel> flightTransportCityList = new ArrayList<>();


    /**
     *   机场城市信息
     */
    @ProtoBufferField(tag=14, type=ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", type = SerializeType.List, length = 0, require = false, serverType = "FlightAirportOptionsInformation", index = 13)
    public ArrayList<FlightAirportOptionsInformationModel> airportList = new ArrayList<>();



    /**
     * Only the service code is assigned; all fields keep their declared defaults.
     */
    public FlightListSearchV3Response()
    {
        // Matches the code set in FlightListSearchV3Request's constructor.
        this.realServiceCode = "10400103";
    }

    /**
     * Unlike the request's clone, there is no model field to null-check here: apart from the three
     * strings, every reference field is a list.
     */
    @Override
    public FlightListSearchV3Response clone() {
        FlightListSearchV3Response response = null;
        try {
            // Scalar fields and the three strings stay as super.clone() produced them; the strings
            // need nothing more because Java strings are immutable.
            response = (FlightListSearchV3Response) super.clone();

            // Each list field is replaced through BusinessListUtil.cloneList, one call per field.
            // A list field added to the class needs its own call, or it keeps what super.clone()
            // produced. The calls run in declaration order, so a failure partway leaves the
            // earlier lists replaced and the later ones as super.clone() left them.
            response.flightList = BusinessListUtil.cloneList(flightList);

            response.flightListNoteList = BusinessListUtil.cloneList(flightListNoteList);

            response.tagStyleList = BusinessListUtil.cloneList(tagStyleList);

            response.notificationList = BusinessListUtil.cloneList(notificationList);

            response.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);

            response.flightTransportCityList = BusinessListUtil.cloneList(flightTransportCityList);

            response.airportList = BusinessListUtil.cloneList(airportList);

        }catch (Exception e){
            // Exceptions are only printed. A failure in super.clone() returns null, while a
            // failure in a later cloneList call returns the partly rebuilt copy, so callers cannot
            // rely on a non-null or fully rebuilt result.
            e.printStackTrace();
        }
        return response;
    }
}
