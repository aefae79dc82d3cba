/*
 * Carries the fields used to create an international flight order: trip type, order ID, anonymity
 * flag, risk-check number, price, order status and delivery info ID. Five fields are tagged
 * require=true. orderStatus uses codes 1 (immediate), 2 (deferred) and 4 (abandoned trip), and its
 * default of 0 matches none of them. clone produces its copy with super.clone alone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票 下单信息
 */
public class FlightIntlOrderCreateInformationModel extends CtripBusinessBean  implements Cloneable{

    /*
      行程类型 FlightTripType	下单时使用 	
     */
    @SerializeField(format="1=OW=单程;2=RT=往返程;4=MT=多程", index=0, length=0, require=true, serverType="FlightTripType", type=SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * orderID is a long sent as Int20, while deliverInfoID further down is an int sent as Int10.
     * Both stay 0 until set.
     */
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Int20)
    public long orderID = 0l;
    /**
     * Tagged as required, yet it defaults to false, so a new instance carries false unless the
     * caller sets it.
     */
    @SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Boolean)
    public boolean isAnonymous = false;
    /*
      风控编号 	
     */
    @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String checkNo = "";
    /*
      价格 PriceType	下单时使用 	
     */
    @SerializeField(format="", index=4, length=0, require=true, serverType="", type=SerializeType.Price)
    public PriceType price = new PriceType();
    /*
      订单状态	
     */
    @SerializeField(format="1=立即订单;2=暂缓订单;4=弃程订单", index=5, length=0, require=true, serverType="", type=SerializeType.Int4)
    public int orderStatus = 0;
    /*
      配送信息	
     */
    @SerializeField(format="", index=6, length=0, require=true, serverType="", type=SerializeType.Int10)
    public int deliverInfoID = 0;


    public FlightIntlOrderCreateInformationModel()
    {
        // The cartridge and order-note models of the order page set this same service code.
        this.realServiceCode = "11000502";
    }

    public FlightIntlOrderCreateInformationModel clone()
    {
        FlightIntlOrderCreateInformationModel object = null;
        try
        {
            // price is never reassigned here, so the copy keeps whatever PriceType reference
            // super.clone gives it.
            object = (FlightIntlOrderCreateInformationModel)super.clone();
        }
        catch (Exception ex)
        {
            // On failure the exception is only logged and null is returned, so callers must allow
            // for a null copy.
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
