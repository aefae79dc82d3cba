/*
 * Builds the other-date recommendation strip for the international list from a server plan's
 * detail items. Each detail is dispatched by detailType: type 1 adds one date or date pair, while
 * types 2 to 7 store a note text under the matching FlightIntlOtherDateRecommendEnum key. Date
 * entries go into two lists, one of all dates and one of direct-flight dates only, and anchorIndex
 * marks the current page's date in the direct list. Building is additive, so further details
 * append to what is already held.
 */
package ctrip.android.flight.model.intl;

import ctrip.android.flight.sender.global.model.IntFlightReturnAndGoInfoModel;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 其他日期推荐展示，可由服务数据构造。
 */

public class IntFlightDirectFliRecommendModel extends ViewModel {
    // 推荐类型，对应 FlightIntlListRmdConfigModel
    // 的FIRST_RECOMMEND_AREA或者SECOND_RECOMMEND_AREA
    public int recommendAreaType = 0;
    //行程串
    public ArrayList<IntFlightReturnAndGoInfoModel> roundTripInfo = new ArrayList<>();
    //包含非直飞
    public ArrayList<IntFlightReturnAndGoInfoModel> roundTripInfoIncludeNoDirect = new ArrayList<>();

    // 提示文案.
    public HashMap<FlightIntlOtherDateRecommendEnum, String> noteContents = new HashMap<>();
    // 当前日期位置在导入的日期索引
    public int anchorIndex = 0;

    /**
     * Set to true once any date entry has a return date; this class never resets it.
     */
    public boolean isRoundTrip = false;

    //当前选中的表格时间
    public String selectGoDate = "";

    /**
     * Return-side counterpart of selectGoDate; the building code here sets neither.
     */
    public String selectBackDate = "";

    /**
     * Empty model; every field keeps its default until details are added.
     */
    public IntFlightDirectFliRecommendModel() {
    }

    /**
     * Stores the area type, then fills from the details; the filling step does not read the area
     * type.
     */
    public IntFlightDirectFliRecommendModel(int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> details) {
        this.recommendAreaType = recommendAreaType;

        setViewModelFromServiceModel(details);
    }

    /**
     * 由服务的response detail 构造其他日期推荐model
     *
     * @param details 详情数据
     */
    public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> details) {
        // Null or empty details leave the model unchanged.
        if (details != null && details.size() > 0) {
            for (FlightRecommendPlanDetailInformationModel detailModel : details) {
                setDataForModel(detailModel);
            }
        }
    }

    /**
     * 配置model数据
     *
     * @param detailModel 服务detail
     */
    public void setDataForModel(FlightRecommendPlanDetailInformationModel detailModel) {
        // Null entries in the list are skipped.
        if (detailModel == null) {
            return;
        }

        switch (detailModel.detailType) {
            case 1: {
                //推荐日期
                IntFlightReturnAndGoInfoModel intFlightReturnAndGoInfoModel = new IntFlightReturnAndGoInfoModel();
                //组装去程时间
                intFlightReturnAndGoInfoModel.goDate = detailModel.contentA;
                // 17 is passed straight to DateUtil as its format argument; the raw contentA is
                // kept beside it in goDate.
                intFlightReturnAndGoInfoModel.goDateForDisplay = DateUtil.CalendarStrBySimpleDateFormat(detailModel.contentA, 17);
                // contentA is parsed into a Calendar and turned into a weekday label.
                String weekDay = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailModel.contentA));
                intFlightReturnAndGoInfoModel.goDateForWeek = weekDay;
                //组装回程时间
                if (!StringUtil.emptyOrNull(detailModel.contentB)) {
                    // A non-empty contentB marks the whole model as round trip, even when other
                    // entries are one-way.
                    isRoundTrip = true;
                    intFlightReturnAndGoInfoModel.returnDate = detailModel.contentB;
                    // Same format argument as the departure date, so both dates display alike.
                    intFlightReturnAndGoInfoModel.returnDateForDisplay = DateUtil.CalendarStrBySimpleDateFormat(detailModel.contentB, 17);
                    String weekDayAtReturn = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(detailModel.contentB));
                    intFlightReturnAndGoInfoModel.returnDateForWeek = weekDayAtReturn;
                }

                // 1 当前页面日期  2 去程直飞 4 回程直飞  16 非直飞
                if ((detailModel.flag & 1) == 1) {
                    // Taken before any add, so this is the index the entry will get in
                    // roundTripInfo, not in the all-dates list. For flags 16, 2, then 3 in turn,
                    // the third entry gets anchorIndex 1, while its index in
                    // roundTripInfoIncludeNoDirect is 2.
                    anchorIndex = roundTripInfo.size();
                }
                // Bits are tested separately: flag 6 sets both go and return flags, while flag 1
                // or 16 alone sets neither.
                intFlightReturnAndGoInfoModel.goFlag = (detailModel.flag & 2) == 2;
                intFlightReturnAndGoInfoModel.returnFlag = (detailModel.flag & 4) == 4;

                // Entries with bit 16 stay out of roundTripInfo, but every date entry goes into
                // roundTripInfoIncludeNoDirect. Both lists hold the same object, so a change
                // through one shows in the other.
                if ((detailModel.flag & 16) != 16) {
                    //直飞
                    roundTripInfo.add(intFlightReturnAndGoInfoModel);
                }
                //非直飞
                roundTripInfoIncludeNoDirect.add(intFlightReturnAndGoInfoModel);
                break;
            }
            // Types 2 to 7 store contentA under the enum whose code equals the type; a repeated
            // type overwrites the earlier note.
            case 2: {
                noteContents.put(FlightIntlOtherDateRecommendEnum.RECOMMEND, detailModel.contentA);
                break;
            }
            case 3: {
                noteContents.put(FlightIntlOtherDateRecommendEnum.SINGLE, detailModel.contentA);
                break;
            }
            case 4: {
                noteContents.put(FlightIntlOtherDateRecommendEnum.GO, detailModel.contentA);
                break;
            }
            case 5: {
                noteContents.put(FlightIntlOtherDateRecommendEnum.RETURN, detailModel.contentA);
                break;
            }
            case 6: {
                noteContents.put(FlightIntlOtherDateRecommendEnum.CHECK, detailModel.contentA);
                break;
            }
            case 7: {
                noteContents.put(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY, detailModel.contentA);
                break;
            }
            // Unknown detail types are ignored.
            default: {
                break;
            }
        }
    }
}
