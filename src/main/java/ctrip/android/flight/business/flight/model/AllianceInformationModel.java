/*
 * Carries alliance data as a serializable bean: an alliance number, an OUID, an SID and two extra
 * ID strings, all copyable with clone. The five fields carry SerializeField indices 0 to 4 in
 * declaration order. Every String starts empty and every int starts at zero, so an unfilled
 * instance has no null fields.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明：用户行为及唯一码等信息 目前只有联盟相关信息
 * 
 *
 */
public class AllianceInformationModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Uses the same realServiceCode as AllianceEntityModel and BIUserActionInformationModel.
	 */
	public AllianceInformationModel() {
		super.realServiceCode = "10401002";
	}

	/**
	 * 联盟号
	 */
	@SerializeField(index = 0, serverType = "", length = 0, type = SerializeType.Int4)
	public int allianceID = 0;

	/**
	 * 联盟新IDNewID(暂时不用填写）
	 */
	@SerializeField(index = 1, serverType = "", length = 0, type = SerializeType.Dynamic)
	public String allianceNewID = "";

	/**
	 * OUID
	 */
	@SerializeField(index = 2, serverType = "", length = 0, type = SerializeType.Dynamic)
	public String oUID = "";

	/**
	 * 地区编号
	 */
	@SerializeField(index = 3, serverType = "", length = 0, type = SerializeType.Int4)
	public int sID = 0;

	/**
	 * sNewID(暂时不用填写）
	 */
	@SerializeField(index = 4, serverType = "", length = 0, type = SerializeType.Dynamic)
	public String sNewID = "";

	/**
	 * Only Strings and ints are held, and Strings are immutable, so the superclass copy needs no
	 * further copying; on any exception it logs and returns null.
	 */
	@Override
	public AllianceInformationModel clone() {
		AllianceInformationModel model = null;
		try {
			model = (AllianceInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
