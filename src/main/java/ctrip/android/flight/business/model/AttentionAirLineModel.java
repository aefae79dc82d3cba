/*
 * Models a watched flight route together with the push settings for its alerts. It is serialized
 * only through SerializeField, in the order given by each field's index from 0 to 13. Fixed-width
 * fields declare their length, Dynamic fields use length 0, and the nested push messages form a
 * List entry. clone copies the scalar fields, then puts in a list from BusinessListUtil.cloneList
 * so the copy does not hold the original's list reference.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.flight.model.PushMessageModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class AttentionAirLineModel extends CtripBusinessBean implements Cloneable
{

	@SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
	public int taskId = 0;

	/**
	 * Each Default-typed field has a fixed length that matches its format: 3 for each city code, 8
	 * for a yyyyMMdd date and 4 for an HHmm time.
	 */
	@SerializeField(format="", index=1, length=3, require=false, serverType="String", type=SerializeType.Default)
	public String departCityCode = "";

	@SerializeField(format="", index=2, length=3, require=false, serverType="String", type=SerializeType.Default)
	public String arriveCityCode = "";

	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String departCityName = "";

	@SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String arriveCityName = "";

	@SerializeField(format="yyyyMMdd", index=5, length=8, require=false, serverType="DateTime", type=SerializeType.Default)
	public String beginPushDate = "";

	@SerializeField(format="yyyyMMdd", index=6, length=8, require=false, serverType="DateTime", type=SerializeType.Default)
	public String endPushDate = "";

	@SerializeField(format="HHmm", index=7, length=4, require=false, serverType="String", type=SerializeType.Default)
	public String beginPushTime = "";

	@SerializeField(format="HHmm", index=8, length=4, require=false, serverType="String", type=SerializeType.Default)
	public String endPushTime = "";

	/**
	 * Both Decimal server values are held as Strings, 8 and 16 characters wide.
	 */
	@SerializeField(format="", index=9, length=8, require=false, serverType="Decimal", type=SerializeType.Default)
	public String discoundRate = "";

	@SerializeField(format="", index=10, length=16, require=false, serverType="Decimal", type=SerializeType.Default)
	public String standPrice = "";

	@SerializeField(format="", index=11, length=16, require=false, serverType="String", type=SerializeType.Default)
	public String mobilephone = "";

	@SerializeField(format="", index=12, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String tileId = "";

	/**
	 * Starts as an empty list rather than null.
	 */
	@SerializeField(format="", index=13, length=0, require=false, serverType="PushMessage", type=SerializeType.List)
	public ArrayList<PushMessageModel> pushMessageList = new ArrayList<PushMessageModel>();

	public AttentionAirLineModel()
	{
		super.realServiceCode = "10399801";
	}

	public AttentionAirLineModel clone()
	{
		AttentionAirLineModel cloneModel = null;
		try
		{
			// super.clone copies only the list reference. The reassignment that follows replaces
			// it, so the two objects do not share one list and a change to one does not show in
			// the other. If cloneList throws, the copy already assigned here is still returned.
			cloneModel = (AttentionAirLineModel) super.clone();
			// 深层的复制
			cloneModel.pushMessageList = BusinessListUtil
					.cloneList(pushMessageList);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return cloneModel;
	}

}
