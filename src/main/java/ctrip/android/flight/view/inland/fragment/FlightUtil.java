/*
 * Validates a booking's passenger selection against ticket-type rules and counts tickets by type.
 * It also builds the display strings, show models and styled text for bundled packages and free
 * activities on the depart and return policies, and sums package and ticket prices. Other helpers
 * render order-note and shared-flight views, format phone and ID card input while the user types,
 * read feature switches from the static data table, and build use-car check models for flight
 * segments. Several package helpers first copy the binding lists and then consume groups of the
 * same type and price through getUniqueSamePkgNum, so each group is counted only once. The only
 * shared mutable state is the public static fields, chiefly the cached latitude and longitude that
 * startLocationUpdateCacheLngLat writes and setPositionInfo reads. Both text-watcher set-up
 * methods keep their watcher in a view tag, so calling one again replaces the earlier watcher
 * instead of stacking a second one.
 */
package ctrip.android.flight.view.inland.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardEditText;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.business.enumclass.FlightPromotionLimitTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;
import ctrip.android.flight.business.inland.model.FlightInlandPositionInformationModel;
import ctrip.android.flight.business.inland.model.FlightNoteExtendInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageShowModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyTagViewModel;
import ctrip.android.flight.sender.inland.model.FlightPromotionLimitViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.inland.FlightGoTransitionActivityV2;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.view.inland.FlightListActivityForReturn;
import ctrip.android.flight.view.inland.FlightSingleTransitionActivityV2;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchDetailXProductModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInland3XSelectInfoStyleModel;
import ctrip.android.flight.viewmodel.inland.model.FlightRobTicketItemViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightRobTicketViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.init.ImageLoaderInitUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightUtil {
	public static final String EXCUTE = "excute";
	public static final String TEST = "TEST_FLIGHT";
	/**
	 * Plain string identifiers for click handling and error dialogs. getErrorTag below maps alert
	 * texts back to four of them: CLICK_TAG_NOT_SUPPORT_CHILD, CLICK_TAG_SUBMIT_ERROR_1,
	 * CLICK_TAG_SUBMIT_ERROR_2 and CLICK_TAG_NAME_ERROR.
	 */
	public static final String CLICK_TAG_SUBMIT_ERROR_1 = "click_tag_submit_error_1";
	public static final String CLICK_TAG_SUBMIT_ERROR_2 = "click_tag_submit_error_2";
	public static final String CLICK_TAG_NAME_ERROR = "click_tag_name_error";
	public static final String CLICK_TAG_NOT_SUPPORT_CHILD = "click_tag_for_not_supoort_child";
	public static final String CLICK_TAG_MULTIPLE_ERROR = "click_tag_multiple_error";
	public final static String CLICK_FINISHED_TIMETICKER = "click_tag_ticker_alert";
	public final static String CLICK_TAG_CONFLICT_ALERT = "click_tag_conflict_alert";
	public final static String CLICK_TAG_PATA_ALERT = "click_tag_pata_alert";
	public static final String CLICK_TAG_GOORDERDETAIL = "click_tag_goorderdetail";
	public static final String CLICK_TAG_2 = "click_tag_2";
	public static final String CLICK_TAG_4 = "click_tag_4";
	public static final String CLICK_TAG_3 = "click_tag_3";
	public static final String CLICK_TAG_RETURNORDERFILLINANDREFRESH = "click_tag_returnorderfillinandrefresh";
	public static final String CLICK_TAG_RETURNPAYMENTPAGEANDREFRESH = "click_tag_returnpaymentpageandrefresh";
	public static final String CLICK_TAG_FOR_ITINERARY_REFRESH = "click_tag_for_itinerary_refresh";
	public static final String CLICK_TAG_FOR_EXCUTE_1 = "click_tag_for_excute_1";
	public static final String CLICK_TAG_FOR_EXCUTE_2 = "click_tag_for_excute_2";
	public static final String CLICK_TAG_FOR_EXCUTE_3 = "click_tag_for_excute_3";
	public static final String CLICK_TAG_FOR_EXCUTE_4 = "click_tag_for_excute_4";
	public static final String CLICK_TAG_FOR_EXCUTE_5 = "click_tag_for_excute_5";
	public static final String CLICK_TAG_FOR_EXCUTE_6 = "click_tag_for_excute_6";
	public static final String CLICK_TAG_FOR_EXCUTE_7 = "click_tag_for_excute_7";
	public static final String CLICK_TAG_FOR_EXCUTE_8 = "click_tag_for_excute_8";
	public static final String CLICK_TAG_FOR_EXCUTE_9 = "click_tag_for_excute_9";
	public static final String CLICK_TAG_FOR_RETURN_FRISTTRIP = "click_tag_for_return_fristtrip";
	public static final String CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH = "click_tag_for_return_fristtrip_refresh";
	public static final String CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY = "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY";
	public static final String CLICK_TAG_FOR_RETURN_SECONDTRIP_REFRESH = "click_tag_for_return_refresh";
	public static final String CLICK_TAG_FOR_ACTION_CODE_1 = "click_tag_for_action_code_1";
	public static final String CLICK_TAG_FOR_FAIL = "click_tag_for_fail";
	public final static String CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_LIST_REFRESH = "click_tag_for_create_order_fail_to_list_refresh";
	public final static String CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH = "click_tag_for_create_order_fail_to_middle_refresh";
	public final static String CLICK_TAG_MODIFY_CLASS_FAIL_2 = "click_tag_for_modify_class_full";
	public final static String CLICK_TAG_FOR_PASSENGER_MOBILE_PHONE_VALID = "click_tag_for_passenger_mobile_phone_valid";
	public static final String FLIGHT_ERROR_TAG_DO_NOT_ALLOW_MORE_SEAT = "FLIGHT_ERROR_TAG_DO_NOT_ALLOW_MORE_SEAT";
	public static final String FLIGHT_ERROR_TAG_NO_MORE_SEAT = "FLIGHT_ERROR_TAG_NO_MORE_SEAT";
	public static final String FLIGHT_ERROR_TAG_NO_SEAT = "FLIGHT_ERROR_TAG_NO_SEAT";
	public static final String FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT = "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT";
	public static final String FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK = "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK";

	public static final String KEY_GET_ADDRESS = "KEY_GET_ADDRESS";
	public static final String KEY_SND_CANTON = "KEY_SND_CANTON";
	public static final String KEY_SND_ADDRESS = "KEY_SND_ADDRESS";

	public static final String ID_CARD_TYPE = "ID_CARD_TYPE";

	public static final int ORDER_SUBMIT_OPERATE_CREATE = 0;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY_UNSUB = 1;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY_SUB = 2;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY = 3;
	public static final int ORDER_SUBMIT_OPERATE_MODIFY_REPEAT = 4;
	public static final int CARTRID_TYPE_SPACEINFO = 1;
	public static final int CARTRID_TYPE_INSURANCE_GIFT = 2;
	public static final int CARTRID_TYPE_TRAVEL_PACKAGE = 3;
	public static final int CARTRID_TYPE_MULTIPLE_PACKAGE = 4;
	/**
	 * 86,400,000 ms fits in an int. Multiplying it by more than 24 days in int arithmetic
	 * overflows, so callers should widen to long before scaling.
	 */
	public final static int DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
	public static final int FLAG_SHARE_FLIGHT = 32;
	public static final String UNSELECT_DUCATION = "F";
	public static final int frequencyFlag = 1;
	public static final int governmentFlag = 2;

	public static int foucsBoardCount;

	/**
	 * Ticket types: 0 adult, 1 child, 2 baby, 3 none, 4 child booked at adult class.
	 */
	public static final int TICKET_TYPE_ADULT = 0;
	public static final int TICKET_TYPE_CHILD = 1;
	public static final int TICKET_TYPE_BABY = 2;
	public static final int TICKET_TYPE_NONE = 3;
	public static final int TICKET_TYPE_CHILD_CHANGE = 4;

	public static final String FLIGHT_INLAND_TICKET_TYPE_WARNING = "FLIGHT_INLAND_TICKET_TYPE_WARNING";

	public static final String FLIGHT_SHARE_MASK_TAG = "FLIGHT_SHARE_MASK_TAG";

	public static String LAST_FLIGHT_PASSENGER_LIST = "last_flight_passenger_list";
	public static String LAST_FLIGHT_DISPATCH = "last_flight_dispatch";
	public static String DISPATCH_DIALOG_ERROR = "dispatch_dialog_error";
	public static String DISPATCH_MOBILE_DIALOG_ERROR = "dispatch_mobile_dialog_error";
	public static String DISPATCH_INVOICE_TAX_NUMBER_INVALID = "dispatch_invoice_tax_number_invalid";
	public static String LAST_FLIGHT_INSURANCE = "last_flight_insurance";
	public static String LAST_FLIGHT_PACKAGE = "last_flight_package";
	/**
	 * Set only by the success callback in startLocationUpdateCacheLngLat, as the decimal string of
	 * the coordinate. It stays empty until the first successful fix, and setPositionInfo copies it
	 * when the location library has no cached coordinate.
	 */
	public static String FlightCacheLatitude = "";
	public static String FlightCacheLongitude = "";

	/**
	 * Eagerly created single instance behind the private constructor. It exists for
	 * removeFragment, the one instance method; every other member is static and needs no instance.
	 */
	private static FlightUtil instance = new FlightUtil();

	public static FlightUtil getInstance() {
		return instance;
	}

	private FlightUtil() {

	}

	/**
	 * Whether the passengers contain both a child ticket and a baby ticket.
	 */
	public static boolean hasBabyAndChild(ArrayList<CtripPassengerModel> allPassengers) {
		int allCount = 0;
		if (allPassengers != null) {
			allCount = allPassengers.size();
		}
		// Single pass that records whether a baby or a child has already been seen, and returns
		// true at the first passenger of the other type, so the loop can stop early. A null list
		// gives allCount 0 and therefore false. Example: ticket types [0, 2, 0, 1] set the baby
		// flag at index 1 and return true at index 3. Each passenger's passengerExtendModel must
		// be non-null.
		boolean isBabyed = false;
		boolean isChild = false;
		for (int i = 0; i < allCount; i++) {
			CtripPassengerModel passengerModel = allPassengers.get(i);
			if (passengerModel.passengerExtendModel.flightTicketType == TICKET_TYPE_BABY) {
				if (!isChild) {
					isBabyed = true;
				} else {
					return true;
				}
			} else if (passengerModel.passengerExtendModel.flightTicketType == TICKET_TYPE_CHILD) {
				if (!isBabyed) {
					isChild = true;
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Validates the passenger selection and returns an alert message, or an empty string if valid.
	 */
	public static String verifyOrderInfo(ArrayList<CtripPassengerModel> allPassengers, int adultNumber, int maxPassengers, boolean isShowBottomTip,
			String bottomTip, boolean verify) {
		// The checks run in a fixed priority order and only the first one that fails sets the
		// message. The order is: fewer adult tickets than the price requires, child and baby
		// tickets mixed (only checked when isShowBottomTip is false), more adults than
		// maxPassengers, then more babies than adults. An empty string means every check passed.
		String alertString = "";
		int adultNumberIn = FlightUtil.getTicketNum(allPassengers, TICKET_TYPE_ADULT);
		// adultNumber 0 turns this check off, and with no adult chosen yet (adultNumberIn 0) it is
		// skipped as well. Example: adultNumber 2 with one adult selected builds the first message
		// with 2 inserted into it.
		if (adultNumber > 0 && adultNumberIn > 0 && adultNumberIn < adultNumber) {
			alertString = "\u8d2d\u4e70\u6210\u4eba\u7968\u6570\u4e0d\u6ee1" + adultNumber
					+ "\u4eba\uff0c\u8bf7\u7ee7\u7eed\u9009\u62e9\u767b\u673a\u4eba\u6216\u91cd\u65b0\u9009\u62e9\u5176\u5b83\u4ef7\u683c";
		} else if (!isShowBottomTip && hasBabyAndChild(allPassengers)) {
			alertString = "\u513f\u7ae5\u7968\u548c\u5a74\u513f\u7968\u987b\u5206\u522b\u63d0\u4ea4";
		} else if (adultNumberIn > maxPassengers) {
			alertString = "\u5bf9\u4e0d\u8d77,\u56e0\u7968\u6570\u6709\u9650,\u6700\u591a\u53ea\u80fd\u6dfb\u52a0" + maxPassengers
					+ "\u540d\u767b\u673a\u4eba";
		} else {
			int babyNumma = FlightUtil.getTicketNum(allPassengers, TICKET_TYPE_BABY);
			// Example: 3 babies with 2 adults gives the message. 1 baby with 0 adults passes,
			// because adultNumberIn must be positive for this check to apply.
			if (babyNumma > adultNumberIn && adultNumberIn > 0) {
				alertString = "\u4e00\u4f4d\u6210\u4eba\u53ea\u5141\u8bb8\u5e26\u4e00\u4f4d\u5a74\u513f\uff0c\u8bf7\u7ee7\u7eed\u9009\u62e9\u6216\u65b0\u589e\u4e58\u673a\u4eba\u3002";
			}
		}
		return alertString;
	}

	/**
	 * Counts passengers of the given ticket type.
	 */
	public static int getTicketNum(ArrayList<CtripPassengerModel> allPassengers, int passengerType) {
		// A null list counts as 0. Every element and its passengerExtendModel must be non-null,
		// and the match is exact on flightTicketType, so a child booked at adult class (type 4) is
		// not counted as an adult.
		int passengerNo = 0;
		if (allPassengers != null) {
			int size = allPassengers.size();
			for (int i = 0; i < size; i++) {
				CtripPassengerModel model = allPassengers.get(i);

				passengerNo += model.passengerExtendModel.flightTicketType == passengerType ? 1 : 0;
			}
		}
		return passengerNo;
	}

	public static String getInlandDispalyName(CtripPassengerModel cpm) {
		return FlightPersonUtil.getPassengerUseNameForInland(cpm);
	}

	/**
	 * Returns the ID card types that have not been used yet.
	 */
	public static ArrayList<IDCardChildModel> getCantIdCardList(List<IDCardChildModel> usedCardList) {
		// Entries are removed from the list that ListUtil.cloneList returns for the type list of
		// 153, not from the type list itself. For each used card, only the first entry with the
		// same iDCardType is removed, so each duplicate in usedCardList removes one more matching
		// entry.
		ArrayList<IDCardChildModel> remainCardList = new ArrayList<IDCardChildModel>();
		ArrayList<IDCardChildModel> areUseIdCardList = ListUtil.cloneList(FlightPersonUtil.getIdCardTypeList(153));
		// When usedCardList is null or empty, or the type list is null, the empty list created
		// above is returned rather than the full type list. Callers should not treat an empty
		// result as "every type used".
		if (usedCardList != null && usedCardList.size() >= 1 && areUseIdCardList != null) {
			int size = usedCardList.size();
			for (int i = 0; i < size; i++) {
				IDCardChildModel usedCard = usedCardList.get(i);
				if (usedCard != null) {
					int listSize = areUseIdCardList.size();
					for (int k = 0; k < listSize; k++) {
						IDCardChildModel areUseIdCardChild = areUseIdCardList.get(k);
						if (areUseIdCardChild != null && usedCard.iDCardType == areUseIdCardChild.iDCardType) {
							// Removing by object inside the index loop is only safe because the
							// break that follows leaves the loop before listSize is reused.
							areUseIdCardList.remove(areUseIdCardChild);
							break;
						}
					}
				}
			}
			remainCardList = areUseIdCardList;
		}

		return remainCardList;

	}

	/**
	 * Takes the fragment manager from the activity when one is given, otherwise from the fragment.
	 * With both null, fm stays null and is handed to the exchange controller as it is.
	 */
	public void removeFragment(final CtripBaseActivity activity, CtripBaseFragment fragment, Fragment child) {
		FragmentManager fm = null;
		if (activity != null) {
			fm = activity.getSupportFragmentManager();
		} else if (fragment != null) {
			fm = fragment.getFragmentManager();
		}
		CtripFragmentExchangeController.removeFragment(fm, child);
	}

	/**
	 * Both lookups go through the application instance's resources, so they work without an
	 * activity but use the application's configuration.
	 */
	public static final String[] getStringArray(int id) {
		return CtripBaseApplication.getInstance().getResources().getStringArray(id);
	}

	public static final String getString(int id) {
		return CtripBaseApplication.getInstance().getResources().getString(id);
	}

	/**
	 * Maps an alert text to a click tag by substring match, and the first match wins. Three of the
	 * texts are the ones verifyOrderInfo builds, so a change to those messages must be mirrored
	 * here. Any other text gives PERSON_ERROR, and content must be non-null.
	 */
	public static String getErrorTag(String content) {
		String error = "PERSON_ERROR";
		if (content.contains("\u662f\u513f\u7ae5\uff0c\u4e0d\u80fd\u9884\u8ba2\u6b64\u8231\u4f4d\uff0c\u8bf7\u9009\u62e9\u5176\u5b83\u8231\u4f4d\u3002")) {
			error = CLICK_TAG_NOT_SUPPORT_CHILD;
		} else if (content.contains("\u5bf9\u4e0d\u8d77,\u56e0\u7968\u6570\u6709\u9650,\u6700\u591a\u53ea\u80fd\u6dfb\u52a0")) {
			error = "click_tag_ticket_not_enough";
		} else if (content.contains("\u513f\u7ae5\u7968\u548c\u5a74\u513f\u7968\u987b\u5206\u522b\u63d0\u4ea4")) {
			error = CLICK_TAG_SUBMIT_ERROR_1;
		} else if (content.contains("\u4e00\u4f4d\u6210\u4eba\u53ea\u5141\u8bb8\u5e26\u4e00\u4f4d\u5a74\u513f\uff0c\u8bf7\u7ee7\u7eed\u9009\u62e9\u6216\u65b0\u589e\u4e58\u673a\u4eba\u3002")) {
			error = CLICK_TAG_SUBMIT_ERROR_2;
		} else if (content.contains("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u4e2d\u6587\u59d3\u540d")) {
			error = CLICK_TAG_NAME_ERROR;
		} else if (content.contains("\u8bf7\u586b\u5199\u59d3\u540d") || content.contains("\u8bf7\u586b\u5199\u51fa\u751f\u65e5\u671f")
				|| content.contains("\u8bf7\u586b\u5199\u60a8\u7684\u6709\u6548\u8bc1\u4ef6") || content.contains("\u8bf7\u586b\u5199\u8bc1\u4ef6\u53f7\u7801")) {
			error = "click_tag_input_nessasery";
		}
		return error;
	}

	/**
	 * Fills birthdays in place and returns the same list. For card types forced to the Chinese ID
	 * format that PersonUtil accepts as valid, an 18-character number gives characters 6 to 13. A
	 * 15-character number gives "19" plus characters 6 to 11, kept only if StringUtil.isDateRight
	 * accepts it. Example: a 15-character number whose characters 6 to 11 are "850312" gives
	 * "19850312". Passengers with other card types keep their birthday, and a null list throws.
	 */
	public static ArrayList<CtripPassengerModel> setPersonBirthday(ArrayList<CtripPassengerModel> allPassenegrs) {
		int size = allPassenegrs.size();
		for (int i = 0; i < size; i++) {
			CtripPassengerModel passenger = allPassenegrs.get(i);
			IDCardChildModel card = passenger.idCardChildModel;
			if (card != null) {
				if (FlightPersonUtil.isForceUseChineseIDCard(card.iDCardType)) {
					String idcard = card.iDCardNo;
					if (PersonUtil.isValidIDCard(idcard) == 1) {
						if (idcard.length() == 18) {
							passenger.birthday = idcard.substring(6, 14);
						} else if (idcard.length() == 15) {
							String temp = "19" + idcard.substring(6, 12);
							if (StringUtil.isDateRight(temp)) {
								passenger.birthday = temp;
							}
						}
					}
				} else if (FlightPersonUtil.isUseFPCCard(card.iDCardType)) {
					// FPC card types take their birthday from FlightPersonUtil instead of from
					// fixed character positions.
					passenger.birthday = FlightPersonUtil.getBirthdayFromFPCCardNo(card.iDCardNo);
				}
			}
		}
		return allPassenegrs;
	}

	public static void loadUrlImage(@NonNull ImageView iv, String imgUrl, int imgResId, boolean fitSize) {
		// A negative resource id returns without touching the view. An empty URL shows the
		// resource directly. Otherwise the resource becomes the fail image, and the bitmap is
		// decoded as ARGB_8888 and cached both in memory and on disk.
		if (iv == null || imgResId < 0) {
			return;
		}

		if (StringUtil.emptyOrNull(imgUrl)) {
			iv.setImageResource(imgResId);
		} else {
			DisplayImageOptions opts = new DisplayImageOptions.Builder().showImageOnFail(imgResId)
					.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisk(true).build();
			loadUrlImage(iv,imgUrl,opts,fitSize);
		}

	}

	/**
	 * Loads asynchronously through the shared loader, after ensureImageLoaderInited has made sure
	 * it is initialised. On success the bitmap is set as the view's background drawable, not its
	 * image, and the view is made visible. Failure or cancellation hides the view. When fitSize is
	 * set, the bitmap's pixel size becomes the view's minimum width and height.
	 */
	public static void loadUrlImage(final ImageView iv, String imgUrl, DisplayImageOptions opts, final boolean fitSize) {
		ensureImageLoaderInited();
		ImageLoader.getInstance().loadImage(imgUrl, opts, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				iv.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {
					if (fitSize) {
						iv.setMinimumWidth(loadedImage.getWidth());
						iv.setMinimumHeight(loadedImage.getHeight());
					}

					iv.setVisibility(View.VISIBLE);
					iv.setBackgroundDrawable(new BitmapDrawable(loadedImage));
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				iv.setVisibility(View.GONE);
			}
		});
	}



	/**
	 * Appends ".0" when the text has no decimal point, so "8" becomes "8.0" while "8.5" stays the
	 * same. Input for which emptyOrNull is true is returned unchanged.
	 */
	public static String parseDiscountString(String discount) {
		String discountStr = discount;
		if (!StringUtil.emptyOrNull(discountStr)) {
			if (!discountStr.contains(".")) {
				discountStr += ".0";
			}
		}
		return discountStr;
	}

	/**
	 * Walks the selected list from last to first and moves each match (by inforID) to index 0 of
	 * the list that getPassengerList returns, so the selected passengers end up at the front in
	 * their original order. Example: selected [A, B] on [X, A, Y, B] first gives [B, X, A, Y] and
	 * then [A, B, X, Y]. The inserted entry is the clone() of the selected passenger, and selected
	 * passengers not found are not added.
	 */
	public static void moveSelectPersonToFront(ArrayList<CtripPassengerModel> selectedPassengers) {
		int size = selectedPassengers.size();
		for (int i = size - 1; i >= 0; i--) {
			ArrayList<CtripPassengerModel> tempPlist = FlightPassengerSession.getInstance().getPassengerList();
			int tempSize = tempPlist.size();
			for (int k = 0; k < tempSize; k++) {
				if (selectedPassengers.get(i).inforID == tempPlist.get(k).inforID) {
					tempPlist.remove(k);
					tempPlist.add(0, selectedPassengers.get(i).clone());
					break;
				}
			}
		}
	}

	/**
	 * Joins five device info fields with "|" in a fixed order: clientID, IP, longitude, latitude,
	 * OS. optString gives an empty string for a missing key, so the result always has five fields
	 * and four separators.
	 */
	public static String getBookOrderDataInfo() {
		JSONObject deviceInfo = DeviceInfoUtil.getDeviceInfo();
		String clientID = deviceInfo.optString("clientID");
		String ip = deviceInfo.optString("IP");
		String longitude = deviceInfo.optString("longitude");
		String latitude = deviceInfo.optString("latitude");
		String os = deviceInfo.optString("OS");
		StringBuffer sbf = new StringBuffer();

		sbf.append(clientID).append("|").append(ip).append("|").append(longitude).append("|").append(latitude).append("|").append(os);

		return sbf.toString();
	}

	/**
	 * Returns 1 if the name is Chinese characters optionally followed by Latin letters, else 0.
	 */
	public static int isValidCnForInland(String string) {
		// Both parts of the pattern may be empty, but input rejected by emptyOrNull fails first.
		// Latin letters before Chinese characters fail, as do spaces and digits. Letters alone
		// pass because zero Chinese characters are allowed, so "abc" returns 1.
		if (!StringUtil.emptyOrNull(string) && Pattern.compile("^[\u4e00-\u9fa5]{0,}[a-zA-Z]{0,}$").matcher(string).matches()) {
			return 1;
		}
		return 0;
	}

	/**
	 * One or more Latin letters and nothing else; spaces, digits and Chinese characters all fail.
	 */
	public static boolean isCnNameAllPinyin(String string) {
		return !StringUtil.emptyOrNull(string) && Pattern.compile("^[a-zA-Z]{1,}$").matcher(string).matches();
	}

	/**
	 * find() looks for any run of ASCII digits anywhere in the text, so "ab1c" is true.
	 */
	public static boolean isContainNum(String string) {
		if (StringUtil.emptyOrNull(string)) {
			return false;
		} else {
			String regex = "[0-9]+";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(string);
			return m.find();
		}
	}

	/**
	 * Returns 0 when the GBK encoding is shorter than 4 bytes, else 1. In GBK a Chinese character
	 * takes two bytes and an ASCII character one, so one Chinese character (2 bytes) is too short
	 * while two (4 bytes) pass. If GBK is unsupported the method returns 1, and null input throws.
	 */
	public static int isCnNameTooLess(String string) {
		try {
			if (string.getBytes("GBK").length < 4) {
				return 0;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * Returns 0 above 29 GBK bytes, else 1. Example: 14 Chinese characters (28 bytes) pass and 15
	 * (30 bytes) fail; an unsupported encoding returns 1.
	 */
	public static int isCnNameTooLong(String string) {
		try {
			if (string.getBytes("GBK").length > 29) {
				return 0;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * Empty unless classGradeForMidDisplay is non-empty. Then the display class is followed by the
	 * mid-page grade and, for policies that are not travel packages, a discount suffix. A discount
	 * from 0 up to 10 (0 excluded) uses a resource formatted with parseDiscountString; 10 or more
	 * uses a fixed resource; 0 or less adds nothing. Example: discount "8" adds the formatted
	 * resource with "8.0".
	 */
	public static String getSpaceInfo4MidDisplay(FlightPolicyInfoViewModel flightPolicyInfoViewModel) {
		String spaceString = "";
		if (flightPolicyInfoViewModel != null) {
			if (!StringUtil.emptyOrNull(flightPolicyInfoViewModel.flightGradeModel.classGradeForMidDisplay)) {
				spaceString = flightPolicyInfoViewModel.flightGradeModel.displayClass4Display
						+ flightPolicyInfoViewModel.flightGradeModel.classGradeForMidDisplay;
				if (!flightPolicyInfoViewModel.tagInfoModel.isTravelPackage) {
					float discountF = StringUtil.toFloat(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.discount);
					if (discountF > 0) {
						if (discountF < 10) {
							spaceString += CtripBaseApplication.getInstance().getString(1510539270,
									parseDiscountString(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.discount));
						} else {
							spaceString += CtripBaseApplication.getInstance().getString(1510539269);
						}
					}
				}
			}

		}
		return spaceString;
	}

	/**
	 * Same discount rule as getSpaceInfo4MidDisplay, but it uses classGradeForDisplay and has no
	 * emptiness check on the grade, so any non-null policy yields at least the class text.
	 */
	public static String getSpaceInfoDisplay(FlightPolicyInfoViewModel flightPolicyInfoViewModel) {
		String spaceString = "";
		if (flightPolicyInfoViewModel != null) {
			spaceString = flightPolicyInfoViewModel.flightGradeModel.displayClass4Display + flightPolicyInfoViewModel.flightGradeModel.classGradeForDisplay;
			if (!flightPolicyInfoViewModel.tagInfoModel.isTravelPackage) {
				float discountF = StringUtil.toFloat(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.discount);
				if (discountF > 0) {
					if (discountF < 10) {
						spaceString += CtripBaseApplication.getInstance().getString(1510539270,
								parseDiscountString(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.discount));
					} else {
						spaceString += CtripBaseApplication.getInstance().getString(1510539269);
					}
				}
			}
		}
		return spaceString;
	}

	public static ArrayList<String> getPackageInfoString(FlightPolicyInfoViewModel dpPackage, FlightPolicyInfoViewModel rtPackage,
			ArrayList<CtripPassengerModel> allPassenegrs) {
		// Keeps the older signature by passing isFromDetailView as false.
		return getPackageInfoString(dpPackage, rtPackage, allPassenegrs, false);
	}

	/**
	 * Builds the detail strings of the selected packages of the depart and return policies.
	 */
	public static ArrayList<String> getPackageInfoString(FlightPolicyInfoViewModel dpPackage, FlightPolicyInfoViewModel rtPackage,
			ArrayList<CtripPassengerModel> allPassenegrs, boolean isFromDetailView) {
		ArrayList<String> packageList = new ArrayList<>();
		// singleTicketNum counts adults plus children booked at adult class. singTicketPeopleNum
		// counts every passenger, babies included. allPassenegrs must be non-null.
		int singleTicketNum = getTicketNum(allPassenegrs, TICKET_TYPE_ADULT) + getTicketNum(allPassenegrs, TICKET_TYPE_CHILD_CHANGE);
		int singTicketPeopleNum = allPassenegrs.size();
		int babyTicketNum = getTicketNum(allPassenegrs, TICKET_TYPE_BABY);

		ArrayList<FlightPackageViewModel> firstPackageList = new ArrayList<FlightPackageViewModel>();
		ArrayList<FlightPackageViewModel> secondPackageList = new ArrayList<FlightPackageViewModel>();
		// The binding lists are copied into new lists, so the iterator removals and
		// getUniqueSamePkgNum below change only these copies, never the policies' own lists.
		if (null != dpPackage && dpPackage.tagInfoModel.isSelectPackage()) {
			firstPackageList.addAll(dpPackage.bindingPackageModelList);
		}
		if (null != rtPackage && rtPackage.tagInfoModel.isSelectPackage()) {
			secondPackageList.addAll(rtPackage.bindingPackageModelList);
		}

		if (firstPackageList.size() > 0) {
			for (Iterator<FlightPackageViewModel> iterator = firstPackageList.iterator(); iterator.hasNext();) {
				FlightPackageViewModel flightPackageViewModel = iterator.next();
				if (null != flightPackageViewModel && flightPackageViewModel.isSelectBuy) {
					String name = flightPackageViewModel.packageName;
					long single_price = flightPackageViewModel.adultPrice.price.priceValue;
					int packageNumber = 0;
					int packageNum = flightPackageViewModel.adultPrice.minCount;

					// Quantity per package. Bind-one packages use the adult-rate tickets. For
					// multi-package lounges, all non-baby passengers count when children and
					// babies may buy, otherwise the adult-rate tickets. For other multi-package
					// items, every passenger counts when children and babies may buy, otherwise
					// the adult-rate tickets. With neither flag packageNumber stays 0 and no line
					// is added.
					if (dpPackage.tagInfoModel.isBindOnePkg) {
						packageNumber = singleTicketNum;
					} else if (dpPackage.tagInfoModel.isMultiplePackage) {
						if (flightPackageViewModel.isInlandMidPageLounge) {
							if (dpPackage.isChildBabyBuyTransitionPackage) {
								packageNumber = singTicketPeopleNum - babyTicketNum;
							} else {
								packageNumber = singleTicketNum;
							}
						} else {
							if (dpPackage.isChildBabyBuyTransitionPackage) {
								packageNumber = singTicketPeopleNum;
							} else {
								packageNumber = singleTicketNum;
							}
						}
					}
					// the same package of the return policy is merged into this line
					int packageNumInAll = 0;
					if (null != rtPackage && secondPackageList.size() > 0) {
						// getUniqueSamePkgNum sums minCount over the selected return entries with
						// the same type and price and removes them from secondPackageList, so they
						// are not listed again by the second loop.
						packageNumInAll = getUniqueSamePkgNum(secondPackageList, flightPackageViewModel.packageType, flightPackageViewModel.adultPrice.price.priceValue);
					}
					if (packageNumber > 0) {
						// packageNumInAll is passed as getPkgString's singTicketNumberALL and the
						// depart minCount as its packageNum. Example: depart minCount 1, a
						// matching return minCount 1, 3 tickets and a non-insurance price of 2000
						// give a unit price of 2000 and a count of x6.
						packageList.add(getPkgString(name, single_price, packageNum, packageNumInAll, packageNumber, flightPackageViewModel.isInsurance(), isFromDetailView));
					}
					iterator.remove();
				}
			}
		}

		if (secondPackageList.size() > 0) {
			for (Iterator<FlightPackageViewModel> iterator = secondPackageList.iterator(); iterator.hasNext();) {
				FlightPackageViewModel flightPackageViewModel = iterator.next();
				if (null != flightPackageViewModel && flightPackageViewModel.isSelectBuy) {
					String name = flightPackageViewModel.packageName;
					long single_price = flightPackageViewModel.adultPrice.price.priceValue;
					int packageNumber = 0;
					int packageNum = flightPackageViewModel.adultPrice.minCount;
					if (rtPackage.tagInfoModel.isBindOnePkg) {
						packageNumber = singleTicketNum;
					} else if (rtPackage.tagInfoModel.isMultiplePackage) {
						if (flightPackageViewModel.isInlandMidPageLounge) {
							if (rtPackage.isChildBabyBuyTransitionPackage) {
								packageNumber = singTicketPeopleNum - babyTicketNum;
							} else {
								packageNumber = singleTicketNum;
							}
						} else {
							if (rtPackage.isChildBabyBuyTransitionPackage) {
								packageNumber = singTicketPeopleNum;
							} else {
								packageNumber = singleTicketNum;
							}
						}
					}
					if (packageNumber > 0) {
						// Return-only packages pass 0 as the merged count, so only the return
						// minCount multiplies the passenger quantity.
						packageList.add(getPkgString(name, single_price, 0, packageNum, packageNumber, flightPackageViewModel.isInsurance(), isFromDetailView));
					}
					iterator.remove();
				}
			}
		}
		return packageList;

	}

	/**
	 * Builds name, then "|", then a price, then "|x" and a count, then a unit. For insurance the
	 * price is the total per passenger, (singTicketNumberALL + packageNum) * single_price, and the
	 * count is packageNumber. Otherwise the price is the unit price and the count is
	 * (singTicketNumberALL + packageNum) * packageNumber. Example: insurance with 1 + 1 copies at
	 * 3000 for 2 people shows 6000 and x2. The unit suffix depends on the insurance flag.
	 */
	private static String getPkgString(String name, long single_price, int singTicketNumberALL, int packageNum, int packageNumber, boolean isInsurance,
			boolean isFromDetailView) {
		StringBuilder sb = new StringBuilder();
		sb.append(name).append("|");
		if (isInsurance) {
			sb.append("\u00a5" + StringUtil.toDecimalString((singTicketNumberALL + packageNum) * single_price)).append("|").append("x").append(packageNumber);
		} else {
			sb.append("\u00a5" + StringUtil.toDecimalString(single_price)).append("|").append("x").append((singTicketNumberALL + packageNum) * packageNumber);
		}
		if (isInsurance) {
			sb.append("\u4eba");
		} else {
			sb.append("\u4efd");
		}
		return sb.toString();
	}

	/**
	 * Sums, passenger by passenger, the prices of selected packages whose type
	 * ispackageTypeNeedInvoice reports for needInvoiceTypeList, using the member price when it is
	 * supported and present. A passenger counts for a policy when it has an adult-rate ticket, or
	 * when the policy lets children and babies buy. Each matching package adds its price times its
	 * minCount. Example: 2 adults and one invoiced multi package at 1500 with minCount 1 on the
	 * depart policy give 3000.
	 */
	public static long getNeedInvoiceMidPackageAmount(FlightPolicyInfoViewModel dpPackage, FlightPolicyInfoViewModel rtPackage,
			ArrayList<CtripPassengerModel> allPassengers, ArrayList<String> needInvoiceTypeList) {
		int packageNumber = 0;
		long priceAmount = 0L;

		if (allPassengers != null && allPassengers.size() > 0) {
			for (CtripPassengerModel passenger : allPassengers) {
				int passengerType = passenger.passengerExtendModel.flightTicketType;
				if (dpPackage != null && dpPackage.tagInfoModel.isSelectPackage()) {
					boolean isAdult = passengerType == TICKET_TYPE_ADULT || passengerType == TICKET_TYPE_CHILD_CHANGE;
					boolean isBaby = passengerType == TICKET_TYPE_BABY;
					if (dpPackage.isChildBabyBuyTransitionPackage || isAdult) {
						for (FlightPackageViewModel flightPackageViewModel : dpPackage.bindingPackageModelList) {
							if (FlightCommUtil.ispackageTypeNeedInvoice(flightPackageViewModel.packageType, needInvoiceTypeList)) {
								if (dpPackage.tagInfoModel.isMultiplePackage && flightPackageViewModel.isSelectBuy) {
									// Lounge items of multi-package policies are never charged to
									// babies, even when the policy lets babies buy.
									if (flightPackageViewModel.isInlandMidPageLounge && isBaby) {
										continue;
									}
									packageNumber = flightPackageViewModel.adultPrice.minCount;
									if (flightPackageViewModel.isSupportMemberPrice && flightPackageViewModel.memberAdultPrice != null) {
										priceAmount += flightPackageViewModel.memberAdultPrice.priceValue * packageNumber;
									} else {
										priceAmount += flightPackageViewModel.adultPrice.price.priceValue * packageNumber;
									}
								} else if (dpPackage.tagInfoModel.isBindOnePkg && flightPackageViewModel.isSelectBuy && (isAdult)) {
									packageNumber = flightPackageViewModel.adultPrice.minCount;
									if (flightPackageViewModel.isSupportMemberPrice && flightPackageViewModel.memberAdultPrice != null) {
										priceAmount += flightPackageViewModel.memberAdultPrice.priceValue * packageNumber;
									} else {
										priceAmount += flightPackageViewModel.adultPrice.price.priceValue * packageNumber;
									}
								}
							}
						}
					}
				}

				if (rtPackage != null && rtPackage.tagInfoModel.isSelectPackage()) {
					boolean isAdult = passengerType == TICKET_TYPE_ADULT || passengerType == TICKET_TYPE_CHILD_CHANGE;
					boolean isBaby = passengerType == TICKET_TYPE_BABY;
					if (rtPackage.isChildBabyBuyTransitionPackage || isAdult) {
						for (FlightPackageViewModel flightPackageViewModel : rtPackage.bindingPackageModelList) {
							if (FlightCommUtil.ispackageTypeNeedInvoice(flightPackageViewModel.packageType, needInvoiceTypeList)) {
								if (rtPackage.tagInfoModel.isMultiplePackage && flightPackageViewModel.isSelectBuy) {
									if (flightPackageViewModel.isInlandMidPageLounge && isBaby) {
										continue;
									}
									packageNumber = flightPackageViewModel.adultPrice.minCount;
									if (flightPackageViewModel.isSupportMemberPrice && flightPackageViewModel.memberAdultPrice != null) {
										priceAmount += flightPackageViewModel.memberAdultPrice.priceValue * packageNumber;
									} else {
										priceAmount += flightPackageViewModel.adultPrice.price.priceValue * packageNumber;
									}
								} else if (rtPackage.tagInfoModel.isBindOnePkg && flightPackageViewModel.isSelectBuy && (isAdult)) {
									packageNumber = flightPackageViewModel.adultPrice.minCount;
									if (flightPackageViewModel.isSupportMemberPrice && flightPackageViewModel.memberAdultPrice != null) {
										priceAmount += flightPackageViewModel.memberAdultPrice.priceValue * packageNumber;
									} else {
										priceAmount += flightPackageViewModel.adultPrice.price.priceValue * packageNumber;
									}
								}
							}
						}
					} else {
						continue;
					}
				}
			}
		}

		return priceAmount;
	}

	/**
	 * Returns true at the first non-null policy flagged as an upgrade. Null entries are skipped,
	 * and no arguments give false.
	 */
	public static boolean isUpgradeClassPolicy(FlightPolicyInfoViewModel... policy) {
		boolean isUpgrade = false;
		if (null != policy && policy.length != 0) {
			for (FlightPolicyInfoViewModel flightPolicyInfoViewModel : policy) {
				if (null != flightPolicyInfoViewModel) {
					isUpgrade = flightPolicyInfoViewModel.isUpgradeClassPolicy;
					if (isUpgrade) {
						break;
					}
				}
			}

		}

		return isUpgrade;
	}

	/**
	 * At most one line, produced only in upgrade mode when the upgrade is available. It uses the
	 * depart upgrade price and the count from getUpgradeClassPassengerCount, in the same
	 * "tip|price|x count" form as the package lines. model and the nested models it reads must be
	 * non-null.
	 */
	public static ArrayList<String> getUpgradeClassFeeDetailString(FlightDetailBaseCacheBean model) {
		ArrayList<String> upgradeClassFeeStrings = new ArrayList<String>();
		if (model.isUpgradeClassMode) {
			if (model.calculateTicketPriceModel.isUpgradeClassAvailable) {
				StringBuilder sb = new StringBuilder();
				sb.append(model.flightOrderViewModel.salePolicyModel.upgradeClassPriceTipString).append("|")
						.append("\u00a5" + StringUtil.toDecimalString(model.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice().priceValue))
						.append("|").append("x").append(getUpgradeClassPassengerCount(model.flightOrderViewModel.passengerListV2, model.departDate)).append("\u4efd");

				upgradeClassFeeStrings.add(sb.toString());
			}
		}
		return upgradeClassFeeStrings;
	}

	/**
	 * Number of adults plus passengers without a known birthday.
	 */
	public static int getUpgradeClassPassengerCount(ArrayList<CtripPassengerModel> passengerList, String departDate) {
		int upgradeClassPassengerCount = 0;
		if (null != passengerList && !passengerList.isEmpty()) {
			// An empty departDate gives 0 even when passengers are present, because the adult
			// count needs that date.
			if (!StringUtil.isEmpty(departDate)) {
				int adultCount = FlightPersonUtil.getAdultPersonNum(passengerList, departDate);
				int childBabyCount = 0;
				for (CtripPassengerModel tmpPM : passengerList) {
					// Passengers with an empty birthday are added to FlightPersonUtil's adult
					// count. Example: 2 adults by age plus one passenger with no birthday give 3.
					if (StringUtil.isEmpty(FlightPersonUtil.getPersonBirthDay(tmpPM))) {
						childBabyCount++;
					}
				}
				upgradeClassPassengerCount = adultCount + childBabyCount;
			}
		}
		return upgradeClassPassengerCount;
	}

	/**
	 * Aggregates the free activity packages of both policies by packageType into a count map and a
	 * name map, then emits one zero-priced line per type. ByOrder packages add the adult minCount
	 * once per order when they have an adult price. Other packages add the adult, child and baby
	 * person counts, each times that group's minCount. Example: 2 from the depart policy and 2
	 * from the return policy for one type give a single x4 line. Line order follows HashMap
	 * iteration, and the last name seen for a type wins.
	 */
	public static ArrayList<String> getFreePkgDetailString(FlightPolicyInfoViewModel dpPackage, FlightPolicyInfoViewModel rtPackage,
			ArrayList<CtripPassengerModel> allPassengers, String departDate) {
		ArrayList<String> freePkgDetailStrings = new ArrayList<String>();

		// package type -> count
		HashMap<Integer, Integer> pkgCountMap = new HashMap<Integer, Integer>();
		// package type -> name
		HashMap<Integer, String> pkgNameMap = new HashMap<Integer, String>();
		if (dpPackage != null && dpPackage.tagInfoModel.isFreeActivity) {
			for (FlightPackageViewModel tmpPM : dpPackage.freeActivityPackageList) {
				if (tmpPM.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
					if (tmpPM.isContainAdultPrice) {
						if (null != pkgCountMap.get(tmpPM.packageType)) {
							pkgCountMap.put(tmpPM.packageType, pkgCountMap.get(tmpPM.packageType) + tmpPM.adultPrice.minCount);
						} else {
							pkgCountMap.put(tmpPM.packageType, tmpPM.adultPrice.minCount);
						}
						pkgNameMap.put(tmpPM.packageType, tmpPM.packageName);
					}
				} else {
					int pkgCount = 0;
					if (tmpPM.isContainAdultPrice) {
						pkgCount += FlightPersonUtil.getAdultPersonNum(allPassengers, departDate) * tmpPM.adultPrice.minCount;
					}
					if (tmpPM.isContainChildPrice) {
						pkgCount += FlightPersonUtil.getChildPersonNum(allPassengers, departDate) * tmpPM.childPrice.minCount;
					}
					if (tmpPM.isContainBabyPrice) {
						pkgCount += FlightPersonUtil.getBabyPersonNum(allPassengers, departDate) * tmpPM.babyPrice.minCount;
					}
					if (pkgCount > 0) {
						if (null != pkgCountMap.get(tmpPM.packageType)) {
							pkgCountMap.put(tmpPM.packageType, pkgCountMap.get(tmpPM.packageType) + pkgCount);
						} else {
							pkgCountMap.put(tmpPM.packageType, pkgCount);
						}
						pkgNameMap.put(tmpPM.packageType, tmpPM.packageName);
					}
				}
			}
		}
		if (rtPackage != null && rtPackage.tagInfoModel.isFreeActivity) {
			for (FlightPackageViewModel tmpPM : rtPackage.freeActivityPackageList) {
				if (tmpPM.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
					if (tmpPM.isContainAdultPrice) {
						if (null != pkgCountMap.get(tmpPM.packageType)) {
							pkgCountMap.put(tmpPM.packageType, pkgCountMap.get(tmpPM.packageType) + tmpPM.adultPrice.minCount);
						} else {
							pkgCountMap.put(tmpPM.packageType, tmpPM.adultPrice.minCount);
						}
						pkgNameMap.put(tmpPM.packageType, tmpPM.packageName);
					}
				} else {
					int pkgCount = 0;
					if (tmpPM.isContainAdultPrice) {
						pkgCount += FlightPersonUtil.getAdultPersonNum(allPassengers, departDate) * tmpPM.adultPrice.minCount;
					}
					if (tmpPM.isContainChildPrice) {
						pkgCount += FlightPersonUtil.getChildPersonNum(allPassengers, departDate) * tmpPM.childPrice.minCount;
					}
					if (tmpPM.isContainBabyPrice) {
						pkgCount += FlightPersonUtil.getBabyPersonNum(allPassengers, departDate) * tmpPM.babyPrice.minCount;
					}
					if (pkgCount > 0) {
						if (null != pkgCountMap.get(tmpPM.packageType)) {
							pkgCountMap.put(tmpPM.packageType, pkgCountMap.get(tmpPM.packageType) + pkgCount);
						} else {
							pkgCountMap.put(tmpPM.packageType, pkgCount);
						}
						pkgNameMap.put(tmpPM.packageType, tmpPM.packageName);
					}
				}
			}
		}

		Set<Integer> keys = pkgCountMap.keySet();
		for (Integer packageType : keys) {
			if (null != pkgCountMap.get(packageType) && null != pkgNameMap.get(packageType)) {
				int pkgCount = pkgCountMap.get(packageType);
				String pkgName = pkgNameMap.get(packageType);
				StringBuilder sb = new StringBuilder();
				// The zero price goes through the same formatter as the priced lines, so free
				// items read like paid ones.
				sb.append(pkgName).append("|").append("\u00a5" + StringUtil.toDecimalString(0)).append("|").append("x").append(pkgCount).append("\u4efd");
				freePkgDetailStrings.add(sb.toString());
			}
		}
		return freePkgDetailStrings;
	}

	/**
	 * For one passenger type, builds short name, price prefix and amount for each group of
	 * selected packages with the same type and price, then zero-priced entries for free
	 * activities. Adult-rate passengers get the packages of every selected policy; children and
	 * babies get only those of policies that let them buy and are not bind-one.
	 */
	public static ArrayList<String> getSelectedPackagePrice(int childTag, FlightPolicyInfoViewModel... policyViewModels) {
		ArrayList<String> pkgList = new ArrayList<>();
		ArrayList<FlightPackageViewModel> allPkgList = new ArrayList<FlightPackageViewModel>();
		if (policyViewModels != null && policyViewModels.length > 0) {
			for (FlightPolicyInfoViewModel flightPolicyInfoViewModel : policyViewModels) {
				if (flightPolicyInfoViewModel != null && flightPolicyInfoViewModel.tagInfoModel.isSelectPackage()) {
					if (childTag == TICKET_TYPE_ADULT || childTag == TICKET_TYPE_CHILD_CHANGE || flightPolicyInfoViewModel.isChildBabyBuyTransitionPackage && !flightPolicyInfoViewModel.tagInfoModel.isBindOnePkg) {
						allPkgList.addAll(flightPolicyInfoViewModel.bindingPackageModelList);
					}
				}
			}
			if (allPkgList.size() > 0) {
				for (Iterator<FlightPackageViewModel> iterator = allPkgList.iterator(); iterator.hasNext();) {
					FlightPackageViewModel flightPackageViewModel = iterator.next();
					if (null != flightPackageViewModel && flightPackageViewModel.isSelectBuy) {
						StringBuilder sb = new StringBuilder();
						long amount = 0;
						long single_price = flightPackageViewModel.adultPrice.price.priceValue;
						// getUniqueSamePkgNum removes the whole group from allPkgList, the current
						// entry included. Example: two selected entries of the same type at 1000
						// with minCount 1 each give packageNum 2 and amount 2000, added as one
						// entry. The amount is cast to int before formatting.
						int packageNum = getUniqueSamePkgNum(allPkgList, flightPackageViewModel.packageType, flightPackageViewModel.adultPrice.price.priceValue);
						amount += single_price * packageNum;
						if (amount > 0 && packageNum > 0) {
							pkgList.add(sb.append(flightPackageViewModel.packageShortName).append("\u00a5").append(StringUtil.toDecimalString((int) amount)).toString());
						}
						// matching packages were removed, restart the iteration
						iterator = allPkgList.iterator();
					}
				}
			}

			// typeList makes each free activity type appear once across all policies, even when
			// both legs offer it. ByOrder items go to adult-rate passengers only; other items go
			// to the passenger's type when the package has a price for that type.
			HashSet<Integer> typeList = new HashSet<Integer>();
			for (FlightPolicyInfoViewModel flightPolicyInfoViewModel : policyViewModels) {
				if (flightPolicyInfoViewModel != null && flightPolicyInfoViewModel.tagInfoModel.isFreeActivity) {
					for (FlightPackageViewModel packageViewModel : flightPolicyInfoViewModel.freeActivityPackageList) {
						if (!typeList.contains(packageViewModel.packageType)) {
							typeList.add(packageViewModel.packageType);
							if (packageViewModel.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
								if ((childTag == TICKET_TYPE_ADULT || childTag == TICKET_TYPE_CHILD_CHANGE) && packageViewModel.isContainAdultPrice) {
									pkgList.add(packageViewModel.packageShortName + "\u00a5" + StringUtil.toDecimalString(0));
								}
							} else if ((((childTag == TICKET_TYPE_ADULT || childTag == TICKET_TYPE_CHILD_CHANGE) && packageViewModel.isContainAdultPrice)
									|| (childTag == TICKET_TYPE_CHILD) && packageViewModel.isContainChildPrice
									|| (childTag == TICKET_TYPE_BABY) && packageViewModel.isContainBabyPrice)) {
								pkgList.add(packageViewModel.packageShortName + "\u00a5" + StringUtil.toDecimalString(0));
							}
						}
					}
				}
			}
		}
		return pkgList;
	}

	/**
	 * Same grouping as getSelectedPackagePrice, but it returns show models with name, old-price
	 * message, unit price and count. Groups with a zero unit price are dropped here, while
	 * getSelectedPackagePrice drops zero totals. Free activities are added with price 0 and count
	 * 1.
	 */
	public static ArrayList<FlightPackageShowModel> getSelectedPackages(int isChild, FlightPolicyInfoViewModel... policyViewModels) {
		ArrayList<FlightPackageShowModel> buyPkgsForPass = new ArrayList<>();
		ArrayList<FlightPackageViewModel> allPkgList = new ArrayList<>();
		if (policyViewModels != null && policyViewModels.length > 0) {
			for (FlightPolicyInfoViewModel flightPolicyInfoViewModel : policyViewModels) {
				if (flightPolicyInfoViewModel != null && flightPolicyInfoViewModel.tagInfoModel.isSelectPackage()) {
					if (isChild == TICKET_TYPE_ADULT || isChild == TICKET_TYPE_CHILD_CHANGE || flightPolicyInfoViewModel.isChildBabyBuyTransitionPackage && !flightPolicyInfoViewModel.tagInfoModel.isBindOnePkg) {
						allPkgList.addAll(flightPolicyInfoViewModel.bindingPackageModelList);
					}
				}
			}
			if (allPkgList.size() > 0) {
				for (Iterator<FlightPackageViewModel> iterator = allPkgList.iterator(); iterator.hasNext();) {
					FlightPackageViewModel flightPackageViewModel = iterator.next();
					if (null != flightPackageViewModel && flightPackageViewModel.isSelectBuy) {
						long single_price = flightPackageViewModel.adultPrice.price.priceValue;
						int packageNum = getUniqueSamePkgNum(allPkgList, flightPackageViewModel.packageType, flightPackageViewModel.adultPrice.price.priceValue);
						if (single_price > 0 && packageNum > 0) {
							FlightPackageShowModel pShowModel = new FlightPackageShowModel();
							pShowModel.packageName = flightPackageViewModel.packageName;
							pShowModel.packageOldPriceMsg = flightPackageViewModel.packageOldPriceMsg;
							pShowModel.singlePrice.priceValue = single_price;
							pShowModel.count = packageNum;
							buyPkgsForPass.add(pShowModel);
						}
						// Restarted because getUniqueSamePkgNum has just removed entries from the
						// list the old iterator was walking.
						iterator = allPkgList.iterator();
					}
				}
			}

			HashSet<Integer> typeList = new HashSet<Integer>();
			for (FlightPolicyInfoViewModel flightPolicyInfoViewModel : policyViewModels) {
				if (flightPolicyInfoViewModel == null) {
					continue;
				}
				if (flightPolicyInfoViewModel.tagInfoModel.isFreeActivity) {
					for (FlightPackageViewModel packageViewModel : flightPolicyInfoViewModel.freeActivityPackageList) {
						if (!typeList.contains(packageViewModel.packageType)) {
							typeList.add(packageViewModel.packageType);
							if (packageViewModel.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
								if ((isChild == TICKET_TYPE_ADULT || isChild == TICKET_TYPE_CHILD_CHANGE) && packageViewModel.isContainAdultPrice) {
									FlightPackageShowModel pShowModel = new FlightPackageShowModel();
									pShowModel.packageName = packageViewModel.packageName;
									pShowModel.packageOldPriceMsg = packageViewModel.packageOldPriceMsg;
									pShowModel.singlePrice.priceValue = 0L;
									pShowModel.count = 1;
									buyPkgsForPass.add(pShowModel);
								}
							} else if ((((isChild == TICKET_TYPE_ADULT || isChild == TICKET_TYPE_CHILD_CHANGE) && packageViewModel.isContainAdultPrice)
									|| (isChild == TICKET_TYPE_CHILD) && packageViewModel.isContainChildPrice
									|| (isChild == TICKET_TYPE_BABY) && packageViewModel.isContainBabyPrice)) {
								FlightPackageShowModel pShowModel = new FlightPackageShowModel();
								pShowModel.packageName = packageViewModel.packageName;
								pShowModel.packageOldPriceMsg = packageViewModel.packageOldPriceMsg;
								pShowModel.singlePrice.priceValue = 0L;
								pShowModel.count = 1;
								buyPkgsForPass.add(pShowModel);
							}
						}
					}
				}
				// For travel packages only the first binding entry of the policy's own list is
				// examined; it must be the travel coupon type and the passenger must be
				// adult-rate. It is merged into a show model with the same name and unit price by
				// adding its minCount, or added as a new model when none matches.
				if (flightPolicyInfoViewModel.tagInfoModel.isTravelPackage) {
					ArrayList<FlightPackageViewModel> packageList = flightPolicyInfoViewModel.bindingPackageModelList;
					if (packageList != null && packageList.size() > 0) {
						FlightPackageViewModel pm = packageList.get(0);
						if (pm != null && pm.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON.getValue() && (isChild == FlightUtil.TICKET_TYPE_ADULT || isChild == FlightUtil.TICKET_TYPE_CHILD_CHANGE)) {
							boolean contain = false;
							for (FlightPackageShowModel pm1 : buyPkgsForPass) {
								// Each show model's packageName must be non-null. Every matching
								// model is increased, not just the first.
								if (pm1.packageName.equals(pm.packageName) && pm1.singlePrice.priceValue == pm.adultPrice.price.priceValue) {
									contain = true;
									pm1.count = pm1.count + pm.adultPrice.minCount;
								}
							}
							if (!contain) {
								FlightPackageShowModel pShowModel = new FlightPackageShowModel();
								pShowModel.packageName = pm.packageName;
								pShowModel.packageOldPriceMsg = pm.packageOldPriceMsg;
								pShowModel.singlePrice.priceValue = pm.adultPrice.price.priceValue;
								pShowModel.count = pm.adultPrice.minCount;
								buyPkgsForPass.add(pShowModel);
							}
						}
					}
				}
			}

		}
		return buyPkgsForPass;
	}

	public static int getSelectedPackageTotalPrice(FlightPolicyInfoViewModel... policyViewModels) {
		// Adult total: both flags false, so packages of every selected policy are included and
		// lounges are charged.
		return getSelectedPackageTotalPrice(false, false, policyViewModels);
	}

	/**
	 * Either flag limits the packages to policies that let children and babies buy and are not
	 * bind-one. isChildBabyIgnoreLounge also prices lounge items at 0 while still consuming their
	 * group from the list. The sum is kept in an int through a cast at each step. Example: a group
	 * of 2 at 1500 plus a lounge at 3000 with the ignore flag give 3000.
	 */
	public static int getSelectedPackageTotalPrice(boolean isChild, boolean isChildBabyIgnoreLounge, FlightPolicyInfoViewModel... policyViewModels) {
		int amount = 0;
		boolean isChildOrBaby = isChild || isChildBabyIgnoreLounge;
		ArrayList<FlightPackageViewModel> allPkgList = new ArrayList<FlightPackageViewModel>();
		if (policyViewModels != null && policyViewModels.length > 0) {
			for (FlightPolicyInfoViewModel flightPolicyInfoViewModel : policyViewModels) {
				if (flightPolicyInfoViewModel != null && flightPolicyInfoViewModel.tagInfoModel.isSelectPackage()) {
					if (!isChildOrBaby || flightPolicyInfoViewModel.isChildBabyBuyTransitionPackage && !flightPolicyInfoViewModel.tagInfoModel.isBindOnePkg) {
						allPkgList.addAll(flightPolicyInfoViewModel.bindingPackageModelList);
					}
				}
			}
			if (allPkgList.size() > 0) {
				for (Iterator<FlightPackageViewModel> iterator = allPkgList.iterator(); iterator.hasNext();) {
					FlightPackageViewModel flightPackageViewModel = iterator.next();
					if (null != flightPackageViewModel && flightPackageViewModel.isSelectBuy) {
						long single_price = flightPackageViewModel.adultPrice.price.priceValue;
						if (flightPackageViewModel.isInlandMidPageLounge && isChildBabyIgnoreLounge) {
							// lounge is not charged here
							single_price = 0;
						}
						int packageNum = getUniqueSamePkgNum(allPkgList, flightPackageViewModel.packageType, flightPackageViewModel.adultPrice.price.priceValue);
						if (single_price > 0 && packageNum > 0) {
							amount = (int) (packageNum * single_price + amount);
						}
						// Restarted because getUniqueSamePkgNum removed the current group from
						// allPkgList; the group cannot be counted twice.
						iterator = allPkgList.iterator();
					}
				}
			}
		}
		return amount;
	}

	/**
	 * Sums and removes the selected packages with the given type and price.
	 */
	private static int getUniqueSamePkgNum(ArrayList<FlightPackageViewModel> pkgList, int packageType, long price) {
		// Mutates pkgList: every selected entry whose type and adult unit price match is removed
		// and its minCount added to the count. Callers depend on this removal to avoid counting a
		// group twice, and must obtain a new iterator over the list afterwards. A null or empty
		// list gives 0.
		int count = 0;
		if (null != pkgList && pkgList.size() > 0) {
			for (Iterator<FlightPackageViewModel> iterator = pkgList.iterator(); iterator.hasNext();) {
				FlightPackageViewModel flightPackageViewModel = iterator.next();
				if (null != flightPackageViewModel && flightPackageViewModel.isSelectBuy
						&& flightPackageViewModel.packageType == packageType
						&& flightPackageViewModel.adultPrice.price.priceValue == price) {
					int packageNum = flightPackageViewModel.adultPrice.minCount;
					count += packageNum;
					iterator.remove();
				}
			}
		}

		return count;
	}

	public static String getPackagePrice(FlightPackageViewModel packageViewModel) {
		long price = 0L;
		if (packageViewModel != null) {
			// minCount times the unit price, widened to long, then formatted. Example: 2 × 1500
			// gives the formatted form of 3000. A null model gives an empty string.
			price = packageViewModel.adultPrice.minCount * packageViewModel.adultPrice.price.priceValue;
			return StringUtil.toDecimalString(price);
		}
		return "";
	}

	/**
	 * Asks H5 pages to refresh, with the extra "userInfo": {"lowpricerssRefresh": "Yes"}.
	 */
	public static void sendH5FreshBroadcast(Context mContext) {
		// Receivers must register for this exact action string, spaces included. The JSON reaches
		// them as a string extra under "userInfo", and mContext must be non-null.
		Intent mIntent = new Intent();
		mIntent.setAction("update web view");
		JSONObject userInfo = new JSONObject();
		try {
			userInfo.put("lowpricerssRefresh", "Yes");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mIntent.putExtra("userInfo", userInfo.toString());
		mContext.sendBroadcast(mIntent);
	}

	public static void returnGoFlightList(Context context, boolean isNeedRefresh, boolean isFromSoldOut) {

		// SINGLE_TOP with CLEAR_TOP brings back an existing list screen and finishes the screens
		// above it instead of stacking a new one. The two extras tell it whether to reload and
		// whether it was reached because a fare sold out.
		Intent intent = new Intent(context, FlightListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
		intent.putExtra("KEY_IS_FROM_SOLD_OUT", isFromSoldOut);
		context.startActivity(intent);
	}

	public static void returnReturnFlightList(Context context, boolean isNeedRefresh, boolean isFromSoldOut) {

		// Same back-navigation as returnGoFlightList, but for the return-leg list screen.
		Intent intent = new Intent(context, FlightListActivityForReturn.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
		intent.putExtra("KEY_IS_FROM_SOLD_OUT", isFromSoldOut);
		context.startActivity(intent);
	}

	public static void returnCombineFlightList(Context context) {

		Intent intent = new Intent(context, FlightListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("", true);
		// This path always asks the list to refresh.
		intent.putExtra("KEY_ISNEED_REFRESH", true);
		context.startActivity(intent);
	}

	public static void returnSingleTransition(Context context, boolean isNeedRefresh) {

		// Returns to the single transition screen with the same clear-top flags, passing only the
		// refresh flag.
		Intent intent = new Intent(context, FlightSingleTransitionActivityV2.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
		context.startActivity(intent);
	}

	public static void returnGoTransition(Context context, boolean isNeedRefresh) {

		// Same as returnSingleTransition, for the go transition screen.
		Intent intent = new Intent(context, FlightGoTransitionActivityV2.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("KEY_ISNEED_REFRESH", isNeedRefresh);
		context.startActivity(intent);
	}

	/**
	 * Builds a vertical block for the notes whose noteFlag equals flag. Each note gets a 1-pixel
	 * divider, an inflated section with its second title, one row per extend item (title and
	 * content, 6dp apart after the first) and its description. Returns null when noteList is null
	 * or empty, so callers must check. A closing divider follows the last section, so when no note
	 * matches the result holds only that divider. viewModel must be non-null.
	 */
	public static LinearLayout createRerAndRefInfoTable4Order(Context context, BasicDescriptionViewModel viewModel, int flag) {
		LinearLayout rerAndRefInfoTable = null;
		if (viewModel.noteList != null && viewModel.noteList.size() != 0) {

			int padding_small = DeviceInfoUtil.getPixelFromDip(6);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rerAndRefInfoTable = new LinearLayout(context);
			rerAndRefInfoTable.setOrientation(LinearLayout.VERTICAL);

			for (FlightInlandDetailStringModel stringModel : viewModel.noteList) {
				if (stringModel.noteFlag == flag) {
					View splitLine = new View(context);
					splitLine.setBackgroundColor(0xff999999);
					rerAndRefInfoTable.addView(splitLine, LinearLayout.LayoutParams.MATCH_PARENT, 1);

					// title
					LinearLayout insurance = (LinearLayout) inflater.inflate(1510146173, null);
					TextView title = (TextView) insurance.findViewById(1510671052);
					title.setText(stringModel.noteSecondTitle);

					LinearLayout insuranceFirstClass = (LinearLayout) insurance.findViewById(1510671053);
					int size = stringModel.extendInforList.size();

					for (int i = 0; i < size; i++) {
						FlightNoteExtendInformationModel model = stringModel.extendInforList.get(i);
						LinearLayout flightBookInsuranceExtendItem = (LinearLayout) inflater.inflate(1510146171, null);

						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						if (i != 0)
							params.topMargin = padding_small;
						flightBookInsuranceExtendItem.setLayoutParams(params);

						TextView tag = (TextView) flightBookInsuranceExtendItem.findViewById(1510671046);
						tag.setText(model.extendTitle);

						TextView content = (TextView) flightBookInsuranceExtendItem.findViewById(1510671047);
						content.setText(model.extendContent);
						insuranceFirstClass.addView(flightBookInsuranceExtendItem);
					}

					// With no extend rows the empty item area is hidden, which also decides
					// whether the divider below is shown.
					if(stringModel.extendInforList.size() == 0){
						insuranceFirstClass.setVisibility(View.GONE);
					}

					TextView fileDesc = (TextView) insurance.findViewById(1510671055);

					if (!StringUtil.emptyOrNull(stringModel.desc)) {
						fileDesc.setText(stringModel.desc);
					} else {
						fileDesc.setVisibility(View.GONE);
					}

					// the divider is shown only when both the table and the description are visible
					if (insuranceFirstClass.getVisibility() == View.VISIBLE && fileDesc.getVisibility() == View.VISIBLE) {
						insurance.findViewById(1510671054).setVisibility(View.VISIBLE);
					}
					else{
						insurance.findViewById(1510671054).setVisibility(View.GONE);
					}
					rerAndRefInfoTable.addView(insurance);
				}
			}

			View splitLine = new View(context);
			splitLine.setBackgroundColor(0xff999999);
			rerAndRefInfoTable.addView(splitLine, LinearLayout.LayoutParams.MATCH_PARENT, 1);

		}

		return rerAndRefInfoTable;
	}

	/**
	 * Clears maskArea, then appends text views in this order: the Kwei block when flagged; each
	 * explanation not marked as order tips; the cash-back and activity sections when isCanFanxian;
	 * then gift sections when isShowGiftTip. The views are created on the application context with
	 * fixed text appearances, and titles get 15dp top margins while bodies get 8dp.
	 */
	public static void renderMaskView4Order(ViewGroup maskArea, FlightPolicyInfoViewModel viewModel, BasicActivityInfoViewModel activityInfoModel, boolean isCanFanxian,
			boolean isShowGiftTip, boolean isFlightAndHotel) {
		Context context = CtripBaseApplication.getInstance();
		if (null != maskArea) {
			maskArea.removeAllViews();
		}
		int padding_big = DeviceInfoUtil.getPixelFromDip(15);
		int padding_small = DeviceInfoUtil.getPixelFromDip(8);
		if (viewModel.tagInfoModel.isKweiApply) {
			TextView title = new TextView(context);
			title.setTextAppearance(context, 2131428955);
			LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_title.topMargin = padding_big;
			title.setLayoutParams(params_title);
			title.setText(viewModel.kweiModel.title);
			maskArea.addView(title);

			TextView text = new TextView(context);
			LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_text.topMargin = padding_small;
			text.setLayoutParams(params_text);
			text.setTextAppearance(context, 2131428765);
			text.setText(viewModel.kweiModel.description);
			maskArea.addView(text);
		}

		for (BasicDescriptionViewModel rertInfoModel : viewModel.flightExplainModel) {
			if (!rertInfoModel.isOrderTips) {
				// renter info title
				TextView title = new TextView(context);
				title.setTextAppearance(context, 2131428955);
				LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_title.topMargin = padding_big;
				title.setLayoutParams(params_title);
				title.setText(rertInfoModel.title);
				maskArea.addView(title);

				// renter info body
				boolean descNeedAttachToBottom = true;
				// Package, refund and train refund explanations with a non-empty description get
				// the note table built from notes with flag 1. If that method returns null, the
				// description falls back to a plain text view below. description must be non-null
				// here.
				if ((rertInfoModel.isPackageInfo || rertInfoModel.isRefund || rertInfoModel.isTrainRefund) && rertInfoModel.description.length() != 0) {
					View rerAndRefInfoTable = createRerAndRefInfoTable4Order(context, rertInfoModel, 1);
					if (null != rerAndRefInfoTable) {
						LinearLayout.LayoutParams params_table = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params_table.topMargin = padding_small;
						rerAndRefInfoTable.setLayoutParams(params_table);
						maskArea.addView(rerAndRefInfoTable);
						descNeedAttachToBottom = false;
					}
				}

				if (descNeedAttachToBottom) {
					TextView text = new TextView(context);
					LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params_text.topMargin = padding_small;
					text.setLayoutParams(params_text);
					text.setTextAppearance(context, 2131428765);
					text.setText(rertInfoModel.description);
					maskArea.addView(text);
				}
			}
		}

		if (isCanFanxian) {
			BasicDescriptionViewModel fanxianModel = viewModel.fanxianDesModel;
			// The cash-back section needs a title and at least one note. Each note's desc becomes
			// a line, and a fixed footnote text follows the last one.
			if (null != fanxianModel && !StringUtil.emptyOrNull(fanxianModel.title) && fanxianModel.noteList.size() > 0) {
				TextView title = new TextView(context);
				title.setId(1510670339);
				title.setTextAppearance(context, 2131428842);
				LinearLayout.LayoutParams params_pic = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_pic.topMargin = padding_big;
				title.setLayoutParams(params_pic);
				title.setText(fanxianModel.title);
				maskArea.addView(title);

				for (FlightInlandDetailStringModel notice : fanxianModel.noteList) {
					TextView noticeView1 = new TextView(context);
					LinearLayout.LayoutParams params_notice1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params_notice1.topMargin = padding_small;
					noticeView1.setLayoutParams(params_notice1);
					noticeView1.setTextAppearance(context, 2131428494);
					noticeView1.setText(notice.desc);
					maskArea.addView(noticeView1);
				}

				TextView noticeView2 = new TextView(context);
				LinearLayout.LayoutParams params_notice2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_notice2.topMargin = padding_small;
				noticeView2.setLayoutParams(params_notice2);
				noticeView2.setTextAppearance(context, 2131428494);
				noticeView2.setText("\n\u3010\u6ce8\u3011\u513f\u7ae5/\u5a74\u513f\u7968\u4e0d\u53c2\u4e0e\u8fd4\u73b0");
				maskArea.addView(noticeView2);
			}

			// activityInfoModel is read only when isCanFanxian is true, and its title must be
			// non-empty for the section to appear.
			if (!StringUtil.emptyOrNull(activityInfoModel.activityTitle)) {
				TextView title = new TextView(context);
				title.setTextAppearance(context, 2131428842);
				LinearLayout.LayoutParams params_pic = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_pic.topMargin = padding_big;
				title.setLayoutParams(params_pic);
				title.setText(activityInfoModel.activityTitle);
				maskArea.addView(title);

				TextView content = new TextView(context);
				LinearLayout.LayoutParams params_content = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_content.topMargin = padding_small;
				content.setLayoutParams(params_content);
				content.setTextAppearance(context, 2131428494);
				content.setText(activityInfoModel.activityRemark);
				maskArea.addView(content);
			}
		}

		if (isShowGiftTip) {
			if (viewModel.giftInfoModel.size() > 0) {
				int size = viewModel.giftInfoModel.size();
				for (int i = 0; i < size; i++) {
					BasicDescriptionViewModel descriptionModel = viewModel.giftInfoModel.get(i);
					TextView title = new TextView(context);
					title.setTextAppearance(context, 2131428842);
					LinearLayout.LayoutParams params_pic = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params_pic.topMargin = padding_big;
					title.setLayoutParams(params_pic);
					// A gift without a title falls back to a fixed title text.
					title.setText(StringUtil.emptyOrNull(descriptionModel.title) ? "\u793c\u76d2" : descriptionModel.title);
					maskArea.addView(title);

					TextView content = new TextView(context);
					LinearLayout.LayoutParams params_content = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params_content.topMargin = padding_small;
					content.setLayoutParams(params_content);
					content.setTextAppearance(context, 2131428494);
					content.setText(descriptionModel.description);
					maskArea.addView(content);
				}
			}
		}

		if (null != viewModel && viewModel.tagInfoModel.isYouth) {
			TextView title = new TextView(context);
			title.setTextAppearance(context, 2131428842);

			LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_title.topMargin = padding_big;
			title.setLayoutParams(params_title);
			title.setText("\u5b66\u751f\u7279\u60e0");

			TextView content = new TextView(context);
			LinearLayout.LayoutParams params_content = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_content.topMargin = padding_small;
			content.setLayoutParams(params_content);
			content.setTextAppearance(context, 2131428494);
			content.setText("\u9650\u5728\u6821\u5b66\u751f\u9884\u8ba2\uff1b\u4e0d\u9002\u7528\u4e8e\u513f\u7ae5/\u5a74\u513f\u3002");
		}

	}

	/**
	 * Merges the explanations, gifts and cash-back descriptions of the depart and return policies.
	 */
	public static FlightPolicyInfoViewModel assemblePolicy(FlightPolicyInfoViewModel mockPolicyViewModel, FlightPolicyInfoViewModel policyViewModel) {
		// Returns a new model built from both legs. Explanation and gift entries are clone()
		// results whose titles get a fixed leg prefix, a different one for each argument.
		// Explanations are prefixed only when they are refund or package info, while gifts are
		// always prefixed. Depart entries come first, then return entries.
		FlightPolicyInfoViewModel policyViewModelNew = new FlightPolicyInfoViewModel();
		if (mockPolicyViewModel != null) {
			BasicDescriptionViewModel descriptionModelCopy;
			for (BasicDescriptionViewModel descriptionModel : mockPolicyViewModel.flightExplainModel) {
				descriptionModelCopy = descriptionModel.clone();
				if (descriptionModelCopy.isRefund || descriptionModelCopy.isPackageInfo) {
					descriptionModelCopy.title = "\u53bb\u7a0b" + descriptionModelCopy.title;
				}
				policyViewModelNew.flightExplainModel.add(descriptionModelCopy);
			}

			if (mockPolicyViewModel.giftInfoModel != null && mockPolicyViewModel.giftInfoModel.size() > 0) {
				for (BasicDescriptionViewModel descriptionModel : mockPolicyViewModel.giftInfoModel) {
					descriptionModelCopy = descriptionModel.clone();
					descriptionModelCopy.title = "\u53bb\u7a0b" + descriptionModelCopy.title;
					policyViewModelNew.giftInfoModel.add(descriptionModelCopy);
				}
			}

			if (null != mockPolicyViewModel.fanxianDesModel && !StringUtil.emptyOrNull(mockPolicyViewModel.fanxianDesModel.title)
					&& mockPolicyViewModel.fanxianDesModel.noteList.size() > 0) {
				// The depart cash-back model is assigned by reference, not cloned, so later
				// changes to it show in both models.
				policyViewModelNew.fanxianDesModel = mockPolicyViewModel.fanxianDesModel;
			}

		}

		if (null != policyViewModel) {

			BasicDescriptionViewModel descriptionModelCopy;
			for (BasicDescriptionViewModel descriptionModel : policyViewModel.flightExplainModel) {
				descriptionModelCopy = descriptionModel.clone();
				if (descriptionModel.isRefund || descriptionModel.isPackageInfo) {
					descriptionModelCopy.title = "\u8fd4\u7a0b" + descriptionModelCopy.title;
				}
				policyViewModelNew.flightExplainModel.add(descriptionModelCopy);
			}

			if (policyViewModel.giftInfoModel != null && policyViewModel.giftInfoModel.size() > 0) {
				for (BasicDescriptionViewModel descriptionModel : policyViewModel.giftInfoModel) {
					descriptionModelCopy = descriptionModel.clone();
					descriptionModelCopy.title = "\u8fd4\u7a0b" + descriptionModelCopy.title;
					policyViewModelNew.giftInfoModel.add(descriptionModelCopy);
				}
			}

			// The return cash-back model is used only when the result does not yet have one with a
			// title and notes, so the depart one wins when both qualify. This reads the new
			// model's own fanxianDesModel, so that default must be non-null.
			if ((StringUtil.emptyOrNull(policyViewModelNew.fanxianDesModel.title) || policyViewModelNew.fanxianDesModel.noteList.size() <= 0) && policyViewModel.fanxianDesModel != null
					&& !StringUtil.emptyOrNull(policyViewModel.fanxianDesModel.title) && policyViewModel.fanxianDesModel.noteList.size() > 0) {
				policyViewModelNew.fanxianDesModel = policyViewModel.fanxianDesModel;
			}
		}
		return policyViewModelNew;
	}

	public static boolean isComfortLevel(String comfortLevel) {
		float floatText;
		// True only for values in (0, 10]: "10" is true and "0" is false. Empty input gives false,
		// and non-numeric text makes Float.parseFloat throw NumberFormatException.
		boolean isComfortLevel = StringUtil.emptyOrNull(comfortLevel) ? false : (floatText = Float.parseFloat(comfortLevel)) > 0 && floatText <= 10 ? true : false;
		return isComfortLevel;
	}

	/**
	 * Whole years between the birthday and now; a birthday in the future gives -1. The year
	 * difference is reduced by one while this year's birthday is still ahead: either before the
	 * birth month, or in the birth month before the birth day. Example: born 15 May, on 14 May ten
	 * years later this gives 9, and on 15 May it gives 10.
	 */
	public static int calAge(String birthday) {
		Calendar birdCalendar = DateUtil.getCalendarByDateStr(birthday);
		Calendar currentCalendar = Calendar.getInstance();
		int years = -1;
		if (currentCalendar.before(birdCalendar)) {
			// birthday is in the future
			years = -1;
		} else {
			years = currentCalendar.get(Calendar.YEAR) - birdCalendar.get(Calendar.YEAR);
			int monthNow = currentCalendar.get(Calendar.MONTH) + 1;
			int monthBirth = birdCalendar.get(Calendar.MONTH) + 1;
			if (monthNow <= monthBirth) {
				if (monthNow == monthBirth) {
					int dayOfMonthNow = currentCalendar.get(Calendar.DAY_OF_MONTH);
					int dayOfMonthBirth = birdCalendar.get(Calendar.DAY_OF_MONTH);
					if (dayOfMonthNow < dayOfMonthBirth) {
						years--;
					}
				} else {
					years--;
				}
			}
		}
		return years;
	}

	/**
	 * Maps an age to a ticket type: under 2 baby, 2 to 11 child, 12 and over adult, -1 for a negative age.
	 */
	public static int getPersonType(int age) {
		return age < 2 && age >= 0 ? TICKET_TYPE_BABY : age < 12 && age >= 2 ? TICKET_TYPE_CHILD : age >= 12 ? TICKET_TYPE_ADULT : -1;
	}

	/**
	 * Whether the non-empty passenger list contains no adult ticket.
	 */
	public static boolean isAllChildBaby(ArrayList<CtripPassengerModel> allPassengers, String departDate) {
		boolean isAllChildBaby = false;
		if (null != allPassengers && allPassengers.size() > 0) {
			isAllChildBaby = true;
			for (CtripPassengerModel tmpPassenger : allPassengers) {
				// Only TICKET_TYPE_ADULT counts as adult here, so a child booked at adult class
				// (type 4) leaves the result true. A null or empty list gives false.
				if (tmpPassenger.passengerExtendModel.flightTicketType == TICKET_TYPE_ADULT) {
					isAllChildBaby = false;
					break;
				}
			}
		}
		return isAllChildBaby;
	}

	/**
	 * Starts the text with "+" and the price prefix. In multiple mode the first selected package
	 * decides the result: its price gets one text appearance, a space and its short name get
	 * another, and the method returns at once. Otherwise all selected prices (unit × minCount) are
	 * summed and the whole text styled. Example: selections of 1000 × 1 and 500 × 2 sum to 2000.
	 * With no selection the sum 0 is shown.
	 */
	public static SpannableStringBuilder getOrderButtonDisplay(boolean multiple, ArrayList<FlightPackageViewModel> tempList) {
		Context context = CtripBaseApplication.getInstance();
		SpannableStringBuilder buttonStr = new SpannableStringBuilder();
		if (null != context) {
			buttonStr.append("+\u00a5");
			long price = 0L;
			for (FlightPackageViewModel model : tempList) {
				if (model.isSelectBuy) {
					if (multiple) {
						buttonStr.append(getPackagePrice(model));
						int len = buttonStr.length();
						buttonStr.setSpan(new TextAppearanceSpan(context, 2131428092), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

						buttonStr.append(" " + model.packageShortName);
						buttonStr.setSpan(new TextAppearanceSpan(context, 2131428074), len, buttonStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						return buttonStr;
					}
					price += model.adultPrice.price.priceValue * model.adultPrice.minCount;
				}
			}
			buttonStr.append(StringUtil.toDecimalString(price));
			buttonStr.setSpan(new TextAppearanceSpan(context, 2131428092), 0, buttonStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return buttonStr;
	}

	/**
	 * Only the first selected package is shown, with the same two-appearance styling as the
	 * multiple mode above. With no selection the builder stays empty.
	 */
	public static SpannableStringBuilder getBindOneOrderButtonDisplay(ArrayList<FlightPackageViewModel> tempList) {
		Context context = CtripBaseApplication.getInstance();
		SpannableStringBuilder buttonStr = new SpannableStringBuilder();
		if (null != context) {
			for (FlightPackageViewModel model : tempList) {
				if (model.isSelectBuy) {
					buttonStr.append("+\u00a5");
					buttonStr.append(getPackagePrice(model));
					int len = buttonStr.length();
					buttonStr.setSpan(new TextAppearanceSpan(context, 2131428092), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					buttonStr.append(" " + model.packageShortName);
					buttonStr.setSpan(new TextAppearanceSpan(context, 2131428074), len, buttonStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				}
			}
		}
		return buttonStr;
	}

	/**
	 * Only multi-package policies with the DIY purchase limit require a selection; every other
	 * policy passes. When nothing is selected a toast is shown, so calling this has a visible side
	 * effect.
	 */
	public static boolean checkMultiPackageSelected(FlightPolicyInfoViewModel dpPackageModel) {
		boolean isOK = true;
		if (dpPackageModel.tagInfoModel.isMultiplePackage) {
			if (dpPackageModel.isDIYPackageLimitPurchase()) {
				isOK = false;
				for (FlightPackageViewModel tmpPackage : dpPackageModel.bindingPackageModelList) {
					if (tmpPackage.isSelectBuy) {
						isOK = true;
						break;
					}
				}
				if (!isOK) {
					CommonUtil.showToast("\u81f3\u5c11\u9009\u62e9\u4e00\u9879");
				}
			}
		}
		return isOK;
	}

	/**
	 * Same test as checkMultiPackageSelected, but without the DIY limit condition and without a
	 * toast.
	 */
	public static boolean checkMultiPackageSelectedAtLeastOne(FlightPolicyInfoViewModel dpPackageModel) {
		boolean isOK = true;
		if (dpPackageModel.tagInfoModel.isMultiplePackage) {
			isOK = false;
			for (FlightPackageViewModel tmpPackage : dpPackageModel.bindingPackageModelList) {
				if (tmpPackage.isSelectBuy) {
					isOK = true;
					break;
				}
			}
		}
		return isOK;
	}

	/**
	 * Builds the styled description of the selected packages.
	 */
	public static CharSequence getSelectedInfo(ArrayList<FlightPackageViewModel> selectedPkgModel, FlightPolicyInfoViewModel totalpackageViewModel,
			FlightInland3XSelectInfoStyleModel inland3xSelectInfoStyleModel) {
		// Builds two parts. The first is the policy's DIY or bind-one content, with one fixed
		// label replaced by another in both colon forms, styled as name text. The second is price
		// prefix, price and name for each selected package, with the optional old-price message in
		// brackets, joined by "+". A null style model is replaced by a default instance.
		FlightPolicyTagViewModel flightPolicyTagViewModel = totalpackageViewModel.tagInfoModel;
		if (inland3xSelectInfoStyleModel == null) {
			inland3xSelectInfoStyleModel = new FlightInland3XSelectInfoStyleModel();
		}
		SpannableStringBuilder selectPrice = new SpannableStringBuilder();
		if (flightPolicyTagViewModel.isMultiplePackage) {
			selectPrice.append(totalpackageViewModel.DIYPackageContent.replace("\u542b\uff1a", "\u5df2\u9009\uff1a").replace("\u542b:", "\u5df2\u9009\uff1a"));
		} else if (flightPolicyTagViewModel.isBindOnePkg) {
			selectPrice.append(totalpackageViewModel.bindOnePackageContent.replace("\u542b\uff1a", "\u5df2\u9009\uff1a").replace("\u542b:", "\u5df2\u9009\uff1a"));
		}

		applyPackageTextStyle(selectPrice, 0, selectPrice.length(), inland3xSelectInfoStyleModel.getPackageNameFontSize(), inland3xSelectInfoStyleModel.getPackageNameFontColor(),
				inland3xSelectInfoStyleModel.isPackageNameFontWeight());

		SpannableStringBuilder packageStr = new SpannableStringBuilder();

		for (FlightPackageViewModel model : selectedPkgModel) {
			if (model.isSelectBuy) {
				int start = packageStr.length();
				packageStr.append("\u00a5").append(getPackagePrice(model)).append(model.packageName);
				applyPackageTextStyle(packageStr, start, packageStr.length(), inland3xSelectInfoStyleModel.getPackageNameFontSize(), inland3xSelectInfoStyleModel.getPackageNameFontColor(),
						inland3xSelectInfoStyleModel.isPackageNameFontWeight());
				if (!StringUtil.emptyOrNull(model.packageOldPriceMsg)) {
					int itemStart = packageStr.length();
					packageStr.append("(").append(model.packageOldPriceMsg).append(")");
					// Specially shown policies style the old-price message in fixed grey #aaaaaa
					// bold, ignoring the style model's description colour and weight.
					if (totalpackageViewModel.isPackageSpecialShow) {
						applyPackageTextStyle(packageStr, itemStart, packageStr.length(), inland3xSelectInfoStyleModel.getPackageDescFontSize(), "#aaaaaa",
								true);
					} else {
						applyPackageTextStyle(packageStr, itemStart, packageStr.length(), inland3xSelectInfoStyleModel.getPackageDescFontSize(), inland3xSelectInfoStyleModel.getPackageDescFontColor(),
								inland3xSelectInfoStyleModel.isPackageDescFontWeight());
					}
				}
				packageStr.append("+");
				applyPackageTextStyle(packageStr, packageStr.length() - 1, packageStr.length(), inland3xSelectInfoStyleModel.getPackageNameFontSize(),
						inland3xSelectInfoStyleModel.getPackageNameFontColor(), inland3xSelectInfoStyleModel.isPackageNameFontWeight());
			}
		}

		// The trailing "+" is deleted. With no selection a zero price is appended unless the
		// policy is bind-one. For bind-one the text is rebuilt without any "+" characters, which
		// drops all earlier spans before the text is styled again.
		if (packageStr.length() > 0) {
			packageStr.delete(packageStr.length() - 1, packageStr.length());
			selectPrice.append(packageStr);
		} else if (!totalpackageViewModel.tagInfoModel.isBindOnePkg) {
			selectPrice.append("\u00a50");
			// length - 2 covers the price prefix and the "0" just appended.
			applyPackageTextStyle(selectPrice, selectPrice.length() - 2, selectPrice.length(), inland3xSelectInfoStyleModel.getPackageNameFontSize(),
					inland3xSelectInfoStyleModel.getPackageNameFontColor(), inland3xSelectInfoStyleModel.isPackageNameFontWeight());

		} else if (totalpackageViewModel.tagInfoModel.isBindOnePkg) {
			String str = selectPrice.toString();
			selectPrice = new SpannableStringBuilder();
			selectPrice.append(str.replaceAll("\\+", ""));
			applyPackageTextStyle(selectPrice, 0, selectPrice.length(), inland3xSelectInfoStyleModel.getPackageNameFontSize(), inland3xSelectInfoStyleModel.getPackageNameFontColor(),
					inland3xSelectInfoStyleModel.isPackageNameFontWeight());

		}
		return selectPrice;

	}

	/**
	 * The size is in dp, because AbsoluteSizeSpan is created with dip true. Weight is bold or
	 * normal. Color.parseColor throws IllegalArgumentException on a malformed colour string such
	 * as one missing its "#".
	 */
	private static void applyPackageTextStyle(SpannableStringBuilder spannableStringBuilder, int start, int end, int textSize, String fontColor, boolean fontWeight) {
		spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new StyleSpan(fontWeight ? Typeface.BOLD : Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Rate info of the first selected package, or the default rate info when none is selected.
	 */
	public static String getRobTicketRateInfo(FlightPolicyInfoViewModel dpPackageModel) {

		StringBuilder robTicketRateInfo = new StringBuilder("");
		if (null != dpPackageModel) {
			// A null model or an empty binding list gives an empty string, and in that case the
			// default rate info is not used either.
			if (dpPackageModel.bindingPackageModelList.size() > 0) {
				boolean isGotPkgInfo = false;
				for (FlightPackageViewModel tmpPkg : dpPackageModel.bindingPackageModelList) {
					if (tmpPkg.isSelectBuy) {
						isGotPkgInfo = true;
						robTicketRateInfo.append(tmpPkg.robTicketRateInfo);
						break;
					}

				}
				if (!isGotPkgInfo) {
					if (StringUtil.emptyOrNull(robTicketRateInfo.toString())) {
						robTicketRateInfo.append(dpPackageModel.robTicketDefaultRateInfo);
					}
				}
			}
		}

		return robTicketRateInfo.toString();
	}

	/**
	 * True only in the waiting state and when any binding package has type 26, whether or not it
	 * is selected. Null gives false.
	 */
	public static boolean hasYPlusPackage(FlightPolicyInfoViewModel dpPackageModel) {
		boolean hasYplusPackage = false;
		if (null != dpPackageModel) {
			if (dpPackageModel.tagInfoModel.isInWaiting) {
				for (FlightPackageViewModel tmpPkg : dpPackageModel.bindingPackageModelList) {
					if (tmpPkg.packageType == 26) {
						hasYplusPackage = true;
						break;
					}

				}

			}

		}

		return hasYplusPackage;
	}

	/**
	 * The model must be non-null. True only in the waiting state with at least one rob-ticket
	 * entry.
	 */
	public static boolean isShowRobTicketDialog(FlightPolicyInfoViewModel dpPackageModel) {
		boolean isShowRobTicketDialog = false;
		if (dpPackageModel.tagInfoModel.isInWaiting && dpPackageModel.robTicketsInfoArray.size() > 0) {
			isShowRobTicketDialog = true;
		}
		return isShowRobTicketDialog;
	}

	public static FlightRobTicketViewModel getRobTicketDialogViewModel(FlightPolicyInfoViewModel dpPackageModel) {
		FlightRobTicketViewModel viewModel = null;
		if (dpPackageModel != null && dpPackageModel.tagInfoModel.isInWaiting) {
			// index 3 when no package is selected, 2 for the package type 26, else 1
			int pkgPosition = 3;
			for (FlightPackageViewModel tmpPkg : dpPackageModel.bindingPackageModelList) {
				if (tmpPkg.isSelectBuy) {
					pkgPosition = (tmpPkg.packageType == 26) ? 2 : 1;
					break;
				}
			}
			// Only the first selected package decides the index. robTicketsInfoArray must hold at
			// least four entries, because index 3 is read when nothing is selected.
			viewModel = dpPackageModel.robTicketsInfoArray.get(pkgPosition);
		}
		return viewModel;
	}

	/**
	 * The dateTime of the first selected item of the dialog model. It is empty when there is no
	 * dialog model or no item is selected.
	 */
	public static String getSelectRobTicketTime(FlightPolicyInfoViewModel dpPackageModel) {
		String time = "";
		FlightRobTicketViewModel viewModel = getRobTicketDialogViewModel(dpPackageModel);
		if (viewModel != null) {
			for (FlightRobTicketItemViewModel tmpItem : viewModel.robItems) {
				if (tmpItem.isSelect) {
					time = tmpItem.dateTime;
					break;
				}
			}
		}

		return time;
	}

	/**
	 * Same lookup as getSelectRobTicketTime, but it prefixes the display time with a fixed label.
	 */
	public static String getSelectRobTicketDisplayTime(FlightPolicyInfoViewModel dpPackageModel) {
		String displayTime = "";
		FlightRobTicketViewModel viewModel = getRobTicketDialogViewModel(dpPackageModel);
		if (viewModel != null) {
			for (FlightRobTicketItemViewModel tmpItem : viewModel.robItems) {
				if (tmpItem.isSelect) {
					String robTicketTimeDesc = "\u62a2\u7968\u622a\u6b62\u65f6\u95f4\uff1a";
					displayTime = robTicketTimeDesc + tmpItem.displayDateTime;
					break;
				}
			}
		}

		return displayTime;
	}

	/**
	 * For a bind-one policy, replaces the selected package price in the given price with its extra price.
	 */
	public static PriceType getChangedPolicyPrice(FlightPolicyInfoViewModel policy, PriceType price) {
		if (policy.tagInfoModel.isBindOnePkg) {
			FlightPackageViewModel selectPack = new FlightPackageViewModel();
			for (FlightPackageViewModel pack : policy.bindingPackageModelList) {
				if (null != pack && pack.isSelectBuy) {
					selectPack = pack;
				}
			}

			// Example: price 100000, a selected package at 2000 × 1 and an extra price of 500 give
			// 98500. The last selected package wins when several are selected. With none selected,
			// the values of a new FlightPackageViewModel enter the formula.
			price = new PriceType(price.priceValue - selectPack.adultPrice.price.priceValue * selectPack.adultPrice.minCount + selectPack.bindOneExtraPrice.priceValue);
		}

		return price;
	}

	public static String getSelectedPkgPriceStr(String pkgShortName, ArrayList<FlightPackageViewModel> selectedPkgModel) {
		long price = 0L;

		for (FlightPackageViewModel model : selectedPkgModel) {
			if (model.isSelectBuy) {
				price += model.adultPrice.price.priceValue * model.adultPrice.minCount;
			}
		}

		// Sums unit × minCount over the selected packages. It returns an empty string when the sum
		// is 0 or less, otherwise "+" and the price prefix before the formatted total.
		return (price <= 0) ? "" : "+\u00a5" + StringUtil.toDecimalString(price);
	}

	public static FlightPackageViewModel getFirstBindingPackageViewModel(FlightPolicyInfoViewModel mViewModel) {
		FlightPackageViewModel model = null;
		// Null for a null model or an empty list. The binding list itself must be non-null.
		if (null != mViewModel && mViewModel != null && !mViewModel.bindingPackageModelList.isEmpty()) {
			model = mViewModel.bindingPackageModelList.get(0);
		}
		return model;
	}


	/**
	 * Collects packageString from the packages flagged to show coupon detail, in list order. A
	 * null model or list gives an empty list.
	 */
	public static ArrayList<String> getMiddleCouponPakcageStringList(FlightPolicyInfoViewModel viewModel){
		ArrayList<String> messageList = new ArrayList<>();
		if(viewModel == null || viewModel.bindingPackageModelList == null){
			return messageList;
		}
		for(FlightPackageViewModel packageViewModel : viewModel.bindingPackageModelList){
			if(packageViewModel.isShowCouponPackageDetail){
				messageList.add(packageViewModel.packageString);
			}
		}
		return messageList;
	}

	public static String getPkgPriceStr(FlightPackageViewModel mViewModel) {
		String price = "";
		if (null != mViewModel) {
			// Same product as getPackagePrice, unit price × minCount, but with the price prefix.
			// An empty string for null.
			price = "\u00a5" + StringUtil.toDecimalString(mViewModel.adultPrice.price.priceValue * mViewModel.adultPrice.minCount);
		}
		return price;
	}

	/**
	 * Only index 0 changes; other entries keep their selection.
	 */
	public static void setFirstBindingPackageViewModelSelectBuy(FlightPolicyInfoViewModel mViewModel, boolean isSelect) {
		if (null != mViewModel) {
			if (mViewModel.bindingPackageModelList != null && !mViewModel.bindingPackageModelList.isEmpty()) {
				FlightPackageViewModel model = mViewModel.bindingPackageModelList.get(0);
				if (null != model) {
					model.isSelectBuy = isSelect;
				}
			}
		}
	}

	/**
	 * Returns null, not an empty list, when no policies are passed. Otherwise there is one model
	 * per selected package with a non-empty short name. Each model takes packageSubType as its
	 * type and the adult unit price, so minCount is not applied here.
	 */
	public static ArrayList<FlightDispatchDetailXProductModel> getInlandSelectedPackageForDispatchDetailDisplay(FlightPolicyInfoViewModel... policies) {
		ArrayList<FlightDispatchDetailXProductModel> selectedPackageDetailInfoStrings = null;
		if (null != policies && policies.length != 0) {
			selectedPackageDetailInfoStrings = new ArrayList<FlightDispatchDetailXProductModel>();
			for (FlightPolicyInfoViewModel policy : policies) {
				if (null != policy && policy.tagInfoModel.isSelectPackage()
						&& null != policy.bindingPackageModelList && !policy.bindingPackageModelList.isEmpty()) {
					for (FlightPackageViewModel tmpPM : policy.bindingPackageModelList) {
						if (tmpPM.isSelectBuy) {
							int pkgType = tmpPM.packageSubType;
							String pkgName = tmpPM.packageShortName;
							PriceType pkgPriceType = tmpPM.adultPrice.price;
							if(!StringUtil.isEmpty(pkgName)){
								FlightDispatchDetailXProductModel detailXProductModel = new FlightDispatchDetailXProductModel.FlightInlandDispatchDetailXProductModelBuilder()
										.setPackageType(pkgType)
										.setPackageName(pkgName)
										.setPrice(pkgPriceType)
										.create();
								selectedPackageDetailInfoStrings.add(detailXProductModel);
							}
						}
					}
				}
			}
		}
		return selectedPackageDetailInfoStrings;
	}

	/**
	 * Null when the policy or its list is null or empty. Packages must be both selected and
	 * three-select-one, and unlike the inland variant the full packageName is used.
	 */
	public static ArrayList<FlightDispatchDetailXProductModel> getIntlSelectedPackageForDispatchDetailDisplay(IntlFlightPolicyInfoViewModel policy) {
		ArrayList<FlightDispatchDetailXProductModel> selectedPackageDetailInfoStrings = null;
		if (null != policy && null != policy.midPageFlightPackageList && !policy.midPageFlightPackageList.isEmpty()) {
			selectedPackageDetailInfoStrings = new ArrayList<FlightDispatchDetailXProductModel>();
			for (FlightPackageViewModel tmpPM : policy.midPageFlightPackageList) {
				if (tmpPM.isSelectBuy && tmpPM.isThreeSelectOnePackage) {
					int pkgType = tmpPM.packageSubType;
					String pkgName = tmpPM.packageName;
					PriceType pkgPriceType = tmpPM.adultPrice.price;
					if(!StringUtil.isEmpty(pkgName)){
						FlightDispatchDetailXProductModel detailXProductModel = new FlightDispatchDetailXProductModel.FlightInlandDispatchDetailXProductModelBuilder()
								.setPackageType(pkgType)
								.setPackageName(pkgName)
								.setPrice(pkgPriceType)
								.create();
						selectedPackageDetailInfoStrings.add(detailXProductModel);
					}
				}
			}

		}
		return selectedPackageDetailInfoStrings;
	}


	/**
	 * Keeps only the first selected package; later ones get isSelectBuy set to false. For the kept
	 * one, the adult ticket price is recalculated as the original price minus the package total
	 * plus its bind-one extra price. Example: original 100000, package 2000 × 1 and extra 500 give
	 * 98500.
	 */
	public static void checkPkgList(ArrayList<FlightPackageViewModel> pkgList, FlightPolicyPriceInfoViewModel priceInfo) {
		if (null != pkgList && pkgList.size() > 0) {
			boolean isPutForward = false;
			for (FlightPackageViewModel tmpPackage : pkgList) {
				if (null != tmpPackage && tmpPackage.isSelectBuy) {
					if (isPutForward) {
						tmpPackage.isSelectBuy = false;
					}
					isPutForward = true;
					// Later packages were unselected just above, so this is true only for the
					// first selected package and the price is written once.
					if (tmpPackage.isSelectBuy) {
						priceInfo.adultPriceModel.ticketPrice.priceValue = priceInfo.adultPriceModel.originalTicketPrice.priceValue
								- tmpPackage.adultPrice.price.priceValue * tmpPackage.adultPrice.minCount + tmpPackage.bindOneExtraPrice.priceValue;
					}
				}
			}
		}
	}

	/**
	 * Inflates the shared-flight card and fills in the airline and flight number, then the logo
	 * (hidden when there is no URL), then the operating carrier and its flight number. The carrier
	 * remark is shown when non-empty; otherwise the whole tips block is hidden. A null item gives
	 * null.
	 */
	public static ViewGroup renderShareMaskView(FlightSegmentBaseViewModel item) {
		ViewGroup shareCard = null;
		if (null != item) {
			Context mContext = CtripBaseApplication.getInstance();
			if (null != mContext) {
				shareCard = (ViewGroup) ViewGroup.inflate(mContext, 1510146335, null);
				TextView airlineName = (TextView) shareCard.findViewById(1510671941);
				ImageView airlineLogo = (ImageView) shareCard.findViewById(1510671468);
				TextView operatingAirline = (TextView) shareCard.findViewById(1510671942);
				View shareSegmentMaskTipsTotalLayout = shareCard.findViewById(1510671943);
				TextView shareSegmentMaskTips = (TextView) shareCard.findViewById(1510671945);

				String showTitle = item.airlineName4Display + " " + item.flightNo;
				airlineName.setText(showTitle);

				String headLogoUrl = item.airlineLogoUrl;
				if (!StringUtil.emptyOrNull(headLogoUrl)) {
					ImageLoader.getInstance().displayImage(headLogoUrl, airlineLogo);
				} else {
					airlineLogo.setVisibility(View.GONE);
				}
				String carrierInfo = item.carrierAirlineShortName + " " + item.carrierFlightNo;
				operatingAirline.setText(carrierInfo);

				if (!StringUtil.emptyOrNull(item.carrierRemark)) {
					shareSegmentMaskTips.setText(item.carrierRemark);
				} else {
					shareSegmentMaskTipsTotalLayout.setVisibility(View.GONE);
				}

			}
		}
		return shareCard;
	}

	/**
	 * Removes every occurrence of two fixed substrings, then cuts the name to limitCNTextLength
	 * characters when the limit is nonzero and not longer than the name. Example: limit 4 on a
	 * 6-character result gives its first 4 characters; limit 0 or a limit beyond the length leaves
	 * it whole. Any negative limit gives an empty string.
	 */
	public static String fomatAirportName(String airportName, int limitCNTextLength) {
		String fomatName = "";
		if (StringUtil.emptyOrNull(airportName)) {
			return fomatName;
		}
		if (airportName.contains("\u56fd\u9645")) {
			airportName = airportName.replace("\u56fd\u9645", "");
		}
		if (airportName.contains("\u673a\u573a")) {
			fomatName = airportName.replace("\u673a\u573a", "");
		} else {
			fomatName = airportName;
		}

		if (limitCNTextLength != 0 && limitCNTextLength <= fomatName.length()) {
			if (limitCNTextLength < 0) {
				return "";
			} else {
				fomatName = fomatName.substring(0, limitCNTextLength);
			}
		}

		return fomatName;
	}

	/**
	 * Initialises the shared loader with the application context on first use, so loadUrlImage
	 * works even if no other code initialised it.
	 */
	private static void ensureImageLoaderInited(){
		if(!ImageLoader.getInstance().isInited()){
			ImageLoaderInitUtil.initImageLoader(CtripBaseApplication.getInstance().getApplicationContext());
		}
	}

	/**
	 * Formats a numeric phone number as 3-4-4 digit groups.
	 */
	public static String getFormattedPhoneNumber(String phoneString) {
		String formattedString = "";
		if (StringUtil.emptyOrNull(phoneString)) {
			return formattedString;
		} else {
			// Whitespace is removed first. Text that isNumString reports as non-numeric is
			// returned without spaces but otherwise unchanged. A space goes before index 3, 7, 11
			// and so on: "12345678901" becomes "123 4567 8901".
			phoneString = phoneString.replaceAll("\\s+", "");
			if (StringUtil.isNumString(phoneString) != 0) {
				StringBuilder spaceString = new StringBuilder();
				for (int i = 0; i < phoneString.length(); i++) {
					if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) {
						spaceString.append(' ');
					}

					spaceString.append(phoneString.charAt(i));
				}

				formattedString = spaceString.toString();
			} else {
				formattedString = phoneString;
			}
		}
		return formattedString;
	}

	/**
	 * Keeps the phone number input formatted as 3-4-4 digit groups while typing.
	 */
	public static void setFormatControllerForPhoneNumber(@NonNull final EditText editText, @Nullable final FlightPhoneViewModel phoneViewModel) {
		if (editText == null) {
			return;
		}
		// The watcher is stored under this tag, so a second call removes the previous watcher
		// instead of adding another that would format the same text twice.
		final int watcherTag = 1510670337;
		Object tag = editText.getTag(watcherTag);
		if (tag != null) {
			if (tag instanceof TextWatcher) {
				editText.removeTextChangedListener((TextWatcher) tag);
			}
		}
		TextWatcher phoneTextWatcher = new TextWatcher() {
			// While ignoreChange is true each edit is reformatted. For 800 ms after a complete
			// number it is false, and onTextChanged then puts back lastText.
			private boolean ignoreChange = true;
			private CharSequence lastText = null;
			private int lastSelection = 0;

			// Rebuilds the text from its non-space characters with a space before the 4th, 8th,
			// 12th and later digits, and maps the cursor to just after the character at index - 1.
			// Example: "1381" with index 4 gives "138 1" and cursor 5. Index 0 keeps cursor 0.
			private Pair<String, Integer> formatPhoneWithSpaces(String text, int index) {
				StringBuilder spaceString = new StringBuilder();
				int newIndex = index;
				int formatedLength = 0;

				int adjust = 0;
				for (int i = 0; i < text.length(); i++) {
					char c = text.charAt(i);
					if(c != ' ') {
						if (formatedLength == 3 || (formatedLength > 3 && (formatedLength - 3) % 4 == 0)) {
							spaceString.append(' ');
							adjust++;
						}

						spaceString.append(c);
						formatedLength++;
					}
					if(i == index - 1){
						newIndex = formatedLength + adjust;
					}
				}

				return new Pair<String,Integer>(spaceString.toString(), newIndex);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Pair<? extends CharSequence, Integer> p = null;
				if(ignoreChange) {
					// start + count is the position just after the inserted characters, which is
					// where the cursor should stay after formatting.
					p = formatPhoneWithSpaces(s.toString(), start + count);
					s = p.first;
				}
				else if(lastText != null) {
					// restore the previous text while changes are blocked
					p = new Pair<CharSequence,Integer>(lastText, lastSelection);
				}

				if(p != null) {
					// The listener is detached around setText so that setting the formatted text
					// does not call this method again.
					editText.removeTextChangedListener(this);
					editText.setText(p.first);
					try{
						// An out-of-range position is ignored, and the cursor stays where setText
						// left it.
						editText.setSelection(p.second);
					}catch(Exception e){

					}
					editText.addTextChangedListener(this);
				}

				// s was replaced by the formatted text above, so lastText is what the field now
				// shows.
				lastText = s;
				lastSelection = editText.getSelectionEnd();
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(phoneViewModel != null) {
					phoneViewModel.setPhoneNumber(s.toString());
				}
				// hide the keyboard once a complete number has been entered
				String numberString = s.toString().replaceAll("\\s+", "");
				// The keyboard is hidden and the 800 ms block started only when the digits,
				// without spaces, reach the length the view model expects.
				if (phoneViewModel != null && StringUtil.isNumString(numberString) == 1 && numberString.length() == phoneViewModel.getApproLength()) {
					CtripInputMethodManager.hideSoftInput(editText);
					ignoreChange = false;
					editText.postDelayed(new Runnable() {
						@Override
						public void run() {
							ignoreChange = true;
						}
					}, 800L);
				}
			}

		};
		// The watcher is added before the text is re-set, so the existing content goes through it
		// and is formatted. The tag is stored last.
		editText.addTextChangedListener(phoneTextWatcher);
		// re-set the text so the current content gets formatted
		editText.setText(editText.getText());
		editText.setTag(watcherTag, phoneTextWatcher);

	}

	/**
	 * Formats a Chinese ID card number as 6-8-4 digit groups.
	 */
	public static String getFormattedIDCardNumber(String num, int iDCardType) {
		if (FlightPersonUtil.isForceUseChineseIDCard(iDCardType)) {
			// Only Chinese ID card types are reformatted; other types are returned unchanged,
			// spaces included. Example: an 18-character number becomes groups of 6, 8 and 4
			// separated by single spaces. num must be non-null for Chinese types.
			num = num.replaceAll("\\s+", "");
			StringBuilder numBuilder = new StringBuilder();
			for (int i = 0; i < num.length(); i++) {
				if (i == 6 || i == 14) {
					numBuilder.append(' ');
				}
				numBuilder.append(num.charAt(i));
			}
			num = numBuilder.toString();
		}
		return num;
	}


	public static void setFormatControllerForCardNumber(@NonNull final EditText cardEdit, @NonNull final CtripPassengerModel passenger) {
		if (cardEdit == null || passenger == null) {
			return;
		}
		// Both card overloads use this same tag id, so either one replaces the other's watcher on
		// the same field. Unlike the phone version, the text is re-set before the watcher is
		// added, so existing content is not formatted by it.
		final int watcherTag = 1510670338;
		Object tag = cardEdit.getTag(watcherTag);
		if (tag != null) {
			if (tag instanceof IdCardTextWatcher) {
				cardEdit.removeTextChangedListener((TextWatcher) tag);
			}
		}
		IdCardTextWatcher idCardTextWatcher = new IdCardTextWatcher(cardEdit) {
			@Override
			protected boolean isChineseIdCard() {
				// The card type is read on every change, so switching the passenger's card type
				// takes effect on the next keystroke.
				return passenger.idCardChildModel != null && FlightPersonUtil.isForceUseChineseIDCard(passenger.idCardChildModel.iDCardType);
			}

			@Override
			protected void storeNumber(String string) {
				string = string.replaceAll("\\s+", "");
				passenger.idCardChildModel.iDCardNo = string;

			}

			@Override
			protected boolean isCompleteIdCard() {
				String idcard = passenger.idCardChildModel.iDCardNo;
				return PersonUtil.isValidIDCard(idcard) == 1 && idcard.length() == 18;
			}

			// For cards that are not Chinese ID cards, the raw text is stored first. If
			// FlightStringUtil finds special characters, they are replaced with
			// replaceAllSpec(string, 3), the cleaned text is written back with the cursor at the
			// end, and the cleaned text is stored.
			@Override
			protected void applyFormattedNumber(String string) {
				passenger.idCardChildModel.iDCardNo = string;
				if (FlightStringUtil.isContainSpecialChar(string)) {
					string = FlightStringUtil.replaceAllSpec(string, 3);
				}

				if (!passenger.idCardChildModel.iDCardNo.equals(string)) {
					cardEdit.setText(string);
					cardEdit.setSelection(string.length());
				}
				passenger.idCardChildModel.iDCardNo = string;
			}
		};
		cardEdit.setText(cardEdit.getText());
		cardEdit.addTextChangedListener(idCardTextWatcher);
		cardEdit.setTag(watcherTag, idCardTextWatcher);

	}

	/**
	 * Same watcher for a bare IDCardChildModel. For other card types it only stores the text as
	 * typed, with no special-character cleaning.
	 */
	public static void setFormatControllerForCardNumber(@NonNull final EditText cardEdit, @NonNull final IDCardChildModel iDCardChildModel) {
		if (cardEdit == null || iDCardChildModel == null) {
			return;
		}
		final int watcherTag = 1510670338;
		Object tag = cardEdit.getTag(watcherTag);
		if (tag != null) {
			if (tag instanceof IdCardTextWatcher) {
				cardEdit.removeTextChangedListener((TextWatcher) tag);
			}
		}
		IdCardTextWatcher idCardTextWatcher = new IdCardTextWatcher(cardEdit) {
			@Override
			protected boolean isChineseIdCard() {
				return FlightPersonUtil.isForceUseChineseIDCard(iDCardChildModel.iDCardType);
			}

			@Override
			protected void storeNumber(String string) {
				string = string.replaceAll("\\s+", "");
				iDCardChildModel.iDCardNo = string;

			}

			@Override
			protected boolean isCompleteIdCard() {
				String idcard = iDCardChildModel.iDCardNo;
				return PersonUtil.isValidIDCard(idcard) == 1 && idcard.length() == 18;
			}

			@Override
			protected void applyFormattedNumber(String string) {
				iDCardChildModel.iDCardNo = string;
			}
		};
		cardEdit.setText(cardEdit.getText());
		cardEdit.addTextChangedListener(idCardTextWatcher);
		cardEdit.setTag(watcherTag, idCardTextWatcher);

	}

	public static boolean isTransitionComparePrice(){
		// Switch values come from the static data table by key, and here 0 means on. A missing or
		// non-numeric value makes Integer.parseInt throw, which is caught and gives false.
		String competitorSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("CompetitorSwitch");
		try {
			return Integer.parseInt(competitorSwitch) == 0 ? true : false;
		}catch (Exception e){

		}
		return false;
	}

	public static boolean isTransitionComfort(){
		// Same pattern as isTransitionComparePrice: ComfortSwitch equal to 0 means on, and a parse
		// failure gives false.
		String isTransitionComfortStr = IncrementDBUtil.getTableFlightStaticDataByKey("ComfortSwitch");
		try {
			return Integer.parseInt(isTransitionComfortStr) == 0 ? true : false;
		}catch (Exception e){

		}
		return false;
	}

	public static boolean isInlandTicketTypeSwitch(){
		// Parsed with StringUtil.toInt instead of Integer.parseInt; the value 0 means on.
		String inlandTicketTypeSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("FlightFirstPagePassengerOptionSwitch");
		try {
			return StringUtil.toInt(inlandTicketTypeSwitch) == 0 ? true : false;
		}catch (Exception e){

		}
		return false;
	}

	public static boolean isInlandTicketTypeSupportBothSelect(){
		// Inverted sense: only 1 gives false, and every other value, the catch fallback included,
		// allows both selections.
		String isSupportMultiSelect = IncrementDBUtil.getTableFlightStaticDataByKey("FlightFristPagePassengerMultiOptionSwitch");
		try {
			return StringUtil.toInt(isSupportMultiSelect) == 1 ? false : true;
		}catch (Exception e){

		}
		return true;
	}

	public static boolean isShowPersonalTaxNOEdit(){
		// Only the value 1 shows the field.
		String isShowPersonalNo = IncrementDBUtil.getTableFlightStaticDataByKey("PersonTaxNoSwitch");
		try {
			return StringUtil.toInt(isShowPersonalNo) == 1 ? true : false;
		}catch (Exception e){

		}
		return false;
	}

	public static boolean isShowCompanyTaxNOEdit(){
		// Same rule as the personal tax number: only 1 shows it.
		String isShowPersonalNo = IncrementDBUtil.getTableFlightStaticDataByKey("CompanyTaxNoSwitch");
		try {
			return StringUtil.toInt(isShowPersonalNo) == 1 ? true : false;
		}catch (Exception e){

		}
		return false;
	}

	public static boolean isShowGovernmentTaxNOEdit(){

		// Always false; no switch is read.
		return false;
	}

	public static int getInsuranceExpiringDay(){
		String expiringDay = IncrementDBUtil.getTableFlightStaticDataByKey("InsuranceRememberLifecycle");

		// -1 is passed to toInt as the fallback value for a missing or unparseable setting.
		return StringUtil.toInt(expiringDay,-1);
	}

	public static boolean getAirCompanyMemberSwitch(){
		// Only 1 turns the registration option on.
		String switchTag = IncrementDBUtil.getTableFlightStaticDataByKey("FlightInlandRegisterAirCompanyMemberSwitch");
		try {
			return StringUtil.toInt(switchTag) == 1;
		}catch (Exception e){

		}
		return false;
	}

	/**
	 * Truncates the text after maxNum Chinese characters and appends an ellipsis if text remains.
	 */
	public static String parseTextLength(String originString ,int maxNum){
		if(StringUtil.emptyOrNull(originString)){
			return "";
		}
		// Only characters that FlightStringUtil reports as Chinese count toward maxNum; others are
		// copied without counting. The loop stops right after the maxNum-th Chinese character and
		// appends the ellipsis if anything is left. Example: maxNum 2 on "a", two Chinese
		// characters and then "b" gives "a", the two characters and the ellipsis. maxNum 0 or less
		// cuts after the first character.
		int cnLength = 0;
		StringBuilder result = new StringBuilder();
		for(int i = 0; i < originString.length(); i++){
			String word = originString.charAt(i) + "";
			result.append(word);
			if(FlightStringUtil.isContainHanZi(word,1)){
				cnLength ++;
			}
			if(cnLength < maxNum) {
				if(i == originString.length() - 1){
					break;
				}
			}else {
				if(i == originString.length() - 1){
					break;
				}else {
					result.append("\u2026");
					break;
				}
			}
		}
		return result.toString();
	}

	/**
	 * Draws the bitmap onto a white background.
	 */
	public static Bitmap parseBitmapBkg(Bitmap originBitmap){
		if(originBitmap == null){
			return null;
		}

		int w = originBitmap.getWidth();
		int h = originBitmap.getHeight();
		// The new bitmap has the same size and config as the source. The white rectangle is drawn
		// first, so transparent pixels of the source come out white.
		Bitmap newb = Bitmap.createBitmap(w, h, originBitmap.getConfig());
		Canvas cv = new Canvas(newb);

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);

		cv.drawRect(0,0,w,h,paint);
		cv.drawBitmap(originBitmap, 0, 0, null);

		return newb;
	}

	/**
	 * Returns the first non-empty alert across the limits, in list order. Ticket-count limits
	 * count every passenger, or for type 1 and 2 only those the session's verify model flags with
	 * check 2. Age limits collect the names of passengers whose age triggers the limit (filtered
	 * by check 4 for type 1 and 2). They then return the limit's alertMsg with "{0}" replaced by
	 * the comma-joined names, for example "A,B". An empty passenger list gives an empty string at
	 * once.
	 */
	public static String getPromotionLimitAlertMsg(ArrayList<FlightPromotionLimitViewModel> promotionLimits, ArrayList<CtripPassengerModel> passengerList, String departDate, int type) {

		if (passengerList == null || passengerList.size() == 0) {
			return "";
		}
		if (promotionLimits != null && promotionLimits.size() != 0) {
			for (FlightPromotionLimitViewModel tmpPM : promotionLimits) {
				if (tmpPM != null) {
					if (tmpPM.flightPromotionLimitTypeEnum == FlightPromotionLimitTypeEnum.ByTicketNum) {
						int ticketNum = passengerList.size();
						if (type == 1) {
							ticketNum = 0;
							for (CtripPassengerModel model : passengerList) {
								ticketNum = FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(2, departDate, model, type) ? ticketNum + 1 : ticketNum;
							}
						} else if (type == 2) {
							ticketNum = 0;
							for (CtripPassengerModel model : passengerList) {
								ticketNum = FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(2, departDate, model, type) ? ticketNum + 1 : ticketNum;
							}
						}
						String tmpAlertMsg = tmpPM.getAlertMsg(ticketNum);
						if (!StringUtil.emptyOrNull(tmpAlertMsg)) {
							return tmpAlertMsg;
						}
					} else if (tmpPM.flightPromotionLimitTypeEnum == FlightPromotionLimitTypeEnum.ByAge) {
						boolean allChecked = true;
						StringBuilder specialPassengerNameBuilder = new StringBuilder();
						for (CtripPassengerModel passenger : passengerList) {
							int passengerAge = FlightPersonUtil.getAge(passenger, departDate);
							String tmpAlertMsg = "";
							if (type == 1) {
								if (FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(4, departDate, passenger, type)) {
									tmpAlertMsg = tmpPM.getAlertMsg(passengerAge);
								} else {
									tmpAlertMsg = "";
								}
							} else if (type == 2) {
								if (FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(4, departDate, passenger, type)) {
									tmpAlertMsg = tmpPM.getAlertMsg(passengerAge);
								} else {
									tmpAlertMsg = "";
								}
							} else {
								tmpAlertMsg = tmpPM.getAlertMsg(passengerAge);
							}

							if (!StringUtil.emptyOrNull(tmpAlertMsg)) {
								allChecked = false;
								if (specialPassengerNameBuilder.length() != 0) {
									specialPassengerNameBuilder.append(",");
								}
								specialPassengerNameBuilder.append(FlightPersonUtil.getPassengerUseNameForInland(passenger));
							}
						}
						if (!allChecked) {
							String targetReplacerString = "{0}";
							return tmpPM.alertMsg.replace(targetReplacerString, specialPassengerNameBuilder.toString());
						}
					}
				}
			}
		}

		return "";
	}

	/**
	 * Returns a string resource id for the first unsupported case, or -1 when everything asked
	 * about is supported. With both flags there are three outcomes: child and baby both
	 * unsupported, only child unsupported, or only baby unsupported.
	 */
	public static int checkInlandSupportTicketType(FlightPolicyTagViewModel tagViewModel, boolean alertTicketType, boolean alertBaby){
		if(alertTicketType && alertBaby){
			boolean isSupportChild = tagViewModel.isSupportTicketType(true, false);
			boolean isSupportBaby = tagViewModel.isSupportTicketType(false, true);
			if(!isSupportChild && !isSupportBaby){
				return 1510539555;
			}else if(!isSupportChild){
				return 1510539553;
			}else if(!isSupportBaby){
				return 1510539554;
			}
		}else if(alertTicketType){
			boolean isSupportChild = tagViewModel.isSupportTicketType(true, false);
			if(!isSupportChild){
				return 1510539553;
			}
		}else if(alertBaby){
			boolean isSupportBaby = tagViewModel.isSupportTicketType(false, true);
			if(!isSupportBaby){
				return 1510539554;
			}
		}
		return -1;
	}

	public static boolean isMemberLogin(){
		return CtripLoginManager.isMemberLogin();
	}

	public static boolean canEditPassengerInland(FlightDetailBaseCacheBean baseBean){
		boolean canEidtInland = true;
		// 1 is passed as the toInt fallback, so a missing switch allows editing; any value other
		// than 1 forbids it.
		int canEditInlandAble = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("CanEditPassangerInland"),1);
		if(baseBean != null){
			// agreement policies never allow editing passengers
			canEidtInland = canEditInlandAble == 1 && !FlightAgreementPolicyUtil.isAgreementPolicy(baseBean.agreementViewModel);
		}else {
			canEidtInland = (canEditInlandAble == 1) ? true:false;
		}
		return canEidtInland;
	}

	public static boolean canEditPassengerIntl(){
		// Same switch rule as the inland check, without the agreement-policy condition.
		int canEditIntlAble = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("CanEditPassangerIntl"),1);
		return canEditIntlAble == 1;
	}

	public static boolean isDescribeTerminal(String text) {
		// True for non-empty text with no ASCII letter or digit; "T2" gives false.
		Pattern pattern = Pattern.compile(".*[0-9a-zA-Z]+.*");
		return !StringUtil.emptyOrNull(text) && !pattern.matcher(text).matches() ? true : false;
	}

	/**
	 * Sums the ticket prices of the policies for the given ticket type.
	 */
	public static long getFlightPrice(int ticketTypeFlag, FlightPolicyInfoViewModel ... mFlightPolicyInfoViewModel){
		// Child and baby flags go to getFlightChildBabyPrice. A child booked at adult class uses
		// childChangeClassPriceModel, and every other flag uses the adult price. Null policies are
		// skipped. Example: depart 80000 plus return 60000 give 140000.
		if(ticketTypeFlag == FlightUtil.TICKET_TYPE_CHILD || ticketTypeFlag == FlightUtil.TICKET_TYPE_BABY){
			return getFlightChildBabyPrice(ticketTypeFlag,mFlightPolicyInfoViewModel);
		}
		long totalPrice = 0L;
		if(mFlightPolicyInfoViewModel != null && mFlightPolicyInfoViewModel.length > 0){
			long singlePrice = 0L;
			for(FlightPolicyInfoViewModel mViewModel : mFlightPolicyInfoViewModel){
				if (mViewModel == null) {
					continue;
				}
				FlightPriceViewModel priceModel = ticketTypeFlag == FlightUtil.TICKET_TYPE_CHILD_CHANGE ? mViewModel.flightPolicyPriceModel.childChangeClassPriceModel
						: mViewModel.flightPolicyPriceModel.adultPriceModel;
				singlePrice += priceModel.ticketPrice.priceValue;
			}
			totalPrice += singlePrice;
		}
		return totalPrice;
	}

	/**
	 * Sums the child or baby ticket prices; 0 if any policy has no such price or does not support the type.
	 */
	public static long getFlightChildBabyPrice(int ticketTypeFlag, FlightPolicyInfoViewModel ... mFlightPolicyInfoViewModel){
		long totalPrice = 0L;
		boolean isSupportChildBaby = true;
		if(mFlightPolicyInfoViewModel != null && mFlightPolicyInfoViewModel.length > 0){
			long singlePrice = 0L;
			for(FlightPolicyInfoViewModel mViewModel : mFlightPolicyInfoViewModel){
				if (mViewModel == null) {
					continue;
				}
				// Any non-null policy with a null or zero price returns 0 at once. Support is
				// AND-ed across the policies, so one policy that does not support the type sets
				// the total to 0. Flags other than child or baby leave priceModel null and return
				// 0.
				boolean isChild = ticketTypeFlag == FlightUtil.TICKET_TYPE_CHILD;
				isSupportChildBaby &= mViewModel.tagInfoModel.isSupportTicketType(isChild, !isChild);
				FlightPriceViewModel priceModel = null;
				if(ticketTypeFlag == FlightUtil.TICKET_TYPE_CHILD){
					priceModel = mViewModel.flightPolicyPriceModel.childPriceModel;
				}else if(ticketTypeFlag == FlightUtil.TICKET_TYPE_BABY){
					priceModel = mViewModel.flightPolicyPriceModel.babyPriceModel;
				}

				if(priceModel == null || priceModel.ticketPrice.priceValue == 0L){
					return 0L;
				}
				singlePrice += priceModel.ticketPrice.priceValue;
			}
			totalPrice += singlePrice;
		}
		if(!isSupportChildBaby){
			totalPrice = 0L;
		}
		return totalPrice;
	}

	public static boolean isSupportTicketType(int ticketTypeFlag, FlightPolicyInfoViewModel ... mFlightPolicyInfoViewModel) {
		boolean isSupportChildorBaby = true;
		// AND of each non-null policy's support: flag 1 checks child, and any other flag checks
		// baby. No policies, or only null ones, give true.
		for(FlightPolicyInfoViewModel mViewModel : mFlightPolicyInfoViewModel){
			if (mViewModel == null) {
				continue;
			}
			boolean isChild = ticketTypeFlag == FlightUtil.TICKET_TYPE_CHILD;
			isSupportChildorBaby &= mViewModel.tagInfoModel.isSupportTicketType(isChild, !isChild);
		}
		return isSupportChildorBaby;
	}

	/**
	 * Whether the service with the given product code uses protobuf.
	 */
	public static boolean isUseProtoBuf(String productCode) {
		// Case-insensitive match against a fixed code list; a code not listed gives false.
		// productCode must be non-null.
		return productCode.equalsIgnoreCase("11000102") ||
				productCode.equalsIgnoreCase("11000802") ||
				productCode.equalsIgnoreCase("11000302") ||
				productCode.equalsIgnoreCase("11001101") ||
				productCode.equalsIgnoreCase("11000902") ||
				productCode.equalsIgnoreCase("11000502") ||
				productCode.equalsIgnoreCase("11001701") ||
				productCode.equalsIgnoreCase("10400103") ||
				productCode.equalsIgnoreCase("10003201") ||
				productCode.equalsIgnoreCase("10400202") ||
				productCode.equalsIgnoreCase("10200602") ||
				productCode.equalsIgnoreCase("10401002") ||
				productCode.equalsIgnoreCase("13016201") ||
				productCode.equalsIgnoreCase("13011301") ||
				productCode.equalsIgnoreCase("13009301") ||
				productCode.equalsIgnoreCase("13008601") ||
				productCode.equalsIgnoreCase("13006601") ||
				productCode.equalsIgnoreCase("13020001") ||
				productCode.equalsIgnoreCase("13021701") ||
				productCode.equalsIgnoreCase("13021801") ||
				productCode.equalsIgnoreCase("13021901") ||
				productCode.equalsIgnoreCase("10002102") ||
				productCode.equalsIgnoreCase("10002601") ||
				productCode.equalsIgnoreCase("10002801") ||
				productCode.equalsIgnoreCase("13001201") ||
				productCode.equalsIgnoreCase("13007801") ||
				productCode.equalsIgnoreCase("13006501") ||
				productCode.equalsIgnoreCase("13002401") ||
				productCode.equalsIgnoreCase("13002301") ||
				productCode.equalsIgnoreCase("13002501") ||
				productCode.equalsIgnoreCase("13010901") ||
				productCode.equalsIgnoreCase("13011001") ||
				productCode.equalsIgnoreCase("13004201") ||
				productCode.equalsIgnoreCase("13006701") ||
				productCode.equalsIgnoreCase("13003001") ||
				productCode.equalsIgnoreCase("13008701") ||
				productCode.equalsIgnoreCase("13017801") ||
				productCode.equalsIgnoreCase("13002601") ||
				productCode.equalsIgnoreCase("13005501") ||
				productCode.equalsIgnoreCase("10003401") ||
				productCode.equalsIgnoreCase("13004402") ||
				productCode.equalsIgnoreCase("95001201") ||
				productCode.equalsIgnoreCase("95001701") ||
				productCode.equalsIgnoreCase("13016801") ||
				productCode.equalsIgnoreCase("13023401")
		;

	}

	/**
	 * Whether the service with the given product code is encrypted, controlled by a bit of the
	 * "EncryptionServiceSetting" switch.
	 */
	public static boolean isNeededEncode(String productCode) {
		boolean isNeedEncoded = false;

		// Each of four codes owns one bit of the switch: the first code bit 0, then bits 1, 2 and
		// 3 in order. Example: switch 5 (binary 101) turns on the first and third codes. The
		// fallback is 0, so all are off when the setting is missing.
		int switchResult = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("EncryptionServiceSetting"), 0);
		if ("10401002".equalsIgnoreCase(productCode)) {
			isNeedEncoded = ((switchResult & 0x00000001) == 1);
		} else if ("11000502".equalsIgnoreCase(productCode)) {
			isNeedEncoded = ((switchResult & 0x00000002) == 2);
		} else if ("13011001".equalsIgnoreCase(productCode)) {
			isNeedEncoded = ((switchResult & 0x00000004) == 4);
		} else if ("13010901".equalsIgnoreCase(productCode)) {
			isNeedEncoded = ((switchResult & 0x00000008) == 8);
		} else {
			isNeedEncoded = false;
		}
		return isNeedEncoded;
	}

	public static boolean isDiamondMember() {
		int vipGrade = CtripLoginManager.getUserModel().vipGrade;
		return vipGrade == 30;
	}

	/**
	 * Counts the digits following startIndex in the text.
	 */
	public static int getNumIndex(int startIndex, String text) {
		// The result is the length of the run of digits starting right after startIndex. Example:
		// startIndex 2 in "ab:123x" gives 3. A startIndex at or past the last character gives 0.
		int endIndex = startIndex + 1;
		int count = 0;
		while (endIndex < text.length()) {
			String tempStr = text.substring(endIndex, endIndex + 1);
			if (StringUtil.isNumString(tempStr) == 1) {
				count++;
				endIndex++;
			} else {
				break;
			}
		}
		return count;
	}

	public static boolean isFlightAssistNewVersion() {
		// Only the value 1 selects the new version; anything else, or a failure, gives false.
		String versionSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("FlightHelperNewVersionSwitch");
		try {
			return StringUtil.toInt(versionSwitch) == 1;
		} catch (Exception e) {
		}
		return false;

	}

	/**
	 * Uses the location library's cached coordinate when it has one. Otherwise it copies the
	 * values cached by startLocationUpdateCacheLngLat, which are empty strings until that call has
	 * succeeded once. Coordinates are written as decimal strings by string concatenation.
	 */
	public static void setPositionInfo(FlightInlandPositionInformationModel positionInformationModel){
		if(positionInformationModel==null){
			return;
		}
		CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
		if(coordinate!=null){
			positionInformationModel.latitude = coordinate.latitude+"";
			positionInformationModel.longitude = coordinate.longitude+"";
		}else {
			positionInformationModel.latitude=FlightCacheLatitude;
			positionInformationModel.longitude=FlightCacheLongitude;
		}
	}

	/**
	 * Starts a locating request and, on success, writes the coordinate into the shared static
	 * fields. It must have succeeded once for setPositionInfo's fallback to hold values.
	 */
	public static void startLocationUpdateCacheLngLat(){
		if(CTLocationManager.getInstance()!=null){
			CTLocationManager.getInstance().startLocating(new CTLocationListener() {
				@Override
				public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
					super.onCoordinateSuccess(coordinate2D);
					if(coordinate2D!=null){
						FlightCacheLatitude = coordinate2D.latitude+"";
						FlightCacheLongitude = coordinate2D.longitude+"";
					}
				}
			});
		}
	}

	/**
	 * True if any network that getAllNetworkInfo reports is in the CONNECTED state. A missing
	 * service or list gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != mgr) {
			NetworkInfo[] info = mgr.getAllNetworkInfo();
			if (null != info) {
				for (int i = 0; i < info.length; ++i) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Empty for empty input. Otherwise the simple date and the week text are joined by a space,
	 * both produced by DateUtil from the same string.
	 */
	public static String getDateAndWeek(String dateStr){
		if(StringUtil.emptyOrNull(dateStr)){
			return "";
		}
		return DateUtil.getSimpleDateStrFromDateString(dateStr) + " " + DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(dateStr));
	}

	/**
	 * Looks for the process with the fixed name among the running app processes and checks that it
	 * has foreground importance. A null process list gives false.
	 */
	public static boolean isAppOnForeground() {
		Context context = CtripBaseApplication.getInstance().getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null){
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals("ctrip.android.view")
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the main order id and the order id list to the given JSON and converts it.
	 */
	public static JSONObject getJsonForInlandRNCompletePage(com.alibaba.fastjson.JSONObject jsend,FlightDetailBaseCacheBean value) {
		JSONObject json = new JSONObject();
		if(jsend!=null && value!=null) {
			try {
				// Mutates jsend by adding MainId and OrderList (order ids in list order), then
				// converts its JSON text into an org.json object. Any exception, or a null
				// argument, leaves the empty object, so the result is never null.
				jsend.put("MainId",value.flightOrderResultInfoModel.mainOrderID);
			  	JSONArray arrayList = new JSONArray();
			  	for(OrderInfoViewModel orderInfoViewModel:value.flightOrderResultInfoModel.orderInfoViewModelList){
					arrayList.add(orderInfoViewModel.orderID);
				}
				jsend.put("OrderList",arrayList);
				json = new JSONObject(jsend.toJSONString());
			}catch (Exception e){

			}
		}
		return json;
	}

	/**
	 * Converts a discount ratio in (0, 1) to its tenths notation, e.g. 0.85 to "8.5" and 0.8 to "8".
	 */
	public static String getDiscountString(float discount) {
		String discountStr = "";
		// Values outside (0, 1), 0 and 1 included, give an empty string. When the percent is a
		// multiple of ten, integer division drops the decimal: 0.8 gives 80 and then "8".
		if (discount > 0.0F && discount < 1.0F) {
			int percent = (int) (100.0F * discount);
			discountStr = percent % 10 == 0 ? "" + percent / 10 : "" + 10.0F * discount;
		}
		return discountStr;
	}

	public static long getPriceByYuan(long price) {
		// Divides by 100 with BigDecimal, and longValue drops the fraction: 12345 gives 123.
		return new BigDecimal(price).divide(new BigDecimal(100)).longValue();
	}

	/**
	 * Abstract watcher shared by both card overloads. Chinese ID cards are regrouped as 6, 8 and
	 * the rest while typing. Once a valid 18-character number is stored, the keyboards are hidden
	 * and further changes are reverted for 800 ms. Other card types go to applyFormattedNumber.
	 * Subclasses decide the card type and where the number is stored.
	 */
	private abstract static class IdCardTextWatcher implements TextWatcher {
		/**
		 * True means edits are formatted normally. False is the 800 ms window after completion,
		 * during which onTextChanged puts back lastText.
		 */
		private boolean ignoreChange = true;
		private CharSequence lastText = null;
		private int lastSelection = 0;
		private EditText editText = null;


		public IdCardTextWatcher(EditText editText) {
			this.editText = editText;
		}


		/**
		 * Rebuilds the text from its non-space characters with spaces after the 6th and the 14th,
		 * and maps the cursor. Example: "1234567" with index 7 gives "123456 7" and cursor 8.
		 */
		protected Pair<String, Integer> formatWithSpaces(String text, int index) {
			StringBuilder spaceString = new StringBuilder();
			int newIndex = index;
			int formatedLength = 0;

			int adjust = 0;
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				if(c != ' ') {
					// groups of 6, 8 and the rest
					if (formatedLength == 6 || formatedLength == 6 + 8) {
						spaceString.append(' ');
						adjust++;
					}

					spaceString.append(c);
					formatedLength++;
				}
				if(i == index - 1){
					newIndex = formatedLength + adjust;
				}
			}

			return new Pair<String,Integer>(spaceString.toString(), newIndex);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Pair<? extends CharSequence, Integer> p = null;
			if(ignoreChange) {
				if(isChineseIdCard()) {
					// Only Chinese ID cards are reformatted. For other types p stays null, so the
					// text the user typed is left in place.
					p = formatWithSpaces(s.toString(), start + count);
					s = p.first;
				}
			}
			else if(lastText != null) {
				// restore the previous text while changes are blocked
				p = new Pair<CharSequence,Integer>(lastText, lastSelection);
			}

			if(p != null) {
				// Detached around setText so the formatted text does not re-enter this method.
				editText.removeTextChangedListener(this);
				editText.setText(p.first);
				try{
					editText.setSelection(p.second);
				}catch(Exception e){

				}
				editText.addTextChangedListener(this);
			}

			lastText = s;
			lastSelection = editText.getSelectionEnd();
		}

		@Override
		public void afterTextChanged(Editable s) {
			if(isChineseIdCard()) {
				// storeNumber must run before isCompleteIdCard, because that check reads the
				// number just stored.
				storeNumber(s.toString());
				if(isCompleteIdCard()) {
					// A custom keyboard, when in use, is hidden as well as the system input
					// method.
					if (editText instanceof CtripKeyboardEditText) {
						CtripKeyboardEditText um = (CtripKeyboardEditText) editText;
						if (um.isUseCtripKeyBoard()) {
							um.hideCtripKeyboard();
						}
					}
					CtripInputMethodManager.hideSoftInput(editText);
					// block further changes for a short while after the number is complete
					ignoreChange = false;
					editText.postDelayed(new Runnable() {
						@Override
						public void run() {
							ignoreChange = true;
						}
					}, 800L);
				}
			}else {
				applyFormattedNumber(s.toString());
			}
		}

		/**
		 * Stores the number without spaces.
		 */
		protected abstract void storeNumber(String numString);

		/**
		 * Whether the current card type is a Chinese ID card.
		 */
		protected abstract boolean isChineseIdCard();

		/**
		 * Handles the input of a card that is not a Chinese ID card.
		 */
		protected abstract void applyFormattedNumber(String num);

		/**
		 * Whether a valid 18-digit ID card number has been entered.
		 */
		protected abstract boolean isCompleteIdCard();
	}

	/**
	 * Factory: the check model gets the segment and route from setUseCarCheckModel, plus the
	 * passenger count.
	 */
	private static FlightUseCarRecordCheckModel useCarCheckModel(FlightSegmentDetailViewModel segment, int route, int passengerCount) {
		FlightUseCarRecordCheckModel checkModel = new FlightUseCarRecordCheckModel();
		checkModel.setUseCarCheckModel(segment, route);
		checkModel.useCarPassengerCount = passengerCount;
		return checkModel;
	}

	/**
	 * The flights a city's cars serve, to check saved use-car records against. The departure
	 * city: drop-off at the first flight, and on a round trip (not an itinerary) pick-up at the
	 * return flight. The arrival city: pick-up at the first flight and drop-off at the return flight
	 * on a round trip; pick-up at the last flight otherwise.
	 */
	public static ArrayList<FlightUseCarRecordCheckModel> getUseCarCheckModelOnCityUseCar(List<FlightSegmentDetailViewModel> segments, int passengerCount, boolean isDepartCity, boolean isItineraryMode) {
		ArrayList<FlightUseCarRecordCheckModel> checkModels = new ArrayList<>();
		if (segments == null || segments.isEmpty()) {
			return checkModels;
		}
		FlightSegmentDetailViewModel first = segments.get(0);
		FlightSegmentDetailViewModel last = segments.get(segments.size() - 1);
		// A round trip here means not itinerary mode and more than one segment. A single segment
		// is never a round trip, so the arrival city then gets a pick-up at that segment, where
		// first and last are the same.
		boolean isRoundTrip = !isItineraryMode && segments.size() > 1;
		if (isDepartCity) {
			checkModels.add(useCarCheckModel(first, FlightUseCarRecordCheckModel.DropOff, passengerCount));
			if (isRoundTrip) {
				checkModels.add(useCarCheckModel(last, FlightUseCarRecordCheckModel.PickUp, passengerCount));
			}
		} else if (isRoundTrip) {
			checkModels.add(useCarCheckModel(first, FlightUseCarRecordCheckModel.PickUp, passengerCount));
			checkModels.add(useCarCheckModel(last, FlightUseCarRecordCheckModel.DropOff, passengerCount));
		} else {
			checkModels.add(useCarCheckModel(last, FlightUseCarRecordCheckModel.PickUp, passengerCount));
		}
		return checkModels;
	}

	/**
	 * The flights pick-up (route 1) or drop-off (route 2) cars serve: every flight, or in an
	 * itinerary the last flight for pick-up and the first for drop-off.
	 */
	public static ArrayList<FlightUseCarRecordCheckModel> getUseCarCheckModelOnPickUpDropOff(FlightDetailViewModel detailViewModel, int passengerCount, int route, boolean isItineraryMode) {
		ArrayList<FlightUseCarRecordCheckModel> checkModels = new ArrayList<>();
		// detailViewModel must be non-null. A null or empty segment list gives an empty result.
		List<FlightSegmentDetailViewModel> segments = detailViewModel.flightSegmentList;
		if (segments == null || segments.isEmpty()) {
			return checkModels;
		}
		if (isItineraryMode) {
			// Any route other than PickUp takes the first segment.
			FlightSegmentDetailViewModel segment = route == FlightUseCarRecordCheckModel.PickUp ? segments.get(segments.size() - 1) : segments.get(0);
			checkModels.add(useCarCheckModel(segment, route, passengerCount));
		} else {
			for (FlightSegmentDetailViewModel segment : segments) {
				checkModels.add(useCarCheckModel(segment, route, passengerCount));
			}
		}
		return checkModels;
	}
}
