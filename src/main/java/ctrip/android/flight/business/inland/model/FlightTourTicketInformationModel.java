/*
 * Holds an itinerary-ticket record as a serializable bean: one description string and two
 * PriceType amounts. The constructor stamps a fixed service code, and clone() returns a field copy
 * from the superclass.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightTourTicketInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:报销单描述 */
	@SerializeField(require = false, index = 0,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	public String aDTitle = "";

	/** 说明:行程单金额 */
	@SerializeField(require = false, index = 1,  type = SerializeType.Price,serverType = "",length = 0,format = "")
	public PriceType actualAmount = new PriceType();

	/** 说明:行程单复核金额 */
	@SerializeField(require = false, index = 2,  type = SerializeType.Price,serverType = "",length = 0,format = "")
	public PriceType theoryAmount = new PriceType();

	/**
	 *  构造函数
	 */
	public FlightTourTicketInformationModel(){
		// Every instance gets this fixed code in the inherited realServiceCode. The
		// FlightTrainList models use a different shared code.
		super.realServiceCode = "10200301";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTourTicketInformationModel clone() {
		FlightTourTicketInformationModel o = null;
		try {
			// Nothing is reassigned after super.clone(), so the two PriceType fields are not
			// cloned here and keep whatever super.clone() put in the copy.
			o = (FlightTourTicketInformationModel)super.clone();

		} catch (Exception e) {
			// On any exception the trace is printed and o stays null, so callers must handle a
			// null result.
			e.printStackTrace();
		}
		return o;
	}
	
}
