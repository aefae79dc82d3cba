/*
 * Collects date recommendation data from a list of plan details, dispatching each one by
 * detailType. Type 1 becomes a go/return date entry with display text, weekday and range flags.
 * Types 2 to 7 store their contentA as a note keyed by an enum value. Entries accumulate across
 * calls, and isRoundTrip and anchorIndex are set as side effects.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.android.flight.model.intl.FlightIntlOtherDateRecommendEnum;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询条件直飞推荐
 * 也有其它提醒的信息，比如机票价格日历推荐的一些文案、查询月份直飞的一些文案
 */
public class IntFlightDirectFliRecommendModel extends ViewModel {

	public int recommendAreaType;//推荐类型
	public ArrayList<IntFlightReturnAndGoInfoModel> roundTripInfo;
	public ArrayList<IntFlightReturnAndGoInfoModel> roundTripInfoIncludeNoDirect;
	public HashMap<FlightIntlOtherDateRecommendEnum, String> noteContents;
	public int anchorIndex;//锚点的下标
	public boolean isRoundTrip;//是否为往返（如果没有返回的数据，默认为非往返)
	public String selectGoDate;
	public String selectBackDate;

	public IntFlightDirectFliRecommendModel() {
		recommendAreaType = 0;
		roundTripInfo = new ArrayList<>();
		roundTripInfoIncludeNoDirect = new ArrayList<>();
		noteContents = new HashMap<>();
		anchorIndex = 0;
		isRoundTrip = false;
		selectGoDate = "";
		selectBackDate = "";
	}

	/**
	 * Runs the default constructor first so the lists and map exist before any details are added.
	 */
	public IntFlightDirectFliRecommendModel(int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> viewModel) {
		this();
		this.recommendAreaType = recommendAreaType;
		setViewModelFromServiceModel(viewModel);
	}

	public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> viewModel) {
		if (viewModel != null && viewModel.size() > 0) {
			for (FlightRecommendPlanDetailInformationModel Model : viewModel) {
				setDataForModel(Model);
			}
		}

	}

	public void setDataForModel(FlightRecommendPlanDetailInformationModel Model) {
		if(Model == null){
			return;
		}
		switch (Model.detailType) {
		case 1: {
			IntFlightReturnAndGoInfoModel model = new IntFlightReturnAndGoInfoModel();
			model.goDate = Model.contentA;
			model.goDateForDisplay = DateUtil.CalendarStrBySimpleDateFormat(Model.contentA, 17);
			model.goDateForWeek = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(Model.contentA));

			// A non-empty contentB marks the whole model as round trip; nothing here ever sets it
			// back to false.
			if (!StringUtil.emptyOrNull(Model.contentB)) {
				isRoundTrip = true;
				model.returnDate = Model.contentB;
				model.returnDateForDisplay = DateUtil.CalendarStrBySimpleDateFormat(Model.contentB, 17);
				model.returnDateForWeek = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(Model.contentB));
			}
			// anchorIndex takes the size before the add, which is the index this entry gets in
			// roundTripInfo. With two entries already present and flag 0x3, it becomes 2, goFlag
			// true and returnFlag false.
			if((Model.flag & 0X1) == 0X1) {
				anchorIndex = roundTripInfo.size();
			}
			model.goFlag = ((Model.flag & 0X2) == 0X2);
			model.returnFlag = ((Model.flag & 0X4) == 0X4);
			// Bit 0x10 keeps the entry out of roundTripInfo, while roundTripInfoIncludeNoDirect
			// receives every entry.
			if ((Model.flag & 0X10) != 0X10) {
				roundTripInfo.add(model);
			}
			roundTripInfoIncludeNoDirect.add(model);
		}
			break;
		// Notes are stored by key, so a later detail of the same type replaces the earlier text.
		case 2:{
			noteContents.put(FlightIntlOtherDateRecommendEnum.RECOMMEND, Model.contentA);	
		}
			break;
		case 3:{
			noteContents.put(FlightIntlOtherDateRecommendEnum.SINGLE, Model.contentA);
		}
			break;
		case 4:{
			noteContents.put(FlightIntlOtherDateRecommendEnum.GO, Model.contentA);
		}
			break;
		case 5:{
			noteContents.put(FlightIntlOtherDateRecommendEnum.RETURN, Model.contentA);
		}
			break;
		case 6:{
			noteContents.put(FlightIntlOtherDateRecommendEnum.CHECK, Model.contentA);
		}
			break;
		case 7:{
			noteContents.put(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY, Model.contentA);
		}
			break;
		default:
			break;
		}

	}

}
