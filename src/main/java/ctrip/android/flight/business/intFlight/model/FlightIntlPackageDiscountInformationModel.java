/*
 * One discount entry for a bundled route product: an index and a PriceType amount. The constructor
 * sets the service code shared by the Package models here, and clone copies with super.clone
 * alone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * AVS数据  专线产品优惠
 */
public class FlightIntlPackageDiscountInformationModel extends CtripBusinessBean  implements Cloneable{
  
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int index = 0;
    /**
     * Each instance starts with its own new PriceType. clone never reassigns it, so the copy keeps
     * the reference super.clone gives it.
     */
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Price)
    public PriceType discount = new PriceType();


    public FlightIntlPackageDiscountInformationModel()
    {
        this.realServiceCode = "11000802";
    }

    public FlightIntlPackageDiscountInformationModel clone()
    {
        FlightIntlPackageDiscountInformationModel object = null;
        try
        {
            object = (FlightIntlPackageDiscountInformationModel)super.clone();
        }
        catch (Exception ex)
        {
            // If super.clone fails, object stays null and null is returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
