/*
 * Turns flight data into display text and fills in frequent-flyer card choices for passenger
 * screens. Most methods are stateless mappers: cabin codes and enums become cabin names, minute
 * counts become duration strings, date strings are cut into month and day parts, and lists of note
 * models are joined with newlines or marked with @-tokens. getFlightSegmentType looks both ends of
 * a route up through FlightDBUtils to classify it. The two passenger-card methods read the shared
 * passenger list from PassengerCacheManager and cached card entries from FlightDBUtils;
 * getPersonWidgetShowList rewrites each passenger's selected-card slots in place and then saves
 * the whole list back.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flight.model.FlightInlandOrderDetailStringModel;
import ctrip.android.flight.business.flight.model.FlightInlandOrderNoteExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightNoteExtendInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlDetailStringModel;
import ctrip.android.flight.business.global.model.FlightStringModel;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DbAssignTypeEnum;
import ctrip.android.flight.viewmodel.FlightGetCityModelConditionEnum;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 直接转换为显示的工具类
 */
public class FlightCommUtil {

	/**
	 * Maps the single-letter codes Y, C, F and S to cabin names. Any other value, null included,
	 * is returned unchanged, so callers may get the raw code back.
	 */
	public static String getClassGradeFromFlightClass(String flightClass) {
		// 飞行舱位等级
		
	    if ("Y".equals(flightClass)) {
	    	flightClass = "经济舱";
	    } else if ("C".equals(flightClass)) {
	    	flightClass = "公务舱";
	    } else if ("F".equals(flightClass)) {
	    	flightClass = "头等舱";
	    } else if ("S".equals(flightClass)) {
	    	flightClass = "超级经济舱";
	    }
		
		return flightClass;
	}
	
	/**
	 * Returns a prefix for grade types 1, 2 and 3 and an empty string for every other value, so
	 * the result can be prepended to a cabin name without a null check.
	 */
	public static String getClassGradePrefixForDisplayText(int gradeType) {
		String sText = "";
		switch (gradeType) {
		case 1:
			sText = "高端";
			break;
		case 2:
			sText = "超值";
			break;
		case 3:
			sText = "豪华";
			break;
		default:
			break;
		}
		return sText;
	}
	
	/**
	 * 从传入的map中取出dKey的值，取不到的话返回空
	 */
	public static String getObjectForKeyFromMap(HashMap<String, String> dataMap,String dKey){
		// Never returns null: a null map, an empty or null key, and a missing key all yield "".
		String dValue = null;
		if (dataMap != null && !StringUtil.emptyOrNull(dKey)) {
			dValue = dataMap.get(dKey);
		}
		return dValue == null ? "" : dValue;
	}
	
	/**
	 * 根据出发和到达城市得到航班的类型(国内，国际)
	 * 只有全部是国内的才能返回DOMESTIC，反之，只要有一个是国际，就认为是国际
	 */
	public static DbAssignTypeEnum getFlightSegmentType(
			FlightGetCityModelConditionEnum conditionEnum, String fromCityAirportName,String toCityAirportName) {
		// Stays DB_ASSIGN_UNKNOW unless both cities resolve. A route counts as domestic only when
		// both ends are domestic; one foreign end makes it international. conditionEnum is
		// dereferenced, so it must be non-null.
		DbAssignTypeEnum flightTripType = DbAssignTypeEnum.DB_ASSIGN_UNKNOW;
		FlightCityModel fromCityModel = FlightDBUtils.getWorldFlightCityModelByStr(conditionEnum.getValue(), fromCityAirportName);
		FlightCityModel toCityModel = FlightDBUtils.getWorldFlightCityModelByStr(conditionEnum.getValue(), toCityAirportName);
		if ((fromCityModel != null) && (toCityModel != null)) {
			if ((fromCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic) && (toCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic)) {
				flightTripType = DbAssignTypeEnum.DB_ASSIGN_DOMESTIC;
			} else {
				flightTripType = DbAssignTypeEnum.DB_ASSIGN_INTL;
			}
		}
		return flightTripType;
	}
	
	public static int getBetweenDateTime(String fromDateStr, String toDateStr) {
		// The compare result is divided by 60,000 and truncated toward zero, then its sign is
		// flipped before it is returned. A difference of 90,500 becomes 1 before negation, so
		// partial minutes are dropped.
		long differenceTime = DateUtil.compareDateStringByLevel(fromDateStr, toDateStr, 4);
		int tempTime = (int) (differenceTime / (1000 * 60));
		return -tempTime;
	}
	
	/**
	 * Splits a minute count into days, hours and minutes and leaves out zero parts. For 1505: day
	 * = 1505/1440 = 1, hour = (1505 % 1440)/60 = 65/60 = 1, minute = 1505 % 60 = 5, giving
	 * "1天1时5分". 1440 gives "1天", and zero or negative input gives "".
	 */
	public static String convertMinutesToTimeStr(int minutes){
		String durationStr = "";
		if(minutes > 0){
			int day = minutes / (60 * 24);
			int hour = (minutes % (60 * 24)) / 60;
			int minute = minutes % 60;
			
			if(day > 0){
				durationStr += day + "天";
			}
			if(hour > 0){
				durationStr += hour + "时";
			}
			if(minute >0){
				durationStr += minute + "分";
			}
		}
		return durationStr;
	}
	/**
	 * Same as convertMinutesToTimeStr but without a day unit, so hours can pass 24: 1505 gives
	 * "25h5m", 125 gives "2h5m", 60 gives "1h", and values of 0 or less give "".
	 */
	public static String convertMinutesToTimeStr2(int minutes){
		String durationStr = "";
		if(minutes > 0){
			int hour = minutes / 60;
			int minute = minutes % 60;
			if(hour > 0){
				durationStr += hour + "h";
			}
			if(minute > 0){
				durationStr += minute + "m";
			}
		}
		return durationStr;
	}
	
	public static String getMMDDFromDateString(String dateString) {
		String fromDateContent = "";
		// Input shorter than eight characters, or empty, yields "" rather than throwing in
		// substring.
		if (StringUtil.emptyOrNull(dateString) || dateString.length() < 8) {
			return fromDateContent;
		}
		// Takes the characters at index 4–5 and 6–7, so a string that starts with yyyyMMdd becomes
		// "MM-dd". Anything after index 8 is ignored.
		fromDateContent = dateString.substring(4,6) + "-" + dateString.substring(6,8);
		return fromDateContent;
	}
	
	/**
	 * Unlike getClassGradeFromFlightClass, this never passes a code through: any enum value
	 * outside Y, S, C and F falls back to economy. A null enum throws, because a switch on an enum
	 * dereferences it.
	 */
	public static String getClassGradeFromFlightGradeEnum(FlightClassGradeEnum gradeEnum){
		 // 舱位等级（经济舱／超级经济舱／公务舱／头等舱）
		 String className = "";
		 switch (gradeEnum) {
		 case Y:
			 className = "经济舱";
			 break;
		 case S:
			 className = "超级经济舱";
			 break;
		 case C:
			 className = "公务舱";
			 break;
		 case F:
			 className = "头等舱";
			 break;
		 default:
			 className = "经济舱";
			 break;
		 }
		 return className;
	}
	
	
	/**
	 * 将列表中每一项的desc以换行拼接成显示内容
	 * @param detailList FlightIntlDetailStringModel的列表
	 * @return 用于直接显示在页面的内容
	 */
	public static String getDescStringWithList3(ArrayList<FlightIntlDetailStringModel> detailList){
		// Whether a newline is added depends on the text built so far, not on the item's position.
		// With descs ["", "a", "b"] the result is "a\nb", because the empty first entry leaves the
		// text empty. The list must be non-null.
		String allNoteString = "";
		boolean isNotFirst = false;
		
		for (FlightIntlDetailStringModel tempModel : detailList) {
			if (allNoteString.length() > 0) {
				isNotFirst = true;
			}else {
				isNotFirst = false;
			}
			if (isNotFirst) {
				allNoteString = allNoteString + "\n" + tempModel.desc;
			}else {
				allNoteString = tempModel.desc;
			}
		}
		return allNoteString;

	}
	
	
	/**
	 * 将StringModel中数据desc转化为拼接的字符串
	 */
	public static String getDescStringWithList(ArrayList<FlightStringModel> mList){
		// Same join as getDescStringWithList3 over FlightStringModel.desc: entries are
		// newline-separated, and leading empty descs add no separator.
		String allNoteString = "";
		boolean isNotFirst = false;
		
		for (FlightStringModel tempModel : mList) {
			if (allNoteString.length() > 0) {
				isNotFirst = true;
			}else {
				isNotFirst = false;
			}
			if (isNotFirst) {
				allNoteString = allNoteString + "\n" + tempModel.desc;
			}else {
				allNoteString = tempModel.desc;
			}
		}
		return allNoteString;
	}
	
	
	/**
	 * 将列表中每一项的desc以换行拼接成显示内容
	 * @param detailList FlightInlandDetailStringModel的列表
	 */
	public static String getInlandDescStringWithList2(ArrayList<FlightInlandDetailStringModel> detailList){
		// Same newline join as getDescStringWithList3, applied to the inland detail model's desc
		// field.
		String allNoteString = "";
		boolean isNotFirst = false;
		for (FlightInlandDetailStringModel tempModel : detailList) {
			if (allNoteString.length() > 0) {
				isNotFirst = true;
			}else {
				isNotFirst = false;
			}
			if (isNotFirst) {
				allNoteString = allNoteString + "\n" + tempModel.desc;
			}else {
				allNoteString = tempModel.desc;
			}
		}
		return allNoteString;
	}
	
	
	/**
	 * 拼接所有的Desc，成一个字符串，多条时每条前加入特殊标志
	 */
	public static String getInlandDescStringWithList(
			ArrayList<FlightInlandDetailStringModel> mList) {
		// Builds its output in two forms. With several entries, each gets a "● " bullet, an
		// optional "title:" prefix and a trailing newline, and a second newline goes between
		// entries. Two entries (title "A", desc "x") and (no title, desc "y") give "● A:x\n\n●
		// y\n". A single entry gets no bullet or newline, and an empty list gives "".
		String allNoteString = "";
		int count = mList.size();
		if (count > 0) { // 有数据 显示
			if (count > 1) {
				allNoteString = "";
				for (int i = 0; i < count; i++) {
					FlightInlandDetailStringModel model = mList.get(i);
					if (!StringUtil.emptyOrNull(model.noteSecondTitle)) {
						allNoteString = allNoteString + "● " + model.noteSecondTitle + ":" + model.desc + "\n";
					}else{
						// 如果有子标题  显示 否则 不显示子标题
						allNoteString = allNoteString + "● " + model.desc + "\n";
					}
					// The extra newline is skipped after the last entry, so the output ends in
					// exactly one newline rather than a blank line.
					if (i < count - 1) {
						allNoteString += "\n";
					}
				}
			}else { // 数组count = 1 不需要像上面一样添加line分割线
				// A single note is shown as plain text, with only the "title:" prefix when a
				// second title exists.
				FlightInlandDetailStringModel model = mList.get(0);
				if(!StringUtil.emptyOrNull(model.noteSecondTitle)){
					String titleConent = model.noteSecondTitle + ":" + model.desc;
					allNoteString = titleConent;
				}else{
					allNoteString = model.desc;
				}
			}
		}

		return allNoteString;
	}
	
	/**
	 *  检查解析出来的detailList 是否可以转换成相应格式，仅仅检查所有的title字段是否存在。
	 */
	public static boolean canListConvert2FormatString(ArrayList<FlightInlandDetailStringModel> detailList){
		// Clears the flag if any extension item in any entry has an empty or null extendTitle.
		// Entries with null or empty extension lists pass, and an empty detail list returns true.
		// Callers can use this before getInlandFormatStringWithList, which writes every
		// extendTitle into its output.
		boolean canConvert = true;
		for (FlightInlandDetailStringModel detailModel : detailList) {
			if (detailModel.extendInforList != null && detailModel.extendInforList.size() != 0) {
				for (FlightNoteExtendInformationModel extendInforModel : detailModel.extendInforList) {
					if (StringUtil.emptyOrNull(extendInforModel.extendTitle)) {
						canConvert = false;
					}
				}
			}
		}
		return canConvert;
	}
	
	
	/**
	 * 拼接所有的Desc，成一个字符串，拼接时加入特殊标志
	 * @line是标志着每一个FlightInlandDetailStringModel的分割，分割线两侧还包含每一小点下面的标题和文字
	 */
	public static String getInlandFormatStringWithList(
			ArrayList<FlightInlandDetailStringModel> mList) {
		// Writes a token-marked string for a parser on the display side. Each entry is written as
		// noteFlag + "@flag". When it has a second title, that title + "@note" follows, then its
		// extensions as title["@eq"content] joined by "@and", then optionally "@desc" + desc.
		// Entries are separated by "@line". For flag F, title T, extensions (a,1),(b,empty) and
		// desc d, the output is "F@flagT@notea@eq1@andb@descd".
		String allNoteString = "";
		int count = mList.size();
		if (count > 0) { // 有数据 显示
			allNoteString = "";
			for (int i = 0; i < count; i++) {
				FlightInlandDetailStringModel model = mList.get(i);
				allNoteString += model.noteFlag + "@flag";
				// Entries without a second title contribute only their flag token. When a title is
				// present, extendInforList is read with size(), so it must be non-null.
				if (!StringUtil.emptyOrNull(model.noteSecondTitle)) {
					allNoteString += model.noteSecondTitle + "@note";
					for (int j = 0 ; j < model.extendInforList.size(); j++) {
						FlightNoteExtendInformationModel extendModel = model.extendInforList.get(j);
						allNoteString = allNoteString + extendModel.extendTitle;
						if (!StringUtil.emptyOrNull(extendModel.extendContent)) {
							allNoteString += "@eq" +extendModel.extendContent;
						}
						// "@and" goes only between extension items, never after the last one.
						if (j != model.extendInforList.size() - 1) {
							allNoteString = allNoteString + "@and";
						}
					}
					if (!StringUtil.emptyOrNull(model.desc)) {
						allNoteString = allNoteString + "@desc" + model.desc;
					}
				}
				// "@line" separates entries but does not end the string.
				if (i != count - 1) {
					allNoteString = allNoteString + "@line";
				}
			}
		}
		return allNoteString;
	}

	/**
	 * 将订单的说明对象转换为详情说明对象，包括extendInforList
	 */
	public static FlightInlandDetailStringModel createDetailStringModelFromOrder(
			FlightInlandOrderDetailStringModel orderModel) {
		// Copies scalar fields by reference and builds a new extension model for each order
		// extension item. Items are appended to the extendInforList of the freshly created detail
		// model, so that list must exist after construction, and orderModel.extendInforList must
		// be non-null.
		FlightInlandDetailStringModel detailModel = new FlightInlandDetailStringModel();
		detailModel.desc = orderModel.desc;
		detailModel.noteFlag = orderModel.noteFlag;
		detailModel.noteSecondTitle = orderModel.noteSecondTitle;
		detailModel.secondTitleType = orderModel.secondTitleType;
		for (FlightInlandOrderNoteExtendInformationModel orderExtendModel : orderModel.extendInforList) {
			FlightNoteExtendInformationModel extendDetailModel = new FlightNoteExtendInformationModel();
			extendDetailModel.extendTitle = orderExtendModel.extendTitle;
			extendDetailModel.extendContent = orderExtendModel.extendContent;
			detailModel.extendInforList.add(extendDetailModel);
		}
		return detailModel;
	
	}
	
	
	/**
	 * 将BasicStringModel中数据content转化为拼接的字符串
	 */
	public static String getDescStringWithList2(ArrayList<BasicStringModel> mList){
		// Same newline join as the other desc joiners, but reads BasicStringModel.content instead
		// of desc.
		String allNoteString = "";
		boolean isNotFirst = false;
		for (BasicStringModel tempModel : mList) {
			if (allNoteString.length() > 0) {
				isNotFirst = true;
			}else {
				isNotFirst = false;
			}
			if (isNotFirst) {
				allNoteString = allNoteString + "\n" + tempModel.content;
			}else {
				allNoteString = tempModel.content;
			}
		}
		return allNoteString;
	}
	
	/**
	 * 获取星期几的显示文字
	 */
	public static String getWeekDayByDate(String dateStr){
		// Parses the date string into a Calendar and hands it to DateUtil for the weekday text.
		// Parsing and formatting rules are DateUtil's.
		return DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(dateStr));
	}
	
	/**
	 * 根据错误码返回不同的操作类型
	 */
	public static FlightOperationCodeEnum getFlightOperationCode4Payment(int errorCode){
		// Several error codes can share one action: 4 and 104 both open the order detail, and 101
		// and 106 both return to the first trip. Any unlisted code maps to noOperation.
		FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;
		switch (errorCode) {
		case 4:
		case 104:
			operationCode = FlightOperationCodeEnum.goOrderDetail;
			break;
		case 103:
			operationCode = FlightOperationCodeEnum.popToastAndRetry;
			break;
		case 101:
        case 106:
        	operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
			break;
		case 102:
        	operationCode = FlightOperationCodeEnum.returnOrderFillInAndRefresh;
			break;
		case 105:
        	operationCode = FlightOperationCodeEnum.returnPaymentPageAndRefresh;
			break;
		case 108:
        	operationCode = FlightOperationCodeEnum.returnOrderDetailAndRefresh;
			break;
			
		default:
			break;
		}
		return operationCode;
	}
	/**
	 * 发票抬头的处理，抬头为空时由第一个乘机人生成
	 */
	public static String getFlightInvoiceTitle(ArrayList<CustomerUserInvoiceModel> invoiceModels , String InvoiceTitle, ArrayList<CtripPassengerModel> passengerList){
		// A non-empty title passes through unchanged. Only an empty or null title with at least
		// one passenger is replaced by a title built from the first passenger, so an empty
		// passenger list leaves an empty title as it is.
		String afterInvoiceTitle = InvoiceTitle;
		if (StringUtil.emptyOrNull(afterInvoiceTitle) && 
				(passengerList != null && passengerList.size() > 0)) {
			afterInvoiceTitle = DispatchEditDialogButtons.buildInvoiceTitle(passengerList.get(0));
		}
		return afterInvoiceTitle;
	}
	
	/**
	 * 返回乘机人常用卡信息
	 * @param airlineList 航司常用卡列表
	 * @param inforID 乘机人ID
	 * @return 按卡名简拼首字母分组的常用卡
	 */
	public static HashMap<String, ArrayList<AirlinePassengerCardViewModel>> getAirlinePassengerList(ArrayList<AirlinePassengerCardViewModel> airlineList, int inforID){
		// The result maps the upper-case first letter of each card's cardNamePY to the cards in
		// that group, plus an optional "历史" entry with the cached last-used card. That key has two
		// characters, so it cannot collide with the one-letter keys.
		HashMap<String, ArrayList<AirlinePassengerCardViewModel>> displayAirlineCard = new HashMap<String, ArrayList<AirlinePassengerCardViewModel>>();
		
		//添加缓存的、最新一笔的常旅客信息
		AirlinePassengerCardViewModel cachedCardInfo = null;
		// An inforID of 0 skips the cached-card lookup entirely.
		if (inforID != 0) {
			HashMap<String, Object> passengerCacheAirlineCardInfo = FlightDBUtils.getPassengerAirlineCard(inforID);
			if (passengerCacheAirlineCardInfo != null) {
				cachedCardInfo = new AirlinePassengerCardViewModel();
				cachedCardInfo.cardType = (String) passengerCacheAirlineCardInfo.get("cardType");
				cachedCardInfo.cardName = (String) passengerCacheAirlineCardInfo.get("cardName");
				cachedCardInfo.cardNumber =  (String)passengerCacheAirlineCardInfo.get("cardNumber");
				// The cached card is shown under "历史" only when its cardType is non-empty and also
				// appears in airlineList. A stale cache entry for a card the airline no longer
				// offers is therefore hidden.
				if (cachedCardInfo.cardType != null && cachedCardInfo.cardType.length() > 0) {
					boolean isInList = false;
					for(AirlinePassengerCardViewModel mAirPassengerModel : airlineList) {
						if (cachedCardInfo.cardType.equals(mAirPassengerModel.cardType)) {
							isInList = true;
							break;
						}
					}
					if (isInList) {
						ArrayList<AirlinePassengerCardViewModel> allPassengerModels = new ArrayList<AirlinePassengerCardViewModel>();
						allPassengerModels.add(cachedCardInfo);
						displayAirlineCard.put("历史", allPassengerModels);
					}
				}
			}
		}

		CtripPassengerModel aPassengerModel = null;
		ArrayList<CtripPassengerModel> passengerList = PassengerCacheManager.getInstance().getPassengerList();
		// Finds the passenger with this inforID in the shared cache. If none matches,
		// aPassengerModel stays null and the configured card numbers are kept.
		for (CtripPassengerModel tempModel : passengerList) {
			if (tempModel.inforID == inforID) {
				aPassengerModel = tempModel;
				break;
			}
		}
		for (AirlinePassengerCardViewModel airlineModel : airlineList) {
			// Each configured card is copied, not reused, so filling in the passenger's own card
			// number below does not modify airlineList.
			AirlinePassengerCardViewModel newModel = new AirlinePassengerCardViewModel();
			newModel.cardType = airlineModel.cardType;
			newModel.cardNamePY = airlineModel.cardNamePY;
			newModel.cardName = airlineModel.cardName;
			newModel.ticketAirlineName = airlineModel.ticketAirlineName;
			newModel.ticketAirlineCode = airlineModel.ticketAirlineCode;
			newModel.cardNumber = airlineModel.cardNumber;
			// 获取cardCode的简拼的首字母
			String aindex = airlineModel.cardNamePY.substring(0, 1).toUpperCase();
			// 获取存储的cardCode
			if (aPassengerModel != null) {
				ArrayList<AirlinePassengerCardViewModel> tempCardList = (ArrayList<AirlinePassengerCardViewModel>) (ArrayList) aPassengerModel.passengerExtendModel.airlinePassengerCardList;
				// If the passenger has several saved cards of the same type, the loop keeps going,
				// so the last match's number wins.
				for (AirlinePassengerCardViewModel tempCardModel : tempCardList) {
					if (airlineModel.cardType.equals(tempCardModel.cardType)) {
						newModel.cardNumber = tempCardModel.cardNumber;
					}
				}
			}
			// Groups keep airlineList order, because each card is appended to the existing list
			// for its letter or starts a new one.
			ArrayList<AirlinePassengerCardViewModel> mList = displayAirlineCard.get(aindex);
			if (mList != null) {
				mList.add(newModel);
				displayAirlineCard.put(aindex, mList);
			}else {
				mList = new ArrayList<AirlinePassengerCardViewModel>();
				mList.add(newModel);
				displayAirlineCard.put(aindex, mList);
			}
		}
		return displayAirlineCard;
	}
	
	/**
	 * 获取机票填写页上乘机人列表的显示内容  
	 * 默认显示其对应航空公司的第一个常旅客信息，如果没有就显示默认的cardType cardName
	 * @param aviationCardList 航空公司常用卡配置
	 * @param cachedThreeCardList 另一组航空公司常用卡配置，可为空
	 * @param greaterThanTwo 是否大于2个常用卡
	 */
	public static void getPersonWidgetShowList(ArrayList<? extends CtripFFPModel> aviationCardList, ArrayList<? extends CtripFFPModel> cachedThreeCardList , boolean greaterThanTwo){
		// Works on the shared cached passenger list directly, so every change below is visible to
		// other users of PassengerCacheManager even before the final save.
		ArrayList<CtripPassengerModel> passengerModels = PassengerCacheManager.getInstance().getPassengerList();
		for (CtripPassengerModel aPassengerModel : passengerModels) {
			// Index 0 of didSelectedAirlineCardList holds the card chosen from aviationCardList
			// and index 1 the card from cachedThreeCardList. This block checks whether the current
			// selection can stay. An empty or null selection list skips it and is always rebuilt.
			if (aPassengerModel.passengerExtendModel.didSelectedAirlineCardList != null && aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0) {
				CtripFFPModel cardModel = aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0);
				boolean isInList = false;
				// Slot 0 is valid only when it has both an airline code and a card number and its
				// cardType is still offered in aviationCardList.
				if (cardModel.ticketAirlineCode != null && !cardModel.ticketAirlineCode.equals("") && cardModel.cardNumber != null && !cardModel.cardNumber.equals("")) {
					for (CtripFFPModel mAirPassengerModel : aviationCardList) {
						if (mAirPassengerModel.cardType.equals(cardModel.cardType)) {
							isInList = true;
							break;
						}
					}
				}
				// An invalid slot-0 card is replaced with an empty model, so that later checks and
				// the rebuild see a blank entry instead of the stale one.
				if (!isInList) {
					AirlinePassengerCardViewModel emptyCardModel = new AirlinePassengerCardViewModel();
					aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(0);
					aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, emptyCardModel);
				}
				boolean isInThreeList;
				if (aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1) {
					CtripFFPModel threeCardModel = aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1);
					isInThreeList = false;
					// Slot 1 is valid only when its own number and airline code are set, slot 0's
					// original card number is set, and its type is in cachedThreeCardList. A null
					// cachedThreeCardList always makes slot 1 invalid.
					if (threeCardModel.cardNumber != null && !threeCardModel.cardNumber.equals("") && cardModel.cardNumber != null && !cardModel.cardNumber.equals("")  && 
							threeCardModel.ticketAirlineCode != null && !threeCardModel.ticketAirlineCode.equals("") && cachedThreeCardList != null) {
						for (CtripFFPModel mAirPassengerModel : cachedThreeCardList) {
							if (mAirPassengerModel.cardType.equals(threeCardModel.cardType)) {
								isInThreeList = true;
								break;
							}
						}
					}
					if (!isInThreeList) {
						threeCardModel = new AirlinePassengerCardViewModel();
						aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(1);
						aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, threeCardModel);
					}
				}else {
					isInThreeList = false;
				}
				
				// A passenger is left untouched when slot 0 is valid and, only if greaterThanTwo
				// is set, slot 1 is valid too. With greaterThanTwo false, a valid slot 0 alone is
				// enough, whatever slot 1 holds.
				if (isInList && (greaterThanTwo ? isInThreeList : true)) {
					continue;
				}

				
			}
			// Rebuilds the selection from scratch. Both slots start as placeholders carrying only
			// the airline name of the first configured card, and are then filled from saved cards,
			// from default cards, and finally from the database cache, each later step overriding
			// the earlier one.
			ArrayList<AirlinePassengerCardViewModel> airlineArrayList = new ArrayList<AirlinePassengerCardViewModel>();
			ArrayList<AirlinePassengerCardViewModel> threeAirlineArrayList = new ArrayList<AirlinePassengerCardViewModel>();
			AirlinePassengerCardViewModel defaultModel = new AirlinePassengerCardViewModel();
			if (aviationCardList != null && aviationCardList.size() > 0) {
				defaultModel.ticketAirlineName = aviationCardList.get(0).ticketAirlineName;
			}
			AirlinePassengerCardViewModel defaultThreeModel = new AirlinePassengerCardViewModel();
			if (cachedThreeCardList != null && cachedThreeCardList.size() > 0) {
				defaultThreeModel.ticketAirlineName = cachedThreeCardList.get(0).ticketAirlineName;
			}
			aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.clear();
			aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(defaultModel);
			aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(defaultThreeModel);
			// Each saved card of the passenger is matched by cardType against both configurations
			// and copied with the passenger's own number. Only the first match in each collected
			// list is used below. aviationCardList is iterated without a null check, so callers
			// must pass a non-null list.
			for (CtripFFPModel tempCardModel : (ArrayList<CtripFFPModel>) (ArrayList) aPassengerModel.passengerExtendModel.airlinePassengerCardList) {
				for (CtripFFPModel aviationModel : aviationCardList) {
					if (aviationModel.cardType.equals(tempCardModel.cardType)) {
						AirlinePassengerCardViewModel copyModel = new AirlinePassengerCardViewModel();
						copyModel.cardType = aviationModel.cardType;
						copyModel.cardName = aviationModel.cardName;
						copyModel.cardNumber = tempCardModel.cardNumber;
						copyModel.ticketAirlineCode = aviationModel.ticketAirlineCode;
						copyModel.ticketAirlineName = aviationModel.ticketAirlineName;
						copyModel.cardNamePY = aviationModel.cardNamePY;
						airlineArrayList.add(copyModel);
					}
				}
				
				if (cachedThreeCardList != null) {
					for (CtripFFPModel threeCardModel : cachedThreeCardList) {
						if (threeCardModel.cardType.equals(tempCardModel.cardType)) {
							AirlinePassengerCardViewModel copyModel = new AirlinePassengerCardViewModel();
							copyModel.cardType = threeCardModel.cardType;
							copyModel.cardName = threeCardModel.cardName;
							copyModel.cardNumber = tempCardModel.cardNumber;
							copyModel.ticketAirlineCode = threeCardModel.ticketAirlineCode;
							copyModel.ticketAirlineName = threeCardModel.ticketAirlineName;
							copyModel.cardNamePY = threeCardModel.cardNamePY;
							threeAirlineArrayList.add(copyModel);
						}
					}
				}
				
			}
			if (airlineArrayList != null && airlineArrayList.size() > 0) {
				aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(0);
				aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, airlineArrayList.get(0));
			}else {
				if (aviationCardList != null) {
					for (CtripFFPModel aviationModel : aviationCardList) {
						if (aviationModel.cardType.equals(aviationModel.ticketAirlineCode)) { // 默认显示一个
							AirlinePassengerCardViewModel copyModel = new AirlinePassengerCardViewModel();
							copyModel.cardType = aviationModel.cardType;
							copyModel.cardName = aviationModel.cardName;
							copyModel.ticketAirlineCode = aviationModel.ticketAirlineCode;
							copyModel.ticketAirlineName = aviationModel.ticketAirlineName;
							copyModel.cardNamePY = aviationModel.cardNamePY;
							aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(0);
							aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, copyModel);
							break;
						}
					}
				}
			}
			
			if (threeAirlineArrayList != null && threeAirlineArrayList.size() > 0) {
				aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(1);
				aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, threeAirlineArrayList.get(0));
			}else {
				if (cachedThreeCardList != null) {
					for (CtripFFPModel threeCardModel : cachedThreeCardList) {
						if (threeCardModel.cardType.equals(threeCardModel.ticketAirlineCode)) { // 默认显示一个
							AirlinePassengerCardViewModel copyModel = new AirlinePassengerCardViewModel();
							copyModel.cardType = threeCardModel.cardType;
							copyModel.cardName = threeCardModel.cardName;
							copyModel.ticketAirlineCode = threeCardModel.ticketAirlineCode;
							copyModel.ticketAirlineName = threeCardModel.ticketAirlineName;
							copyModel.cardNamePY = threeCardModel.cardNamePY;
							aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(1);
							aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, copyModel);
							break;
						}
					}
				}
			}
			
			//添加缓存的、最新一笔的常旅客信息
			HashMap<String, Object> cacheAirlineCard = FlightDBUtils.getPassengerAirlineCard(aPassengerModel.inforID);
			if (cacheAirlineCard != null) {
				// 获取航空公司编码
				String cacheCardType = (String) cacheAirlineCard.get("cardType");
				// If the cached entry has an empty card type, the else branch skips the cached card
				// for this passenger only. Later passengers are still processed and saved.
				if (cacheCardType != null && !cacheCardType.equals("")) {
					AirlinePassengerCardViewModel cachePassengerModel ;
					for(CtripFFPModel aviationModel : aviationCardList) {
						if (aviationModel.cardType.equals(cacheCardType)) {
							cachePassengerModel = new AirlinePassengerCardViewModel();
							cachePassengerModel.cardType = aviationModel.cardType;
							cachePassengerModel.cardName = aviationModel.cardName;
							cachePassengerModel.cardNumber = (String)cacheAirlineCard.get("cardNumber");
							cachePassengerModel.ticketAirlineCode = aviationModel.ticketAirlineCode;
							cachePassengerModel.ticketAirlineName = aviationModel.ticketAirlineName;
							cachePassengerModel.cardNamePY = aviationModel.cardNamePY;
							aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(0);
							aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(0, cachePassengerModel);
							break;
						}
					}
					if (cachedThreeCardList != null) {
						for (CtripFFPModel threeCacheCardModel : cachedThreeCardList) {
							if (threeCacheCardModel.cardType.equals(cacheCardType)) {
								cachePassengerModel = new AirlinePassengerCardViewModel();
								cachePassengerModel.cardType = threeCacheCardModel.cardType;
								cachePassengerModel.cardName = threeCacheCardModel.cardName;
								cachePassengerModel.cardNumber = (String)cacheAirlineCard.get("cardNumber");
								cachePassengerModel.ticketAirlineCode = threeCacheCardModel.ticketAirlineCode;
								cachePassengerModel.ticketAirlineName = threeCacheCardModel.ticketAirlineName;
								cachePassengerModel.cardNamePY = threeCacheCardModel.cardNamePY;
								aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.remove(1);
								aPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(1, cachePassengerModel);
								break;
							}
						}
					}
				} else {
					// 缓存的卡类型为空时跳过该乘机人的缓存卡
					continue;
				}
			}
		}
		// 保存处理好的乘机人信息
		PassengerCacheManager.getInstance().savePassengerList(passengerModels);
	}
	
	
	
	
	/**
	 * 拼接地址的字符串 如湖北省;十堰市;茅箭区
	 * @param addressModel 地址Model
	 */
	public static String getCombineCityNameWithAddressModel(CustomerAddressItemModel addressModel){
		// Joins province, city and district with ";". A null model yields "", but a null part
		// inside a non-null model is written as the text "null" by string concatenation.
		String cityName = "";
		if (addressModel != null) {
			cityName = addressModel.provinceName + ";" + addressModel.cityName + ";" + addressModel.cantonName;
		}
		return cityName;
	}
	
	
	/**
	 * 获取默认常旅客卡，取每组中第一个cardType与ticketAirlineCode相同的卡
	 */
	public static ArrayList<AirlinePassengerCardViewModel> getDefaultPassengerCard(ArrayList<AirlinePassengerCardViewModel> aviationCardList, ArrayList<AirlinePassengerCardViewModel> cachedThreeCardList){
		// Returns up to two cards, each the first entry in its list whose cardType equals its
		// ticketAirlineCode. A null cachedThreeCardList adds an empty placeholder, but a non-null
		// list with no match adds nothing. So if aviationCardList has no match, the second list's
		// card ends up at index 0, and the result can be empty.
		ArrayList<AirlinePassengerCardViewModel> defaultArray = new ArrayList<AirlinePassengerCardViewModel>();
		if (aviationCardList != null) {
			for (AirlinePassengerCardViewModel aviationModel : aviationCardList) {
				if (aviationModel.cardType.equals(aviationModel.ticketAirlineCode)) { // 默认显示一个
					AirlinePassengerCardViewModel copyModel = new AirlinePassengerCardViewModel();
					copyModel.cardType = aviationModel.cardType;
					copyModel.cardName = aviationModel.cardName;
					copyModel.ticketAirlineCode = aviationModel.ticketAirlineCode;
					copyModel.ticketAirlineName = aviationModel.ticketAirlineName;
					copyModel.cardNamePY = aviationModel.cardNamePY;
					
					defaultArray.add(copyModel);
					break;
				}
			}
		}
		if (cachedThreeCardList != null) {
			for (AirlinePassengerCardViewModel threeCardModel : cachedThreeCardList) {
				if (threeCardModel.cardType.equals(threeCardModel.ticketAirlineCode)) { // 默认显示一个
					AirlinePassengerCardViewModel copyModel = new AirlinePassengerCardViewModel();
					copyModel.cardType = threeCardModel.cardType;
					copyModel.cardName = threeCardModel.cardName;
					copyModel.ticketAirlineCode = threeCardModel.ticketAirlineCode;
					copyModel.ticketAirlineName = threeCardModel.ticketAirlineName;
					copyModel.cardNamePY = threeCardModel.cardNamePY;
					
					defaultArray.add(copyModel);
					break;
				}
			}
		}else {
			AirlinePassengerCardViewModel emptyTwoCardModel = new AirlinePassengerCardViewModel();
			defaultArray.add(emptyTwoCardModel);
		}
		
		
		return defaultArray;
	}
	
	
	/**
	 * 获取MM-DD格式日期中的MM
	 */
	public static String getMMFromDate(String dateStr) {
		// Splits on "-" and keeps the first part: "03-15" gives "03", and a string with no dash
		// comes back whole. "-" alone splits to an empty array and yields "". dateStr must be
		// non-null.
		String [] mStrings = dateStr.split("-");
		if (mStrings.length > 0 ) {
			dateStr = mStrings[0];
		}else {
			dateStr = "";
		}
		return dateStr;
	}
	
	/**
	 * 获取MM-DD格式日期中的DD
	 */
	public static String getDDFromDate(String dateStr) {
		// Keeps the part after the first "-": "03-15" gives "15", while "0315" or "03-" gives "",
		// because split drops trailing empty parts.
		String [] mStrings = dateStr.split("-");
		if (mStrings.length > 1 ) {
			dateStr = mStrings[1];
		}else {
			dateStr = "";
		}
		return dateStr;
	}
}
