/*
 * Describes the parameters of the V2 international flight-list search. It uses enums for trip type
 * and cabin grade, lists of segments, passengers and query settings, and a nullable
 * filter-and-sort model. The constructor sets service code 11000102, the same value
 * IntlFlightListSearchV2Response sets. clone copies the bean, then replaces the three lists and,
 * when it is present, the filter-and-sort model.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.intFlight.model.FlightIntlBasicFilterSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightItemSettingModel;
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Every field except productID and gUID is marked require = true. The format strings list the
 * accepted codes: operateSource 1 to 3, tripType 1, 2 or 4, and seatGrade 0, 1, 2, 3 or 9.
 * tripType and seatGrade start at their NULL constants, and tripSegmentNo starts at 0 with nothing
 * keeping it in step with segmentList's size.
 */
public class IntlFlightListSearchV2Request extends CtripBusinessBean implements Cloneable {

    /*
    通用版本号，默认为0
    */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /*
    查询请求来源
    */
    @SerializeField(format = "1=首页查询;2=筛选查询;3=排序查询", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateSource = 0;

    /*
    航程类型
    */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 2, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /*
    航程个数
    */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int tripSegmentNo = 0;

    /*
    舱等
    */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 4, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;

    /* 用于接收行程信息数组
    */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightSearchSegmentInformation", type = SerializeType.List)
    public ArrayList<FlightSearchSegmentInformationModel> segmentList = new ArrayList();

    /*
    旅客列表
    */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList();

    /*
    产品ID
    */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";

    /*
    查询参数数组
    */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightItemSetting", type = SerializeType.List)
    public ArrayList<FlightItemSettingModel> queryParamList = new ArrayList();

    /*
    筛选排序信息
    */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "FlightIntlBasicFilterSetting", type = SerializeType.NullableClass)
    public FlightIntlBasicFilterSettingModel sortingInfoModel = new FlightIntlBasicFilterSettingModel();

    /*
    guid
    */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";

    /**
     * Writes 11000102 into the inherited realServiceCode; IntlFlightListSearchV2Response writes
     * the same value.
     */
    public IntlFlightListSearchV2Request() {
        super.realServiceCode = "11000102";
    }

    /**
     * The Strings, ints and enum constants keep the values from the superclass clone because they
     * cannot be mutated. Only segmentList, passengerList, queryParamList and sortingInfoModel are
     * replaced.
     */
    public IntlFlightListSearchV2Request clone() {
        IntlFlightListSearchV2Request cloneObj = null;
        try {
            cloneObj = (IntlFlightListSearchV2Request) super.clone();
            cloneObj.segmentList = BusinessListUtil.cloneList(segmentList);
            cloneObj.passengerList = BusinessListUtil.cloneList(passengerList);
            cloneObj.queryParamList = BusinessListUtil.cloneList(queryParamList);
            // sortingInfoModel is typed NullableClass. This check keeps a null model null in the
            // copy, instead of raising NullPointerException, which the catch below would swallow.
            if (sortingInfoModel != null) {
                cloneObj.sortingInfoModel = sortingInfoModel.clone();
            }
        } catch (Exception exception) {
            // Logged only: the result is null if super.clone() failed, or a partly built copy if a
            // later step threw.
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
