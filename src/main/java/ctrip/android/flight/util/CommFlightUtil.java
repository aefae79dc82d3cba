/*
 * Persists and restores flight list preferences in the user record store, all under one fixed
 * owner key. It covers the last chosen cabin class filter, the last successful international
 * class, whether international prices include tax, the list mode and the inland sort order. Writes
 * go through FlightUserRecordDbManager.saveRecordWithUid and reads through
 * FlightDBUtils.getUserInfoByKey, so a getter only sees what the matching saver stored under the
 * same group and key. Getters fall back to fixed defaults when no record exists.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class CommFlightUtil {
	
	/**
	 * Domestic and other countries are stored under separate keys, which
	 * getLastFilterClassFromRecord reads back per country; a null model or an empty value writes
	 * nothing.
	 */
	public static void saveLastFilterClassToRecord(FlightFilterSimpleDataModel model, FlightCityModel.CountryEnum country) {
		if(null != model) {
			String item_value = String.valueOf(model.dataValue);
			if(!StringUtil.emptyOrNull(item_value)) {
				if(country == FlightCityModel.CountryEnum.Domestic) {
					FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", 
							"lastFilterClassSimpleIndex", item_value);
				} else {
					FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", 
							"lastIntFilterClassSimpleIndex", item_value);
				}
			}
		}
	}
	
	public static void saveLastSuccessFilterClassToRecord(FlightFilterSimpleDataModel model, FlightCityModel.CountryEnum country) {
		if(null != model) {
			String item_value = String.valueOf(model.dataValue);
			if(!StringUtil.emptyOrNull(item_value)) {
				// Only non-domestic selections are stored, which matches the getter, since it
				// ignores the record for domestic.
				if(country != FlightCityModel.CountryEnum.Domestic) {
					FlightUserRecordDbManager.getInstance().saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", 
							"lastIntlSuccessClassSimpleIndex", item_value);
				}
			}
		}
	}
	
	public static String getLastSuccessFilterClassFromRecord(FlightCityModel.CountryEnum country) {
		String lastSuccessClassSimpleIndex = "";
		// Domestic always returns "0", and other countries return the stored value or "4" when
		// none was saved.
		if(country == FlightCityModel.CountryEnum.Domestic) {
			lastSuccessClassSimpleIndex = String.valueOf(0);
		} else {
			UserSelectRecord record = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightInquireCacheBean", 
					"lastIntlSuccessClassSimpleIndex");
			if(null != record) {
				lastSuccessClassSimpleIndex = record.getItem_value();
			} else {
				lastSuccessClassSimpleIndex = String.valueOf(4);
			}
		}
		
		return lastSuccessClassSimpleIndex;
	}
	
	/**
	 * Returns the position of the first entry whose dataValue equals the given value. With values
	 * "0", "2", "4" and input "4", the loop returns 2. A null list or no match returns 0, which
	 * cannot be told apart from a match at position 0.
	 */
	public static int getFlightClassIndex(String dataValue, ArrayList<FlightFilterSimpleDataModel> orginalList) {
		int retIndex = 0;
		if(null != orginalList) {
			int index = 0;
			for (FlightFilterSimpleDataModel filterSimpleModel : orginalList) {
				if(filterSimpleModel.dataValue.equals(dataValue)) {
					retIndex = index;
					break;
				}
				index ++;
			}
		}
		return retIndex;
	}
	
	public static String getLastFilterClassFromRecord(FlightCityModel.CountryEnum country) {
		String lastClassSimpleIndex = "";
		// When no record was saved under that country's key, this falls back to "0" for domestic
		// and "4" otherwise.
		if(country == FlightCityModel.CountryEnum.Domestic) {
			UserSelectRecord record = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightInquireCacheBean", 
					"lastFilterClassSimpleIndex");
			if(null != record) {
				lastClassSimpleIndex = record.getItem_value();
			} else {
				lastClassSimpleIndex = String.valueOf(0);
			}
		} else {
			UserSelectRecord record = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightInquireCacheBean", 
					"lastIntFilterClassSimpleIndex");
			if(null != record) {
				lastClassSimpleIndex = record.getItem_value();
			} else {
				lastClassSimpleIndex = String.valueOf(4);
			}
		}
		return lastClassSimpleIndex;
	}

	/**
	 * 纪录是否显示含税总价
	 * @param isIncludeTax
	 */
	public static void saveLastGlobalListPriceIncludeTaxMode(boolean isIncludeTax) {
		// Stored as "1" or "0", which isLastGlobalListPriceIncludeTax parses back.
		String item_value = isIncludeTax? "1": "0" + "";
		FlightUserRecordDbManager.getInstance().saveRecordWithUid(
				"Ctrip&NonMember%Record", "intlFlightListCacheBean", 
				"lastIntlFlightListPriceDisplayType", item_value);
	}

	public static boolean isLastGlobalListPriceIncludeTax() {
		UserSelectRecord record = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "intlFlightListCacheBean",
				"lastIntlFlightListPriceDisplayType");
		// With no saved value, the tax-inclusive display is the default.
		if(null == record || StringUtil.emptyOrNull(record.getItem_value())) {
			return true;
		}

		// Integer.valueOf throws NumberFormatException if the stored text is not numeric, and only
		// "1" yields true.
		return Integer.valueOf(record.getItem_value()) == 1;
	}

	public static void saveLastSearchListMode(boolean isFlightListMode) {
		// Stored as the text "true" or "false".
		String item_value = String.valueOf(isFlightListMode);

		FlightUserRecordDbManager.getInstance().saveRecordWithUid(
				"Ctrip&NonMember%Record", "inlandFlightListCacheBean",
				"LAST_SEARCH_LIST_MODE", item_value + "");
	}

	/**
	 *国内机票的BigCabinsort和SmallCabinsort
	 * @param filterTypeEnum
	 */
	public static void saveLastInlandSortTypeToRecord(FlightSortTypeEnum filterTypeEnum , boolean isSmallCabinSort) {
		// Small-cabin and regular sorts are kept under separate keys, so each list restores its
		// own order; the enum's numeric value is stored as text.
		String sortKey = isSmallCabinSort ? "lastInlandFlightSortTypeForOJ" : "lastInlandFlightSortType";
		FlightUserRecordDbManager.getInstance().saveRecordWithUid(
				"Ctrip&NonMember%Record", "inlandFlightListCacheBean", sortKey, filterTypeEnum.getValue() + "");
	}

	public static FlightSortTypeEnum getLastInlandSortType(boolean isSmallCabinSort) {
		UserSelectRecord record = FlightDBUtils.getUserInfoByKey( "Ctrip&NonMember%Record",
				"inlandFlightListCacheBean", isSmallCabinSort ? "lastInlandFlightSortTypeForOJ" : "lastInlandFlightSortType");
		// FLIGHT_TIME_UP is the result when no record exists, when the value is empty, or when it
		// matches none of the four sort types checked below.
		FlightSortTypeEnum sortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_UP;

		if(null != record && !StringUtil.emptyOrNull(record.getItem_value())) {
			int sortTypeValue = StringUtil.toInt(record.getItem_value());

			if(sortTypeValue == FlightSortTypeEnum.FLIGHT_PRICE_DOWN.getValue()) {
				sortTypeEnum = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
			}else if(sortTypeValue == FlightSortTypeEnum.FLIGHT_TIME_UP.getValue()){
				sortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_UP;
			}else if (sortTypeValue == FlightSortTypeEnum.FLIGHT_TIME_DOWN.getValue()){
				sortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
			}else if (sortTypeValue == FlightSortTypeEnum.FLIGHT_PRICE_UP.getValue()){
				sortTypeEnum = FlightSortTypeEnum.FLIGHT_PRICE_UP;
			}
		}

		return sortTypeEnum;
	}
}
