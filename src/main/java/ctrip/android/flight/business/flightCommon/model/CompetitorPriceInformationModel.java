/*
 * Holds one competitor's name and price as a serializable record. The constructor stamps the
 * inherited realServiceCode, the annotations describe each field for the serializer, and clone
 * returns a copy or null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 竞对价格信息
 */

public class CompetitorPriceInformationModel extends CtripBusinessBean implements
		Cloneable {

	public CompetitorPriceInformationModel() {
		super.realServiceCode = "13004101";
	}

	/**
	 * 竞争对手名称
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require=false)
	public String competitorName = "";

	/**
	 * 竞争对手的价格
	 */
	@SerializeField(index = 1, type = SerializeType.Price,require=false)
	public PriceType competitorPrice = new PriceType();

	/**
	 * If the inherited clone throws, the exception is only logged and null is returned, so callers
	 * must check the result before using it.
	 */
	@Override
	public CompetitorPriceInformationModel clone() {
		CompetitorPriceInformationModel result = null;
		try {
			result = (CompetitorPriceInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}

}
