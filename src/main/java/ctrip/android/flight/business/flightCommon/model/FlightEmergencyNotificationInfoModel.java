/*
 * Serializable bean for a notification shown on an app page. Its nine optional fields, at indexes
 * 0 to 8, cover where it appears (pageId), how urgent it is and how it is shown, a flag value, an
 * id, a priority and the text of title, content and button. Numeric fields default to 0 and texts
 * to "". clone() copies through super.clone() and returns null if that throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightEmergencyNotificationInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Int10 wire type held in an int; the format string lists codes 5001 to 5006, so 0 means no
	 * page was given.
	 */
	@SerializeField(
			format = "5001=\u673a\u7968\u9996\u9875;5002=\u5217\u8868\u9875;5003=\u4e2d\u95f4\u9875;5004=\u586b\u5199\u9875;5005=\u5b8c\u6210\u9875;5006=\u8ba2\u5355\u8be6\u60c5\u9875",
			type = SerializeType.Int10,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public int pageId = 0;

	/**
	 * The format string defines codes 1 to 3, so the default 0 falls outside every listed code.
	 */
	@SerializeField(
			format = "1=\u7d27\u6025;2=\u91cd\u8981;3=\u4e00\u822c",
			type = SerializeType.Int4,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public int notificationLevel = 0;

	/**
	 * Display-style code, 1 to 3 per the format string; 0 means unset.
	 */
	@SerializeField(
			format = "1=\u9875\u9762\u5185\u6587\u5b57\u663e\u793a;2=\u6d6e\u5c42\u6587\u5b57\u663e\u793a;3=Alert\u63d0\u793a",
			type = SerializeType.Int4,
			require = false,
			serverType = "",
			index = 2,
			length = 0)
	public int notificationType = 0;

	/**
	 * Int20 wire type held in a long; the format string defines only the value 1.
	 */
	@SerializeField(
			format = "1=\u53ef\u5173\u95ed",
			type = SerializeType.Int20,
			require = false,
			serverType = "",
			index = 3,
			length = 0)
	public long flag = 0;

	/**
	 * Dynamic marks a variable-length string; this and the text fields that follow default to "".
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 4,
			length = 0)
	public String notificationId = "";

	/**
	 * Plain Int4 with no code list, so any int value is accepted.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Int4,
			require = false,
			serverType = "",
			index = 5,
			length = 0)
	public int priority = 0;

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 6,
			length = 0)
	public String title = "";

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 7,
			length = 0)
	public String content = "";

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 8,
			length = 0)
	public String buttonText = "";


	public FlightEmergencyNotificationInfoModel(){
		super.realServiceCode = "13007901";
	}

	/**
	 * Every field is a primitive or an immutable String, so super.clone() alone gives an
	 * independent copy; returns null after logging on failure.
	 */
	@Override
	public FlightEmergencyNotificationInfoModel clone() {
		FlightEmergencyNotificationInfoModel result = null;
		try{
			result = (FlightEmergencyNotificationInfoModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
