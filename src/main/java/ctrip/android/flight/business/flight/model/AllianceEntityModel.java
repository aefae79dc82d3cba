/*
 * Holds an alliance number, an OUID string and an SID number as a serializable bean that can be
 * copied with clone. Its constructor sets the same realServiceCode string that
 * AllianceInformationModel and BIUserActionInformationModel use in this package.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.BIUserActionInformationModel;

import ctrip.android.flight.business.inland.model.AllianceInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 说明：联盟逻辑处理需要测试联盟方给过来的链接 这个对象方联盟实体对象
 * 
 *
 */
public class AllianceEntityModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * The service code is written into the inherited field on construction, so every new instance
	 * carries it before any field is filled.
	 */
	public AllianceEntityModel() {
		super.realServiceCode = "10401002";
	}

	/**
	 * 联盟号
	 */
	@SerializeField(index = 0, serverType = "", length = 0, type = SerializeType.Int4)
	public int allianceID = 0;

	/**
	 * OUID
	 */
	@SerializeField(index = 1, serverType = "", length = 0, type = SerializeType.Dynamic)
	public String oUID = "";

	/**
	 * SID
	 */
	@SerializeField(index = 2, serverType = "", length = 0, type = SerializeType.Int4)
	public int sID = 0;

	/**
	 * Returns the superclass copy cast to this type; if copying throws, the exception is logged
	 * and null is returned, so callers must handle a null result.
	 */
	@Override
	public AllianceEntityModel clone() {
		AllianceEntityModel model = null;
		try {
			model = (AllianceEntityModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
