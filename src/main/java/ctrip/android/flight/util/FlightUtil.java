/*
 * Static helpers for the flight module: counting and validating passengers by ticket type, reading
 * localized strings, loading remote images into views, reading feature switches from the flight
 * static-data table, writing request cookies, caching the device location, persisting the list
 * sort type, throttling a passenger-count reminder, and building JSON for search segments. Nearly
 * all methods are stateless. Two pieces of state are shared. The cached latitude/longitude strings
 * are written by the location callback and read by setPositionInfo. The single psgCountRule is
 * loaded and advanced by getIfPsgCountReminderShow, persisted by saveLocalRecordRule, and rolled
 * back by clearPsgCountRule. Segment JSON flows from getSegmentJSONObjectForMulti through
 * segmentToJson or segmentListToJson into cityToJson and cityType.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandPositionInformationModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.comm.CookieManager;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class should only be used in the flight module
 * 
 * ONLY for flight module
 *
 */
public class FlightUtil {

	public static final String TEST = "TEST_FLIGHT";

	public static final String EXCUTE = "excute";

	public static final String FLIGHT_SHARE_MASK_TAG = "FLIGHT_SHARE_MASK_TAG";
	/**
	 * Click tags; getErrorTag returns CLICK_TAG_NOT_SUPPORT_CHILD, CLICK_TAG_SUBMIT_ERROR_1 and
	 * CLICK_TAG_NAME_ERROR when an error text matches, so renaming a value changes what that
	 * method reports.
	 */
	public final static String CLICK_FINISHED_TIMETICKER = "click_tag_ticker_alert";
	public final static String CLICK_TAG_SUBMIT_ERROR_1 = "click_tag_submit_error_1";
	public final static String CLICK_TAG_NAME_ERROR = "click_tag_name_error";
	public final static String CLICK_TAG_GOORDERDETAIL = "click_tag_goorderdetail";
	public final static String CLICK_TAG_RETURNORDERFILLINANDREFRESH = "click_tag_returnorderfillinandrefresh";
	public final static String CLICK_TAG_NOT_SUPPORT_CHILD = "click_tag_for_not_supoort_child";
	public final static String CLICK_TAG_FOR_FAIL = "click_tag_for_fail";
	public final static String CLICK_TAG_2 = "click_tag_2";
	public final static String CLICK_TAG_3 = "click_tag_3";
	public final static String CLICK_TAG_4 = "click_tag_4";
	public final static String CLICK_TAG_CONFLICT_ALERT = "click_tag_conflict_alert";
	public final static String CLICK_TAG_FOR_RETURN_MIDDLE_REFRESH = "click_tag_for_return_middle_refresh";
	public final static String CLICK_TAG_FOR_MILEAGE_USE_FAIL = "click_tag_far_mileage_use_fail";
	public final static String CLICK_TAG_FOR_ITINERARY_REFRESH = "click_tag_for_itinerary_refresh";
	public final static String CLICK_TAG_FOR_PASSENGER_MOBILE_PHONE_VALID = "click_tag_for_passenger_mobile_phone_valid";
	public final static String CLICK_TAG_MODIFY_CLASS_FAIL_2 = "click_tag_for_modify_class_full";
	public final static String CLICK_TAG_FOR_RETURN_SECONDTRIP_REFRESH = "click_tag_for_return_refresh";
	public final static String CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH = "click_tag_for_return_fristtrip_refresh";
	public final static String CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY = "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY";

	public final static String CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_LIST_REFRESH = "click_tag_for_create_order_fail_to_list_refresh";
	public final static String CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH = "click_tag_for_create_order_fail_to_middle_refresh";
	public final static String CLICK_TAG_FOR_CREATE_ORDER_FAIL_SOLDOUT_RETURN_MIDDLE = "click_tag_for_create_order_fail_soldout_return_middle";
	public final static String CLICK_TAG_FOR_CREATE_ORDER_FAIL_SOLDOUT_RETURN_LIST = "click_tag_for_create_order_fail_soldout_return_list";

	public final static String CLICK_TAG_FOR_RETURN_FRISTTRIP = "click_tag_for_return_fristtrip";
	public final static String CLICK_TAG_FOR_EXCUTE_1 = "click_tag_for_excute_1";
	public final static String CLICK_TAG_FOR_EXCUTE_2 = "click_tag_for_excute_2";
	public final static String CLICK_TAG_FOR_EXCUTE_3 = "click_tag_for_excute_3";
	public final static String CLICK_TAG_FOR_EXCUTE_4 = "click_tag_for_excute_4";
	public final static String CLICK_TAG_FOR_EXCUTE_5 = "click_tag_for_excute_5";
	public final static String CLICK_TAG_FOR_EXCUTE_6 = "click_tag_for_excute_6";
	public final static String CLICK_TAG_FOR_EXCUTE_7 = "click_tag_for_excute_7";
	public final static String CLICK_TAG_FOR_EXCUTE_8 = "click_tag_for_excute_8";
	public final static String CLICK_TAG_FOR_EXCUTE_9 = "click_tag_for_excute_9";

	public final static String CLICK_TAG_FOR_ACTION_CODE_1 = "click_tag_for_action_code_1";
	public static String LAST_FLIGHT_PASSENGER_LIST = "last_flight_passenger_list";
	public static String LAST_FLIGHT_PACKAGE = "last_flight_package";
	// 登机人航班错误提示
	public final static String FLIGHT_PERSON_ERROR = "PERSON_ERROR";
	// cardcontainer 单元类型
	public final static int CARTRID_TYPE_SPACEINFO = 1;
	/**
	 * Card unit types continue the numbering 1 to 4 begun by CARTRID_TYPE_SPACEINFO; keep them
	 * distinct.
	 */
	public final static int CARTRID_TYPE_INSURANCE_GIFT = 2;
	public final static int CARTRID_TYPE_TRAVEL_PACKAGE = 3;
	public final static int CARTRID_TYPE_MULTIPLE_PACKAGE = 4;

	public final static String TAG_FOCOUS_PASSENGER_FRAMELAYOUT = "TAG_FOCOUS_PASSENGER_FRAMELAYOUT";

	public final static String FLIGHT_ERROR_TAG_DO_NOT_ALLOW_MORE_SEAT = "FLIGHT_ERROR_TAG_DO_NOT_ALLOW_MORE_SEAT";
	public final static String FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT = "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT";
	public final static String FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK = "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK";
	public final static String FLIGHT_ERROR_TAG_NO_MORE_SEAT = "FLIGHT_ERROR_TAG_NO_MORE_SEAT";

	// 修改舱位和修改经济舱错误
	public final static String FLIGHT_ERROR_TAG_UPGRADE_CLASS = "FLIGHT_ERROR_TAG_UPGRADE_CLASS";
	// 还原儿童票错误
	public final static String FLIGHT_ERROR_TAG_RESTORE_CHILD_TICKET = "FLIGHT_ERROR_TAG_RESTORE_CHILD_TICKET";

	public static final String TAG_POINTS_DEDUCTION_FAIL = "TAG_POINTS_DEDUCTION_FAIL";

	// 国内机票旅客类型弹窗
	public static final String FLIGHT_INLAND_TICKET_TYPE_WARNING = "FLIGHT_INLAND_TICKET_TYPE_WARNING";

	// 乘机人类型
	/** 成人票 **/
	public static final int TICKET_TYPE_ADULT = 0;
	/** 儿童票 **/
	public static final int TICKET_TYPE_CHILD = 1;
	/** 婴儿票 **/
	public static final int TICKET_TYPE_BABY = 2;
	/** 无类型 **/
	public static final int TICKET_TYPE_NONE = 3;
	/** 儿童不占座 **/
	public static final int TICKET_TYPE_CHILD_CHANGE = 4;

	// 常旅客信息对比,score的标识
	/** 完全匹配 **/
	public static final int frequencyFlag = 1;
	/** 证件匹配 **/
	public static final int governmentFlag = 2;

	/** 一天的毫秒数 **/
	public static final int DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

	// 订单提交操作
	public static final int ORDER_SUBMIT_OPERATE_CREATE = 0;
	/**
	 * Order submit operation codes are not in declaration order: MODIFY is 3, SUB is 2, UNSUB is 1
	 * and REPEAT is 4, with CREATE at 0.
	 */
	public static final int ORDER_SUBMIT_OPERATE_MODIFY = 3;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY_SUB = 2;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY_UNSUB = 1;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY_REPEAT = 4;

	public static int foucsBoardCount;

	/**
	 * Last coordinate received by the listener in startLocationUpdateCacheLngLat, stored as text;
	 * both stay empty until a fix arrives, and setPositionInfo copies them when no cached
	 * coordinate is available.
	 */
	public static String FlightCacheLatitude = "";
	public static String FlightCacheLongitude = "";

	/**
	 * Returns the one instance built at class load; every member is static, so the instance
	 * carries no state of its own.
	 */
	public static FlightUtil getInstance() {
		return instance;
	}

	private static FlightUtil instance = new FlightUtil();

	/**
	 * Private so that the eagerly created instance is the only one.
	 */
	private FlightUtil() {
	}

	/**
	 * @FlightComment 判断乘机人列表是否 同时有儿童和婴儿.
	 * @param list
	 *            乘机人列表
	 * @return 存在婴儿和儿童时返回true，否则false.
	 */
	public static boolean hasBabyAndChild(ArrayList<CtripPassengerModel> list) {
		// A null list counts as size 0 and yields false. The loop returns true as soon as the
		// second of the two types appears, e.g. [child, adult, baby] sets hasChild, skips the
		// adult, then returns on the baby. Every entry must have a non-null passengerExtendModel.
		int size = list != null ? list.size() : 0;
		boolean hasChild = false;
		boolean hasBaby = false;
		for (int i = 0; i < size; i++) {
			CtripPassengerModel pm = list.get(i);

			if (pm.passengerExtendModel.flightTicketType == FlightUtil.TICKET_TYPE_BABY) {
				// 没有儿童,确载只有婴儿
				if (!hasChild) {
					hasBaby = true;
				} else { // 两者都有
					return true;
				}
			} else if (pm.passengerExtendModel.flightTicketType == FlightUtil.TICKET_TYPE_CHILD) {
				// 没有婴儿,确载只有儿童
				if (!hasBaby) {
					hasChild = true;
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @FlightComment 校验创建订单的乘机人列表.
	 * @param list
	 *            乘机人列表
	 * @return 校验失败时返回错误提示,成功返回空串.
	 */
	public static String verifyOrderInfo(ArrayList<CtripPassengerModel> list,
			int minNumber, int maxNumber, boolean onlyCheckOver) {

		// Only adult tickets are counted. The checks run in order and the first failure wins:
		// minimum group size, then the child/baby mix, then the maximum. Example: minNumber 3 with
		// 2 adults returns the minimum-size message even when the list also holds a child and a
		// baby. minNumber 0, or no adults at all, skips the minimum check.
		int ticketCount = getTicketNum(list,
				FlightUtil.TICKET_TYPE_ADULT);
		String result = "";

		if (minNumber > 0 && ticketCount > 0 && ticketCount < minNumber) {
			result = "该价格为多人特惠价格，要求购票人数不少于" + minNumber
					+ "人。请继续添加乘机人或重新选择其他价格";
		} else if (!onlyCheckOver && FlightUtil.hasBabyAndChild(list)) {
			result = "儿童票和婴儿票须分别提交";
		} else if (ticketCount > maxNumber) {
			result = "对不起,因票数有限,最多只能添加" + maxNumber + "名登机人";
		}

		return result;
	}

	/**
	 * 获取票的种类.
	 * 
	 * @param list
	 * @param type
	 *            票类型
	 * @return 指定票种类的数量,参考TICKET_TYPE_XXX
	 */
	public static int getTicketNum(ArrayList<CtripPassengerModel> list, int type) {
		// 已添加票的数量
		if (list == null) {
			return 0;
		}
		int size = list.size();
		int num = 0;
		for (int i = 0; i < size; i++) {
			CtripPassengerModel psm = list.get(i);
			// The inner num += 1 evaluates to num + 1, which is then assigned, so a match adds
			// exactly one.
			num = psm.passengerExtendModel.flightTicketType == type ? num += 1
					: num;
		}
		return num;
	}

	public final static String[] getStringArray(int resId) {
		// Resources come from the application instance, so these work without an Activity context.
		return CtripBaseApplication.getInstance().getResources()
				.getStringArray(resId);
	}

	public final static String getString(int resId) {
		return CtripBaseApplication.getInstance().getResources()
				.getString(resId);
	}

	/**
	 * formatArgs are substituted into the resource string by Resources.getString(int, Object...).
	 */
	public final static String getString(int id, Object... formatArgs) {
		return CtripBaseApplication.getInstance().getResources()
				.getString(id, formatArgs);
	}

	/**
	 * 报错原因
	 */
	public static String getErrorTag(String error) {

		// error must be non-null. Matching is by substring in this order, and the first hit wins;
		// text matching none of them yields FLIGHT_PERSON_ERROR. The second and third texts are
		// the messages built by verifyOrderInfo.
		String tag = FLIGHT_PERSON_ERROR;

		if (error.contains("是儿童，不能预订此舱位，请选择其它舱位。")) {
			tag = CLICK_TAG_NOT_SUPPORT_CHILD;
		} else if (error.contains("对不起,因票数有限,最多只能添加")) {
			tag = "click_tag_ticket_not_enough";
		} else if (error.contains("儿童票和婴儿票须分别提交")) {
			tag = CLICK_TAG_SUBMIT_ERROR_1;
		} else if (error.contains("请填写正确的中文姓名")) {
			tag = CLICK_TAG_NAME_ERROR;
		} else if (error.contains("请填写姓名") || error.contains("请填写出生日期")
				|| error.contains("请填写您的有效证件") || error.contains("请填写证件号码")) {
			tag = "click_tag_input_nessasery";
		}

		return tag;
	}

	public static void loadUrlImage(@NonNull ImageView imageView, String url,
			int emptyId, boolean bSetSzie) {
		// Despite @NonNull, a null view is tolerated and ignored.
		if (imageView != null) {
			// A negative emptyId makes the call do nothing, not even load the url.
			if (emptyId >= 0) {
				if (StringUtil.emptyOrNull(url)) {
					// An empty url shows the placeholder directly without going through the image
					// loader.
					imageView.setImageResource(emptyId);
				} else {
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnFail(emptyId).setBitmapConfig(Bitmap.Config.ARGB_8888)
							.cacheInMemory(true).cacheOnDisk(true).build();
					loadUrlImage(imageView, url, options, bSetSzie);
				}
			}
		}
	}

	public static void loadUrlImage(final ImageView imageView, String url,
									DisplayImageOptions options, final boolean bSetSzie) {
		// The listener acts on the captured imageView rather than the callback's view argument.
		CtripImageLoader.getInstance().loadBitmap(url, options,
				new ImageLoadListener() {
					@Override
					public void onLoadingStarted(String imageUri, ImageView view) {
					}

					@Override
					public void onLoadingFailed(String imageUri,
												ImageView view, Throwable failReason) {
						// Failure hides the view entirely, even though the options passed in by
						// the overload above name a fail image.
						imageView.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri,
												  ImageView view, Bitmap loadedImage) {
						if (loadedImage != null) {
							// bSetSzie sets the view's minimum size to the bitmap's pixel width
							// and height; no dip conversion is applied.
							if (bSetSzie) {
								imageView.setMinimumWidth(loadedImage.getWidth());
								imageView.setMinimumHeight(loadedImage.getHeight());
							}
							imageView.setVisibility(View.VISIBLE);
							imageView.setImageBitmap(loadedImage);
						}
					}
				});
	}

	/**
	 * 加载图片，失败或url为空时显示error图
	 * 
	 * @param imageView
	 * @param url
	 * @param error
	 */
	public static void loadUrlImageFillSrc(final ImageView imageView,
			String url, int error) {
		// The error resource is given to the loader for both load failure and an empty url. Unlike
		// loadUrlImage, the listener never changes visibility and does nothing on failure.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnFail(error).showImageForEmptyUri(error)
				.cacheInMemory(true).cacheOnDisk(true)
				.setBitmapConfig(Bitmap.Config.ARGB_8888);

		CtripImageLoader.getInstance().loadBitmap(url, builder.build(), new ImageLoadListener() {
			@Override
			public void onLoadingStarted(String imageUri, ImageView view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
				if (loadedImage != null) {
					imageView.setImageBitmap(loadedImage);
				}
			}
		});
	}

	public static String parseDiscountString(String str) {
		// Appends ".0" only when there is no dot: "8" becomes "8.0", "8.5" stays, and null or
		// empty is returned as given.
		return !StringUtil.emptyOrNull(str) && !str.contains(".") ? str + ".0"
				: str;
	}

	/*
	 * mClientID与gps，ip信息
	 */
	public static String getBookOrderDataInfo() {
		// Joins five device fields with "|" in a fixed order, e.g. "id|ip|lon|lat|os"; optString
		// yields "" for a missing key, so the separators are still present.
		JSONObject jsonObject = DeviceInfoUtil.getDeviceInfo();
		String cliendId = jsonObject.optString("clientID");
		String ip = jsonObject.optString("IP");
		String longitude = jsonObject.optString("longitude");
		String latitude = jsonObject.optString("latitude");
		String os = jsonObject.optString("OS");
		StringBuffer bookingDataInfo = new StringBuffer();
		bookingDataInfo.append(cliendId).append("|").append(ip).append("|")
				.append(longitude).append("|").append(latitude).append("|")
				.append(os);

		return bookingDataInfo.toString();

	}

	public static int isValidCnForInland(String str) {
		if (!StringUtil.emptyOrNull(str)) {
			// Matches zero or more characters in the range 一 to 龥 followed by zero or more ASCII
			// letters: "张san" gives 1, "san张" gives 0. Empty or null input returns 0 before
			// matching. The result is an int flag rather than a boolean.
			Pattern p = Pattern.compile("^[一-龥]{0,}["
					+ "a-zA-Z]{0,}$");
			Matcher m = p.matcher(str);
			if (m.matches()) {
				return 1;
			}
		}
		return 0;
	}

	public static boolean isCnNameAllPinyin(String str) {
		if (!StringUtil.emptyOrNull(str)) {
			// Requires one or more ASCII letters and nothing else, so spaces or Chinese characters
			// give false.
			Pattern p = Pattern.compile("^[a-zA-Z]{1,}$");
			Matcher m = p.matcher(str);
			if (m.matches()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isContainNum(String str) {
		if (!StringUtil.emptyOrNull(str)) {
			// find() succeeds on a digit anywhere, e.g. "a1b" is true.
			Pattern p = Pattern.compile("[0-9]+");
			Matcher m = p.matcher(str);
			if (m.find())
				return true;
		}
		return false;
	}

	public static boolean isComfortLevel(String text) {
		if (!StringUtil.emptyOrNull(text)) {
			// Non-numeric text makes parseFloat throw NumberFormatException, which is not caught
			// here. Accepted range is (0, 10]: "10" is true, "0" and "10.5" are false.
			float level = Float.parseFloat(text);
			if (level > 0 && level <= 10)
				return true;
		}
		return false;
	}

	/**
	 * 计算年龄
	 * 
	 * @param birthDay
	 * @return 年龄，生日晚于当前时间时返回-1
	 */
	public static int calAge(String birthDay) {
		Calendar birthCalendar = DateUtil.getCalendarByDateStr(birthDay);

		Calendar cal = Calendar.getInstance();

		// A birth date later than now returns -1 before any arithmetic.
		if (cal.before(birthCalendar)) {
			return -1;
		}

		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH) + 1;
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

		int yearBirth = birthCalendar.get(Calendar.YEAR);
		int monthBirth = birthCalendar.get(Calendar.MONTH) + 1;
		int dayOfMonthBirth = birthCalendar.get(Calendar.DAY_OF_MONTH);

		int age = yearNow - yearBirth;

		// Subtracts a year when this year's birthday has not yet arrived. Example: a year
		// difference of 14, birthday on day 15 of the current month and today day 14 gives 13. On
		// day 15 itself the age stays 14.
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				// monthNow==monthBirth
				if (dayOfMonthNow < dayOfMonthBirth) {
					age--;
				}
			} else {
				// monthNow<monthBirth
				age--;
			}
		}

		return age;
	}

	/**
	 * 
	 * @param arrayPassenger
	 * @param bt
	 * @return 列表非空且没有成人时返回true
	 */
	public static boolean isAllChildBaby(
			ArrayList<CtripPassengerModel> arrayPassenger, String bt) {

		// Null or empty input returns false. Any adult entry returns false at once. Otherwise the
		// result is true, including lists whose entries are TICKET_TYPE_NONE.
		if (arrayPassenger != null && arrayPassenger.size() > 0) {
			for (CtripPassengerModel ctripPassengerModel : arrayPassenger) {
				if (ctripPassengerModel.passengerExtendModel.flightTicketType == FlightUtil.TICKET_TYPE_ADULT)
					return false;
				else
					continue;
			}
		} else
			return false;
		return true;
	}

	/**
	 * Both words are removed everywhere they occur, then the result is cut to length: "ABC国际机场"
	 * with length 2 gives "AB". A length of 0, or one longer than the result, leaves it whole.
	 */
	public static String fomatAirportName(String shortName, int length) {
		if (StringUtil.emptyOrNull(shortName)) {
			return "";
		}
		String result = shortName;
		// 去掉“国际”
		if (result.contains("国际")) {
			result = result.replace("国际", "");
		}

		// 去掉“机场”
		if (result.contains("机场")) {
			result = result.replace("机场", "");
		}

		if (length != 0 && length <= result.length()) {
			// Any negative length reaches this branch, because it is always <= result.length(),
			// and yields "".
			if (length < 0)
				return "";
			result = result.substring(0, length);
		}

		return result;
	}

	public static boolean isTransitionComparePrice() {
		boolean bResult = false;
		String key = "CompetitorSwitch";
		// The switch reads as on only when the stored value parses to exactly 0. A null or
		// non-numeric value throws inside parseInt, is caught, and leaves false.
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (Integer.parseInt(value) == 0) {
				bResult = true;
			}
		} catch (Exception e) {
		}
		return bResult;
	}

	public static boolean isTransitionComfort() {
		boolean bResult = false;
		String key = "ComfortSwitch";
		// Same rule as isTransitionComparePrice, applied to the comfort switch.
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (Integer.parseInt(value) == 0) {
				bResult = true;
			}
		} catch (Exception e) {
		}
		return bResult;
	}

	public static boolean isInlandTicketTypeSwitch() {
		// Inverted default: true unless the stored value converts to 1.
		boolean bResult = true;
		String key = "FlightFirstPagePassengerOptionSwitch";
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (StringUtil.toInt(value) == 1) {
				bResult = false;
			}
		} catch (Exception e) {
		}
		return bResult;
	}

	public static boolean isShowPersonalTaxNOEdit() {
		// On only when the stored value converts to 1; any other value or an exception gives
		// false. isShowCompanyTaxNOEdit, isPopMultiSearchTimeAlertDialog and
		// getAirCompanyMemberSwitch follow the same pattern with their own keys.
		boolean bResult = true;
		String key = "PersonTaxNoSwitch";
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (StringUtil.toInt(value) == 1) {
				bResult = true;
			} else {
				bResult = false;
			}
		} catch (Exception e) {
			bResult = false;
		}
		return bResult;
	}

	public static boolean isShowGovernmentTaxNOEdit() {
		// Fixed at false, with no switch lookup.
		return false;
	}

	public static boolean isShowCompanyTaxNOEdit() {

		boolean bResult = true;
		String key = "CompanyTaxNoSwitch";
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (StringUtil.toInt(value) == 1) {
				bResult = true;
			} else {
				bResult = false;
			}
		} catch (Exception e) {
			bResult = false;
		}
		return bResult;

	}

	public static boolean isPopMultiSearchTimeAlertDialog() {
		boolean bResult = true;
		String key = "inquireTimeAlertSwitch";
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (StringUtil.toInt(value) == 1) {
				bResult = true;
			} else {
				bResult = false;
			}
		} catch (Exception e) {
			bResult = false;
		}
		return bResult;

	}

	public static int getInsuranceExpiringDay() {
		String key = "InsuranceRememberLifecycle";
		// The value is passed to StringUtil.toInt with -1 as the fallback.
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		// 默认-1
		return StringUtil.toInt(value, -1);
	}

	public static boolean getAirCompanyMemberSwitch() {
		boolean bResult = true;
		String key = "FlightInlandRegisterAirCompanyMemberSwitch";
		String value = IncrementDBUtil.getTableFlightStaticDataByKey(key);
		try {
			if (StringUtil.toInt(value) == 1) {
				bResult = true;
			} else {
				bResult = false;
			}
		} catch (Exception e) {
			bResult = false;
		}
		return bResult;
	}

	/**
	 * Only characters accepted by FlightStringUtil.isContainHanZi count toward length; other
	 * characters are copied without counting. When the count reaches length, "…" is added only if
	 * characters remain. Example: "ab中文字" with length 2 copies a, b, 中, 文 and stops at index 3,
	 * giving "ab中文…". A length of 0 or less stops after the first character.
	 */
	public static String parseTextLength(String str, int length) {
		if (StringUtil.emptyOrNull(str))
			return "";
		StringBuilder sb = new StringBuilder();
		int chCount = 0;
		for (int i = 0; i < str.length(); i++) {
			String c = "" + str.charAt(i);
			sb.append(c);
			if (FlightStringUtil.isContainHanZi(c, 1)) {
				chCount++;
			}

			if (chCount >= length) {
				if (i != str.length() - 1) {
					sb.append("…");
				}
				break;
			}
		}

		return sb.toString();
	}

	public static Bitmap parseBitmapBkg(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		} else {
			final int width = bitmap.getWidth();
			final int height = bitmap.getHeight();
			// Creates a new bitmap of the same size and config, fills it with opaque white, then
			// draws the source on top. Transparent pixels therefore come out white, and the source
			// bitmap is left as it was.
			Bitmap newBmp = Bitmap.createBitmap(width, height,
					bitmap.getConfig());
			Canvas canvas = new Canvas(newBmp);
			Paint p = new Paint();
			p.setColor(0xffffffff);
			canvas.drawRect(0, 0, width, height, p);
			canvas.drawBitmap(bitmap, 0, 0, null);
			return newBmp;
		}
	}

	public static boolean isMemberLogin() {
		return CtripLoginManager.isMemberLogin();
	}

	// 设置Flt_SubChannel，Flt_SubChannelPageID
	public static void resetSubChannelInRequestHead(
			@NonNull String subChannel, String subChannelPageId) {
		// Each non-null value becomes its own cookie; a null subChannelPageId leaves that cookie
		// untouched.
		if (subChannel != null) {
			setCookie("Flt_SubChannel", subChannel);
		}
		if (subChannelPageId != null) {
			setCookie("Flt_SubChannelPageID", subChannelPageId);
		}
	}

	// 设置transactionId
	public static void resetTransactionIdInRequestHead(
			@NonNull String transactionId) {
		// Despite @NonNull, a null id is skipped rather than written.
		if (transactionId != null) {
			setCookie("Flt_TransactionId", transactionId);
		}
	}

	/**
	 * 用当前页面的sid更新 Flt_SessionId cookie
	 */
	public static void updateSessionIDInRequestHead() {
		try {
			// The session id comes from the "sid" entry of the current page map. A non-String
			// value makes the cast throw, and the catch below absorbs it. Only a non-empty id is
			// written.
			Map currentPageInfo = UBTMobileAgent.getInstance()
					.getCurrentPage();
			if (currentPageInfo != null) {
				String sessionID = (String) (currentPageInfo.get("sid"));
				if (StringUtil.isNotEmpty(sessionID)) {
					setCookie("Flt_SessionId", sessionID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCookie(String key, String value) {
		// A null key is ignored, but a null value is passed through. The same cookie is set for
		// the fixed source list "10", "11", "13" in one call.
		if (key != null) {
			ArrayList<String> sources = new ArrayList<String>();
			sources.add("10");
			sources.add("11");
			sources.add("13");
			CookieManager.getInstance().setCookieForDomainList(key, value,
					sources);
		}
	}

	/**
	 * 判断钻石会员
	 */
	public static boolean isDiamondMember() {
		boolean b = false;

		// True only when the logged-in user's vipGrade equals 30.
		b = CtripLoginManager.getUserModel().vipGrade == 30;

		return b;
	}

	public static int getNumIndex(int i, String passengerName) {
		int num = 0;
		// Tests the prefix substring(i+1, j), starting with the empty string at j = i+1 and
		// growing by one character per step. num counts how many prefixes in a row isNumString
		// reports as 1 and stops at the first that is not. Because j stops before length(), the
		// final character is never part of a tested prefix.
		for (int j = i + 1; j < passengerName.length(); j++) {
			int r = StringUtil.isNumString(passengerName.substring(i + 1, j));
			if (r == 1) {
				num++;
			} else {
				break;
			}

		}
		return num;
	}

	public static void setPositionInfo(
			FlightInlandPositionInformationModel positionInformationModel) {
		if (positionInformationModel != null) {
			// Prefers the location library's cached coordinate; without one it copies the strings
			// cached by startLocationUpdateCacheLngLat, which are empty until a fix has arrived. A
			// null model is ignored.
			CTCoordinate2D location = CTLocationUtil.getCachedCoordinate();
			if (location != null) {
				positionInformationModel.latitude = "" + location.latitude;
				positionInformationModel.longitude = "" + location.longitude;
			} else {
				positionInformationModel.latitude = FlightCacheLatitude;
				positionInformationModel.longitude = FlightCacheLongitude;
			}
		}
	}

	public static void startLocationUpdateCacheLngLat() {
		// 定位成功后缓存经纬度
		if (CTLocationManager.getInstance() != null) {
			// Locating is asynchronous: this returns at once, and the cache fields change only
			// when the success callback runs with a non-null coordinate.
			CTLocationManager.getInstance().startLocating(
					new CTLocationListener() {
						@Override
						public void onCoordinateSuccess(
								CTCoordinate2D ctCoordinate2D) {
							super.onCoordinateSuccess(ctCoordinate2D);
							if (ctCoordinate2D != null) {
								FlightCacheLatitude = ctCoordinate2D.latitude + "";
								FlightCacheLongitude = ctCoordinate2D.longitude + "";
							}
						}
					});
		}
	}

	/**
	 * 判断网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// context must be non-null. Returns true as soon as any network reported by
		// getAllNetworkInfo is CONNECTED, and false when the manager or the array is null.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static String getDateAndWeek(String time) {
		String dateStr = "";
		// Null or empty input gives ""; otherwise the short date and the week text are joined by a
		// single space.
		if (!StringUtil.emptyOrNull(time)) {
			Calendar c = DateUtil.getCalendarByDateStr(time);
			dateStr = DateUtil.getSimpleDateStrFromDateString(time) + " "
					+ DateUtil.getShowWeekByCalendar2(c);
		}
		return dateStr;
	}

	public static boolean isAppOnForeground() {

		ActivityManager am = (ActivityManager) CtripBaseApplication.getInstance().getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);

		// Looks for the app's fixed process name with IMPORTANCE_FOREGROUND. A null process list,
		// or no match, gives false.
		List<ActivityManager.RunningAppProcessInfo> appProcessesList = am.getRunningAppProcesses();
		if (appProcessesList != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcessesList) {
				if (appProcess.processName.equals("ctrip.android.view")
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	public static String getDiscountString(float discount) {
		String showDiscount = "";
		// Only discounts strictly between 0 and 1 produce text; 0, 1 and anything outside give "".
		// tem is the discount in truncated hundredths: 0.5 gives 50 and shows "5", while 0.75
		// gives 75, is not a multiple of 10, and shows discount * 10, i.e. "7.5".
		if (discount > 0f && discount < 1.0f) {
			int tem = (int) (discount * 100f);
			if (tem % 10 == 0) {// 整数折扣
				showDiscount = (tem / 10) + "";
			} else {
				showDiscount = (discount * 10) + "";
			}
		}
		return showDiscount;
	}

	/**
	 * @FlightComment 将后台输出的以分为单位的价格 转换成 以元为单位输出
	 */
	public static long getPriceByYuan(long price) {
		// Division by 100 always terminates, so the scale-free BigDecimal.divide cannot throw.
		// longValue then truncates toward zero: 12345 fen gives 123, and -150 gives -1.
		BigDecimal bd = new BigDecimal(price);
		return bd.divide(new BigDecimal(100)).longValue();

	}

	/**
	 * 获取最新的国内航班排序方式
	 */
	public static FlightSortTypeEnum getLastInlandSortType(boolean isOutJourney) {
		// These three strings match those written by saveLastInlandSortTypeToRecord; the key
		// differs for the outbound-journey case.
		final String fileName = "Ctrip&NonMember%Record";
		final String mainKey = "inlandFlightListCacheBean";
		final String key = isOutJourney ?
				"lastInlandFlightSortTypeForOJ" : "lastInlandFlightSortType";

		UserSelectRecord record = FlightDBUtils.getUserInfoByKey(fileName, mainKey, key);
		// FLIGHT_TIME_UP is the result when there is no record, the value is empty, or the number
		// matches none of the four checked values.
		FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;

		if (record != null && !StringUtil.emptyOrNull(record.getItem_value())) {
			int value = StringUtil.toInt(record.getItem_value());
			if (value == FlightSortTypeEnum.FLIGHT_PRICE_DOWN.getValue()) {
				flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
			} else if (value == FlightSortTypeEnum.FLIGHT_TIME_UP.getValue()) {
				flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
			} else if (value == FlightSortTypeEnum.FLIGHT_TIME_DOWN.getValue()) {
				flightSortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
			} else if (value == FlightSortTypeEnum.FLIGHT_PRICE_UP.getValue()) {
				flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
			}
		}

		return flightSortType;
	}

	/**
	 * 保存国内航班列表排序方式
	 */
	public static void saveLastInlandSortTypeToRecord(final FlightSortTypeEnum flightSortType, boolean isOutJourney) {
		final String fileName = "Ctrip&NonMember%Record";
		final String mainKey = "inlandFlightListCacheBean";
		String key = isOutJourney ?
				"lastInlandFlightSortTypeForOJ" : "lastInlandFlightSortType";
		// Stored as the enum's getValue() in decimal text, which getLastInlandSortType converts
		// back with StringUtil.toInt.
		FlightUserRecordDbManager.getInstance().saveRecordWithUid(fileName, mainKey, key, flightSortType.getValue() + "");
	}

	/**
	 * 视图所在的几何位置
	 *
	 */
	public static class Viewlocation {
		/**
		 * Edge positions as returned by View.getLeft and getRight, i.e. relative to the parent.
		 */
		public int left;
		public int right;
	}

	/**
	 * 获取视图所在的几何位置
	 *
	 * @param v
	 * @return Viewlocation
	 */
	public static Viewlocation getViewLocation(View v) {
		Viewlocation location = new Viewlocation();
		// A null view, or one that is INVISIBLE or GONE, leaves both fields at 0.
		if (v != null && v.getVisibility() == View.VISIBLE) {
			location.left = v.getLeft();
			location.right = v.getRight();
		}
		return location;
	}

	//region 国际乘机人数量提示

	/**
	 * 乘机人数量大小规则，是否可以展示
	 */
	private static class PsgCountRule {
		/**
		 * duration and count come from remote config and replace these defaults when present.
		 * lastDate, lastUsedCount and isClick come from the local record. savedUsedCount holds the
		 * last persisted count, used both to roll back and to detect unsaved changes.
		 */
		private int duration = 15;  //配置：持续时长，默认15天，超过后计数清零
		private int count = 5;	//配置：提示次数，默认5次

		private String lastDate = "";	//用户：最近一次提示时间
		private int lastUsedCount = 0;	//用户：最近一次提示次数
		private int savedUsedCount = 0; //用来恢复
		private boolean isClick = false;	//用户：是否手动点击
	}

	/**
	 * One rule object shared by every caller. Values from an earlier load remain when a later load
	 * finds no config or no local record.
	 */
	private static PsgCountRule psgCountRule = new PsgCountRule();

	public static boolean getIfPsgCountReminderShow() {
		// Each call reloads the rule and may then increment lastUsedCount in memory; nothing is
		// persisted until saveLocalRecordRule runs.
		loadPsgCountRule();
		return shouldShowPsgCountReminder();
	}

	//读取并设置规则
	private static void loadPsgCountRule() {
		try {
			final String sicKey = "FlightInquirePsgCountReminderShowRule";
			final String localKey = "key_flight_intl_inquire_passenger_reminder_local_rule";
			String sicRule = IncrementDBUtil.getTableFlightStaticDataByKey(sicKey);
			String localRule = FlightShareprefUtil.getIns().getString(localKey);

			//1.从配置取限制
			if (!StringUtil.emptyOrNull(sicRule)) {
				com.alibaba.fastjson.JSONObject jSic = com.alibaba.fastjson.JSONObject.parseObject(sicRule);
				if (jSic != null && psgCountRule != null) {
					// fastjson getInteger returns null for a missing key, and unboxing it throws.
					// The catch logs the failure, fields assigned before it keep their new values,
					// and everything after it, including the local record, is skipped.
					psgCountRule.duration = jSic.getInteger("duration");
					psgCountRule.count = jSic.getInteger("count");
				}
			}

			// 最近一次记录
			if (!StringUtil.emptyOrNull(localRule)) {
				com.alibaba.fastjson.JSONObject jLocal = com.alibaba.fastjson.JSONObject.parseObject(localRule);
				if (jLocal != null && psgCountRule != null) {
					psgCountRule.isClick = jLocal.getBoolean("isClick");
					psgCountRule.lastDate = jLocal.getString("lastDate");
					psgCountRule.lastUsedCount = jLocal.getInteger("lastUsedCount");
					// Resetting the saved copy on load means a freshly loaded rule has no unsaved
					// change.
					psgCountRule.savedUsedCount = psgCountRule.lastUsedCount;
				}
			}
		} catch (Exception e) {
			FlightExceptionLogUtil.logException("updatePsgCountReminderShowRule", e);
		}
	}

	//恢复 lastUsedCount 到 savedUsedCount
	public static void clearPsgCountRule() {
		if (psgCountRule != null) {
			// Undoes increments made by shouldShowPsgCountReminder since the last load or save.
			psgCountRule.lastUsedCount = psgCountRule.savedUsedCount;
		}
	}

	public static void saveLocalRecordRule() {
		// Persists using whatever isClick value is currently in memory.
		saveLocalRecordRule(psgCountRule.isClick);
	}

	//保存用户操作信息
	public static void saveLocalRecordRule(boolean isClick) {
		// Once isClick is true in memory, nothing is written again. Otherwise a write happens only
		// when the count changed since the last save or a click is being recorded. Example: loaded
		// count 2, one reminder raises it to 3, and save(false) stores 3 and sets savedUsedCount
		// to 3.
		if (!psgCountRule.isClick) {
			if (psgCountRule.lastUsedCount != psgCountRule.savedUsedCount || isClick) {
				try {
					com.alibaba.fastjson.JSONObject jLocal = new com.alibaba.fastjson.JSONObject();
					jLocal.put("isClick", isClick);
					jLocal.put("lastDate", psgCountRule.lastDate);
					jLocal.put("lastUsedCount", psgCountRule.lastUsedCount);
					//同步更新数据
					psgCountRule.isClick = isClick;
					// Syncing savedUsedCount here means a later clearPsgCountRule rolls back only
					// to this saved value.
					psgCountRule.savedUsedCount = psgCountRule.lastUsedCount;

					String localKey = "key_flight_intl_inquire_passenger_reminder_local_rule";
					FlightShareprefUtil.getIns().put(localKey, jLocal.toJSONString(), String.class);
				} catch (Exception e) {
					FlightExceptionLogUtil.logException("updateLocalRecordRule", e);
				}
			}
		}
	}

	//校验当前是否继续提示
	private static boolean shouldShowPsgCountReminder() {
		//默认什么都不做
		boolean isNeedShow = false;
		try {
			//用户未手动点击时才继续
			if (!psgCountRule.isClick) {
				//当前时间
				Calendar now = DateUtil.getCurrentCalendar();
				Calendar lastCal = DateUtil.getCalendarByDateStr(psgCountRule.lastDate);
				// The comparison result is divided by 24 × 3,600,000, so it is treated as
				// milliseconds and truncated to whole days.
				long dateInMill = DateUtil.compareCalendarByLevel(lastCal, now, 2);
				//校验是否超过 duration 天
				int interDay = (int) (dateInMill / 24L / 3600000L);
				// Example with count 5 and duration 15: 4 prior uses 3 days later become 5 and
				// show; a further call in the window does not show. After 16 days the count resets
				// to 0 and shows, and the next call in the window raises it to 1.
				if (interDay <= psgCountRule.duration) {
					//校验 count 次数，默认不可继续
					if (psgCountRule.lastUsedCount < psgCountRule.count) {
						psgCountRule.lastUsedCount ++;
						isNeedShow = true;
					}else {
						isNeedShow = false;
					}
				}else {
					psgCountRule.lastUsedCount = 0;
					isNeedShow = true;
				}

				//提示时更新最近一次提示时间
				if (isNeedShow) {
					// The date is refreshed only when the reminder shows, so the window is
					// measured from the last reminder actually shown.
					psgCountRule.lastDate = DateUtil.getCalendarStrBySimpleDateFormat(now, 6);
				}
			}
		} catch (Exception e) {
			FlightExceptionLogUtil.logException("isNeedShowPsgCountReminder", e);
		}

		return isNeedShow;
	}
	//endregion

	/**
	 * ******* 航班查询页面，获取单个segment信息 **********
	 * */
	public static JSONObject getSegmentJSONObject (FlightInquireCacheBean bean, MulityFlightSegmentViewModel viewModel, boolean bDeparture) {
		// A null viewModel yields an empty object. Otherwise bean must be non-null, because
		// classGrade is read from it. bDeparture picks the domestic or international class filter
		// and sets flightType to 1 or 2.
		JSONObject jSeg = new JSONObject();

		try {
			if (viewModel != null) {
				jSeg.put("departCityId", viewModel.departCity.cityModel.cityID);
				jSeg.put("departCityCode", viewModel.departCity.cityModel.cityCode);
				jSeg.put("departCityName", viewModel.departCity.cityModel.cityName);
				jSeg.put("departCityType", cityType(viewModel.departCity.cityModel));
				jSeg.put("departAirportCode", viewModel.departCity.cityModel.airportCode);

				jSeg.put("arriveCityId", viewModel.arriveCity.cityModel.cityID);
				jSeg.put("arriveCityCode", viewModel.arriveCity.cityModel.cityCode);
				jSeg.put("arriveCityName", viewModel.arriveCity.cityModel.cityName);
				jSeg.put("arriveCityType", cityType(viewModel.arriveCity.cityModel));
				jSeg.put("arriveAirportCode", viewModel.arriveCity.cityModel.airportCode);

				jSeg.put("departTime", viewModel.departDate);
				jSeg.put("classGrade", bDeparture ? bean.filterClassSimpleModel.dataValue : bean.intFilterClassSimpleModel.dataValue);
				jSeg.put("flightType", bDeparture ? 1 : 2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jSeg;
	}

	/**
	 * 单程/往返时：多城市模式看出发城市是否国内；否则出发地为国内 && 不是国家地区搜索
	 * @param bean
	 * @return 是否为去程国内
	 */
	public static boolean isDepartInland(FlightInquireCacheBean bean) {
		boolean isDInland = false;

		// A null bean, or any trip type other than OW or RT, gives false.
		if (bean != null && (bean.tripType == TripTypeEnum.OW || bean.tripType == TripTypeEnum.RT)) {
			if (bean.isMultiCitySelMode) {	//国际多段
				isDInland = isDepartInlandInMultiMode(bean);
			} else {
				// The depart city must be Domestic and must not be a country or area search.
				if (bean.departCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic && !bean.departCity.cityModel.isCountryOrAreaSearch) {
					isDInland = true;
				}
			}
		}
		return isDInland;
	}

	/** 去程是否是国内 **/
	public static boolean isDepartInlandInMultiMode(FlightInquireCacheBean bean) {
		boolean result = false;
		// There is no null check on bean or departCity. Using equals on the enum constant means a
		// null countryEnum gives false.
		if (bean.departCity.cityModel != null
				&& FlightCityModel.CountryEnum.Domestic
						.equals(bean.departCity.cityModel.countryEnum)) {
			result = true;
		}
		return result;
	}

	/**
	 * 单程/往返时：多城市模式看目的地是否有非国内城市；否则目的地为国际/地区 && 不是国家地区搜索
	 * @param bean
	 * @return 是否为去程国际
	 */
	public static boolean isArriveIntl(FlightInquireCacheBean bean) {
		boolean isAIntl = false;

		if (bean != null && (bean.tripType == TripTypeEnum.OW || bean.tripType == TripTypeEnum.RT)) {
			if (bean.isMultiCitySelMode) {	//国际多段
				// The multi-city case negates isArriveInlandInMultiMode, so an empty
				// arriveMultiCities list counts as not international.
				isAIntl = !isArriveInlandInMultiMode(bean);
			} else {
				// Global and SpecialRegion both count as international, unless the entry is a
				// country or area search.
				if (bean.arriveCity.cityModel.countryEnum == FlightCityModel.CountryEnum.Global ||
						bean.arriveCity.cityModel.countryEnum == FlightCityModel.CountryEnum.SpecialRegion)	{
					if(!bean.arriveCity.cityModel.isCountryOrAreaSearch) {
						isAIntl = true;
					}
				}
			}
		}
		return isAIntl;
	}

	/** 目的地是否为 国内 **/
	public static boolean isArriveInlandInMultiMode(FlightInquireCacheBean bean) {
		// Starts true, so a null bean or a null or empty list reads as inland. Null entries are
		// skipped, and any other country value, including null, makes it false.
		boolean result = true;
		if (bean != null) {
			List<FlightCityModel> cityModelList = bean.arriveMultiCities;
			if (cityModelList != null && cityModelList.size() > 0) {
				for (FlightCityModel cityModel : cityModelList) {
					if (cityModel != null
							&& cityModel.countryEnum != FlightCityModel.CountryEnum.Domestic) {
						result = false;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * ******* 航班查询页面，获取多段segment信息 **********
	 * */
	public static JSONArray getSegmentJSONObjectForMulti(FlightInquireCacheBean bean, boolean bDeparture, boolean isEmpty) {
		JSONArray result = new JSONArray();
		try {
			if (bean != null) {
				// Multi-city mode yields a single segment pairing the one depart city with every
				// arrive city.
				if (bean.isMultiCitySelMode) {	//国际多段
					List<FlightCityModel> departCities = new ArrayList<>();
					departCities.add(bean.departCity.cityModel);
					result.put(segmentListToJson(departCities, bean.arriveMultiCities, bean.departDate,
							bean.filterClassSimpleModel.dataValue, bean.intFilterClassSimpleModel.dataValue, bDeparture, isEmpty));
				} else {
					switch (bean.tripType) {
						case OW:
							result.put(segmentToJson(new MulityFlightSegmentViewModel(bean.departCity, bean.arriveCity, bean.departDate),
									bean.filterClassSimpleModel.dataValue, bean.intFilterClassSimpleModel.dataValue, bDeparture, isEmpty));
							break;
						case RT:
							MulityFlightSegmentViewModel depart = new MulityFlightSegmentViewModel(bean.departCity, bean.arriveCity, bean.departDate);
							// The return leg swaps the two cities and uses returnDate. The same
							// bDeparture value applies to both legs, so both carry the same
							// classGrade and flightType.
							MulityFlightSegmentViewModel back = new MulityFlightSegmentViewModel(bean.arriveCity, bean.departCity, bean.returnDate);
							result.put(segmentToJson(depart, bean.filterClassSimpleModel.dataValue, bean.intFilterClassSimpleModel.dataValue, bDeparture, isEmpty));
							result.put(segmentToJson(back, bean.filterClassSimpleModel.dataValue, bean.intFilterClassSimpleModel.dataValue, bDeparture, isEmpty));
							break;
						case MT:
							// One segment per entry of segmentList.
							for (MulityFlightSegmentViewModel segment : bean.segmentList) {
								result.put(segmentToJson(segment, bean.filterClassSimpleModel.dataValue, bean.intFilterClassSimpleModel.dataValue, bDeparture, isEmpty));
							}
							break;
						default:
							break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static JSONObject segmentToJson(MulityFlightSegmentViewModel viewModel, String dClass, String iClass, boolean bDepart, boolean isEmpty) {
		JSONObject jSeg = new JSONObject();

		if (viewModel != null) {
			try {
				JSONArray jDepart = new JSONArray();
				JSONArray jArrive = new JSONArray();

				// Cities are wrapped in one-element arrays so that the shape matches
				// segmentListToJson's multi-city arrays.
				jDepart.put(cityToJson(viewModel.departCity.cityModel));
				jArrive.put(cityToJson(viewModel.arriveCity.cityModel));

				jSeg.put("depart", jDepart);
				jSeg.put("arrive", jArrive);

				jSeg.put("departTime", viewModel.departDate);
				// isEmpty leaves out classGrade and flightType entirely.
				if (!isEmpty) {
					jSeg.put("classGrade", bDepart ? dClass : iClass);
					jSeg.put("flightType", bDepart ? 1 : 2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return jSeg;
	}

	private static JSONObject segmentListToJson(List<FlightCityModel> departCities, List<FlightCityModel> arriveCities, String departData, String dClass, String iClass, boolean bDepart, boolean isEmpty) {
		JSONObject jSeg = new JSONObject();

		// Any null or empty city list, or a null date, yields an empty object.
		if (departCities != null && arriveCities != null && departCities.size() > 0 && arriveCities.size() > 0 && departData != null) {
			try {
				JSONArray jDepart = new JSONArray();
				JSONArray jArrive = new JSONArray();

				for(int index = 0 ; index < departCities.size(); ++index) {
					jDepart.put(cityToJson(departCities.get(index)));
				}

				for(int index = 0 ; index < arriveCities.size() ; ++index) {
					jArrive.put(cityToJson(arriveCities.get(index)));
				}

				jSeg.put("depart", jDepart);
				jSeg.put("arrive", jArrive);

				jSeg.put("departTime", departData);
				if (!isEmpty) {
					jSeg.put("classGrade", bDepart ? dClass : iClass);
					jSeg.put("flightType", bDepart ? 1 : 2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return jSeg;
	}

	private static JSONObject cityToJson(FlightCityModel city) {
		JSONObject jCity = new JSONObject();
		// A null city yields an empty object, which still takes its place in the enclosing array.
		if (city != null) {
			try {
				jCity.put("cityId", city.cityID);
				jCity.put("cityCode", city.cityCode);
				jCity.put("cityName", city.cityName);
				jCity.put("cityType", cityType(city));
				jCity.put("airportCode", city.airportCode);
				jCity.put("areaCode", city.countryCodeOrAreaCode);
				jCity.put("areaName", city.countryNameOrAreaName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return jCity;
	}

	private static int cityType(FlightCityModel city) {
		int type = -1;
		if (city != null) {
			// The country/area search check comes first and wins over the country value. The codes
			// are 0 for area search, 1 for Domestic, 2 for Global or SpecialRegion, and -1
			// otherwise or for null.
			if (city.isCountryOrAreaSearch) {
				type = 0;
			} else if (city.countryEnum == FlightCityModel.CountryEnum.Domestic) {
				type = 1;
			} else if (city.countryEnum == FlightCityModel.CountryEnum.Global || city.countryEnum == FlightCityModel.CountryEnum.SpecialRegion) {
				type = 2;
			}
		}

		return type;
	}

	//根据url加载宽高不确定的图片，图片加载后减半显示，否则隐藏
	public static void loadImageAndSetSize(final ImageView imageView, String url) {
		if (imageView != null) {
			// An empty url hides the view immediately without calling the loader.
			if (!StringUtil.emptyOrNull(url)) {
				CtripImageLoader.getInstance().loadBitmap(url, new ImageLoadListener() {
					@Override
					public void onLoadingStarted(String imageUri, ImageView view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
						imageView.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
						if (loadedImage != null && imageView != null) {
							int w = loadedImage.getWidth();
							int h = loadedImage.getHeight();
							// A bitmap with a zero dimension changes nothing, so the view keeps
							// its previous visibility.
							if (h > 0 && w > 0) {
								//设置宽高为0.5
								ViewGroup.LayoutParams param = imageView.getLayoutParams();
								// The pixel size is halved, treated as dips and converted back: a
								// 200×100 bitmap is laid out at 100×50 dp.
								param.width = DeviceUtil.getPixelFromDip(w * 0.5f);
								param.height = DeviceUtil.getPixelFromDip(h * 0.5f);
								imageView.setLayoutParams(param);
								//显示图片
								imageView.setImageBitmap(loadedImage);
								imageView.setVisibility(View.VISIBLE);
							}
						}
					}
				});
			}else {
				imageView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 根据url加载图片，按照view.width=width去摆放图片
	 * @param view 被加载图片的容器
	 * @param image 加载的图片
	 * @param url 图片地址
	 * @param width 容器，即图片的view的宽
	 * 设置失败时，隐藏容器 view
	 */
	public static void loadImageAndSetHeight(final View view, final ImageView image, String url, final int width) {
		// The url is not checked here; an empty one is left to the loader.
		CtripImageLoader.getInstance().loadBitmap(url, new ImageLoadListener() {
			@Override
			public void onLoadingStarted(String imageUri, ImageView imageView) {

			}

			@Override
			public void onLoadingFailed(String imageUri, ImageView imageView, Throwable failReason) {
				//隐藏 container
				view.setVisibility(View.GONE);
			}

			// The container is shown on any completion, even when the bitmap is null or width is
			// not positive; in those cases setImageSizeByBitmap leaves the image untouched.
			@Override
			public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap loadedImage) {
				//显示 container
				view.setVisibility(View.VISIBLE);
				//显示图片
				setImageSizeByBitmap(image, loadedImage, width);
			}
		});
	}

	private static void setImageSizeByBitmap(ImageView image, Bitmap loadedImage, int width) {
		if (loadedImage != null && image != null && width > 0) {
			int w = loadedImage.getWidth();
			int h = loadedImage.getHeight();
			if (h > 0 && w > 0) {
				//设置宽高为width*(h/w)
				ViewGroup.LayoutParams param = image.getLayoutParams();
				param.width = width;
				// The height keeps the aspect ratio: a 400×200 bitmap at width 300 gets height
				// 150. The float cast matters because integer 200 / 400 would be 0.
				param.height = (int) ((float)(h) / w * width);
				image.setLayoutParams(param);
				//显示图片
				image.setImageBitmap(loadedImage);
				image.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 显示rn浮层
	 * @param url CRN_URL
	 */
	public static void showRnLayer(final String url) {
		// Requires a current activity. The url travels in the "CRN_URL" extra.
		// overridePendingTransition(0, 0) follows startActivity so the layer opens without
		// animation, and the url is then logged as a dev trace.
		if (StringUtil.isNotEmpty(url)) {
			final Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
			Intent intent = new Intent(activity, FlightRNFloatLayerActivity.class);
			intent.putExtra("CRN_URL", url);
			activity.startActivity(intent);
			activity.overridePendingTransition(0, 0);
			FlightActionLogUtil.logDevTrace("o_flt_rnLayer", url);
		}
	}

	//去首页
	public static void goHome() {
		// Sends the "home/gotoHomepage" route through Bus with a null first argument and ignores
		// the returned data.
		Bus.callData(null, "home/gotoHomepage");
	}

}
