/*
 * Holds the parameters of an international flight list search as public fields. Each field carries
 * two annotations: a SerializeField index for one wire format and a ProtoBufferField tag for the
 * other. In this class every tag equals the index plus one, from index 0 with tag 1 up to index 13
 * with tag 14. The constructor sets the same service code that the response class uses. clone
 * starts from super.clone, then reassigns every list field through cloneList and the nested filter
 * model through its own clone.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlBasicFilterSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightItemSettingModel;
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际列表页查询
 */
public class IntlFlightListSearchV2Request extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;
    /**
     * Tells the server what started the search, per its format. The codes are 0 other, 1 home page
     * search, 2 filter, 3 sort, and 4 a repeat search from the result page, such as a
     * neighbouring-day calendar tap, the tax toggle, an error retry or paging. The rest are 5
     * entry from an external module, 6 a nearby-recommendation search, and 7 an in-app jump to the
     * list, such as a full or timed-out case. Codes 1 to 3 cover a one-way search, the outbound
     * leg of a round trip or the first leg of a multi-city trip.
     */
    @SerializeField(format = "0=其他（7.05版本开始调整为其他，之前版本0代表的是临近推荐的查询）（7.05修改） 1=首页查询（单程/往返程去程/多程第一程） 2=筛选查询（单程/往返程去程/多程第一程） 3=排序查询（单程/往返程去程/多程第一程） 4=列表的结果页二次查询（例如：前一天后一天的日历点击查询，含不含税，列表页加载异常重查，列表页分页请求查询）（7.05增加） 5=外部跳转查询（比如通过H5的低价等外部模块直接进入列表的查询）（7.05增加） 6=临近推荐的查询（7.05版本开始使用）（7.05增加） 7=APP内部跳转到列表查询（例如：满仓，超时的情况）（7.05）（7.05增加）", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int operateSource = 0;
    /**
     * Wire codes are 1 one-way, 2 round trip and 4 multi-city; the field holds the NULL constant
     * until a caller sets it.
     */
    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 2, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int tripSegmentNo = 0;
    /**
     * Wire codes are 0 economy (Y), 1 premium economy (S), 2 business (C), 3 first (F), 4 economy
     * plus premium economy (YS) and 9 business plus first (CF). There is no 5 to 8.
     */
    @SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用） 2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） 4=YS=经济和超级经济舱（7.0增加） 9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）", index = 4, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;
    /**
     * Starts as an empty list rather than null, like every list field here, so clone hands
     * cloneList a list unless a caller sets the field to null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightSearchSegmentInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightSearchSegmentInformationModel> segmentList = new ArrayList<FlightSearchSegmentInformationModel>();
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<FlightIntlPassengerInformationModel>();
    /**
     * Optional on the wire (require = false) and defaults to an empty string, not null.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String productID = "";
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightItemSetting", type = SerializeType.List)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightItemSettingModel> queryParamList = new ArrayList<FlightItemSettingModel>();
    /**
     * This is the only field in the class whose serializer type is NullableClass, and clone
     * null-checks it before copying. It starts as a fresh empty model.
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "FlightIntlBasicFilterSetting", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlBasicFilterSettingModel sortingInfoModel = new FlightIntlBasicFilterSettingModel();
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String transactionNo = "";
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gUID = "";
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String paramJsonStr = "";
    /**
     * Optional, unlike the other three list fields, which are marked required.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightIntlABTInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlABTInformationModel> aBTInfoList = new ArrayList<FlightIntlABTInformationModel>();

    /**
     * Sets the base bean's realServiceCode; the response class sets the identical value.
     */
    public IntlFlightListSearchV2Request() {
        super.realServiceCode = "11000102";
    }

    @Override
    public IntlFlightListSearchV2Request clone() {
        // Stays null if super.clone throws, so the method then returns null after printing the
        // stack trace.
        IntlFlightListSearchV2Request object = null;
        try {
            // Fields not reassigned below (the ints, the enums and the Strings) keep whatever
            // super.clone gives them. Sharing those is harmless because Strings and enum constants
            // cannot change.
            object = (IntlFlightListSearchV2Request) super.clone();
            // Each list field is replaced with the result of cloneList, so the copy does not keep
            // the reference that super.clone left in it.
            object.segmentList = (ArrayList<FlightSearchSegmentInformationModel>) BusinessListUtil.cloneList(segmentList);
            object.passengerList = (ArrayList<FlightIntlPassengerInformationModel>) BusinessListUtil.cloneList(passengerList);
            object.queryParamList = (ArrayList<FlightItemSettingModel>) BusinessListUtil.cloneList(queryParamList);
            // Without this check a null model would throw here and skip the aBTInfoList step
            // below. When the field is null, the copy keeps the value from super.clone.
            if (sortingInfoModel != null)
                object.sortingInfoModel = sortingInfoModel.clone();
            object.aBTInfoList = (ArrayList<FlightIntlABTInformationModel>) BusinessListUtil.cloneList(aBTInfoList);
        } catch (Exception e) {
            // Any exception, including one from cloneList or the model's clone, is only printed.
            // The method then returns the copy with just the fields reassigned before the failure.
            e.printStackTrace();
        }
        return object;
    }
}
