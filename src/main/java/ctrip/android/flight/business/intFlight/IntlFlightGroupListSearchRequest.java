/*
 * Assembles the request for the grouped flight list search. It carries what triggered the search,
 * the trip type, the cabin grade, the segments, the passengers, the query settings and the sorting
 * or filter settings, plus an optional GUID. Fields are serialized by SerializeField index, and
 * every field except gUID is marked required. The constructor sets service code 11001301. clone
 * returns a copy whose three lists and sorting model are replaced with cloned values.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.intFlight.model.FlightIntlBasicFilterSettingModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlGroupSearchSegmentInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightItemSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @类说明: 航班分组列表查询接口
 */
public class IntlFlightGroupListSearchRequest extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * A plain int rather than an enum. Per the format, 1 is a home-page search, 2 a filter search
     * and 3 a sort search; the default 0 is none of these.
     */
    @SerializeField(index = 1, require = true, serverType = "", type = SerializeType.Int4, format = "1=首页查询;2=筛选查询;3=排序查询")
    public int operateSource = 0;

    /**
     * Starts as NULL. The format maps 1, 2 and 4 to one-way, round-trip and multi-trip.
     */
    @SerializeField(index = 2, require = true, serverType = "FlightTripType", type = SerializeType.Enum, format = "1=OW=单程;2=RT=往返程;4=MT=多程")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * The format maps 0, 1, 2, 3 and 9 to economy, premium economy, business, first, and business
     * plus first. The field starts as NULL.
     */
    @SerializeField(index = 3, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum, format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱")
    public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;

    @SerializeField(index = 4, require = true, serverType = "FlightIntlGroupSearchSegmentInformation", type = SerializeType.List)
    public ArrayList<FlightIntlGroupSearchSegmentInformationModel> segmentList = new ArrayList<FlightIntlGroupSearchSegmentInformationModel>();

    @SerializeField(index = 5, require = true, type = SerializeType.List, serverType = "FlightIntlPassengerInformation")
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<FlightIntlPassengerInformationModel>();

    @SerializeField(index = 6, require = true, type = SerializeType.List, serverType = "FlightItemSetting")
    public ArrayList<FlightItemSettingModel> queryParamList = new ArrayList<FlightItemSettingModel>();

    /**
     * Marked required even though its type is NullableClass; clone skips it when it is null.
     */
    @SerializeField(index = 7, require = true, serverType = "FlightIntlBasicFilterSetting", type = SerializeType.NullableClass)
    public FlightIntlBasicFilterSettingModel sortingInfoModel = new FlightIntlBasicFilterSettingModel();

    @SerializeField(index = 8, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";

    public IntlFlightGroupListSearchRequest()
    {
        super.realServiceCode = "11001301";
    }

    @Override
    public IntlFlightGroupListSearchRequest clone()
    {
        IntlFlightGroupListSearchRequest model = null;
        try
        {
            // super.clone gives a shallow copy. The lists and the sorting model are replaced below
            // with cloned values.
            model = (IntlFlightGroupListSearchRequest) super.clone();

            // The three lists are cloned through BusinessListUtil.cloneList without null checks.
            model.segmentList = BusinessListUtil.cloneList(this.segmentList);

            model.passengerList = BusinessListUtil.cloneList(this.passengerList);

            model.queryParamList = BusinessListUtil.cloneList(this.queryParamList);

            // A null sorting model stays null in the copy.
            if (this.sortingInfoModel != null)
            {
                model.sortingInfoModel = this.sortingInfoModel.clone();
            }
        }
        catch (Exception ex)
        {
            // The exception is logged. The method returns null if super.clone failed, otherwise a
            // copy that may be only partly cloned.
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
