/*
 * Models one cabin offer on a flight as a serializable bean: grade and sub-class codes, product
 * type, discount, price, oil fee, tax, rebate and a nested remark. Each field is mapped through
 * its SerializeField metadata. clone gives a copy that shares the immutable Strings and the enum
 * constant. Its remark field points at the remark's own clone, not at the source's remark object.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCabinDetailModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Only flag declares a length of 10; the other Int32 field, classGrade, declares 4.
	 */
	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, require = false, format = "", length = 10)
	public int flag = 0;

	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Default, require = false, format = "", length = 4)
	public int classGrade = 0;

	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, require = false, format = "", length = 0)
	public String classForDisplay = "";

	@SerializeField(index = 3, serverType = "String", type = SerializeType.Default, require = false, format = "", length = 2)
	public String subClass = "";

	@SerializeField(index = 4, serverType = "String", type = SerializeType.Default, require = false, format = "", length = 2)
	public String subClassForDisplay = "";

	/**
	 * The format lists name=code=label triples, such as Transit=10 for connecting flights and
	 * SingleRule=11 for rule-based fares. The default NULL is none of these names, so an unset
	 * value stays distinct from NA=0.
	 */
	@SerializeField(index = 5, serverType = "ProductType", type = SerializeType.Enum, require = false, format = "NA=0=未定义;Normal=1=普通;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机;Corperation=5=商旅;OPRound=6=往返折上折;OPSingle=7=单程折上折产品,直减;OLDMAN=8=老年特;YOUNGMAN=9=青年特;Transit=10=中转联程;SingleRule=11=规则运价", length = 0)
	public ProductTypeEnum productType = ProductTypeEnum.NULL;

	/**
	 * Amounts in this class are held as Strings. The pattern "#.##" allows at most two fraction
	 * digits, and price shares that pattern while keeping the Default serialize type.
	 */
	@SerializeField(index = 6, serverType = "Decimal", type = SerializeType.Decimal, require = false, format = "#.##", length = 8)
	public String discountRate = "";

	@SerializeField(index = 7, serverType = "Decimal", type = SerializeType.Default, require = false, format = "#.##", length = 12)
	public String price = "";

	@SerializeField(index = 8, serverType = "Decimal", type = SerializeType.Default, require = false, format = "", length = 12)
	public String oilFee = "";

	@SerializeField(index = 9, serverType = "Decimal", type = SerializeType.Default, require = false, format = "", length = 12)
	public String tax = "";

	@SerializeField(index = 10, serverType = "Decimal", type = SerializeType.Default, require = false, format = "", length = 8)
	public String rebateAmount = "";

	/**
	 * Starts as an empty remark rather than null, but its NullableClass type lets it become null,
	 * which clone checks for.
	 */
	@SerializeField(index = 11, serverType = "FlightDetailRemark", type = SerializeType.NullableClass, require = false, format = "", length = 0)
	public FlightDetailRemarkModel flightDetailRemarkModel = new FlightDetailRemarkModel();

	public FlightCabinDetailModel() {
		// realServiceCode is inherited from the base bean and is set on every instance built here.
		realServiceCode = "10401101";
	}

	@Override
	public FlightCabinDetailModel clone()
	{
		FlightCabinDetailModel result = null;
		try
		{
			result = (FlightCabinDetailModel) super.clone();
			// A null remark stays null in the copy, as the superclass copy left it. Otherwise the
			// copy gets the remark's own clone in place of the shared reference.
			if (flightDetailRemarkModel != null) {
				result.flightDetailRemarkModel = this.flightDetailRemarkModel.clone();
			}

		}
		catch (Exception ex)
		{
			// The exception is only logged and result is still returned, so callers get null if
			// the superclass copy itself threw.
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
