/*
 * Holds one message card for a flight information area. The serializer fills it in the field order
 * fixed by the SerializeField index values 0 to 10. The constructor tags each instance with a
 * service code. clone copies every field and passes the image list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMessageInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Tabs that share the same areaCode form one area. Per the format text, 1 is flight status
	 * with check-in and refund or change, 2 is airport guide with pickup and drop-off, and 3 is
	 * VIP service.
	 */
	@SerializeField(format = "AreaCode相同的TAB组成一个区域;1=航班动态值机退改签;2=机场攻略接送机;3=贵宾服务", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int areaCode = 0;
	/**
	 * Per the format text, 1 to 3 belong to area 1, 11 and 12 to area 2, and 21 to area 3. For
	 * example, 12 (pickup and drop-off) sits under areaCode 2.
	 */
	@SerializeField(format = "1=航班动态;2=值机选座;3=退改签航变;11=机场攻略;12=接送机;21=贵宾服务", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int msgType = 0;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String iconUrl = "";
	@SerializeField(format = "如：“航班动态”", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title = "";
	@SerializeField(format = "如：“(支持非携程订单)”", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String subTitle = "";
	/**
	 * The text uses \n for line breaks and [color=#RRGGBB]text[/color] to colour a span, so
	 * whatever displays it has to parse this markup.
	 */
	@SerializeField(format = "换行：\n;字体颜色：[color=#RRGGBB]文字[/color]", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String message = "";
	@SerializeField(format = "如：关注3个航班", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String commonText = "";
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightSelfServiceImageInfo", type = SerializeType.List)
	public ArrayList<FlightSelfServiceImageInfoModel> imageList = new ArrayList<FlightSelfServiceImageInfoModel>();
	/**
	 * It is declared DateTime for serialization but held as a String; per the format the server
	 * sends its current time here.
	 */
	@SerializeField(format = "服务端下发当前服务器时间", index = 8, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String latestUpdate = "";
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String jumpUrl = "";
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean needLogin = false;

	public FlightMessageInformationModel() {
		super();
		// Sets the inherited realServiceCode to the same fixed string for every new instance.
		super.realServiceCode = "13005701";

	}

	@Override
	public FlightMessageInformationModel clone() {
		FlightMessageInformationModel cloneClass = null;
		try {
			// super.clone makes a shallow copy. Strings and primitives can be shared because
			// Strings are immutable, but the imageList reference would point at the original list.
			cloneClass = (FlightMessageInformationModel) super.clone();
			cloneClass.imageList = BusinessListUtil.cloneList(imageList);
		} catch (Exception e) {
			// If super.clone throws, cloneClass stays null and null is returned, so callers should
			// check the result.
			e.printStackTrace();
		}
		return cloneClass;
	}
}
