/*
 * Holds ticket detail for the segments of an order: one ticket info object, a segment list, a
 * service description, a flag and an extension string. clone copies the ticket model only when it
 * is non-null and reassigns the segment list, while the int and Strings come across unchanged from
 * super.clone.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.model.FlightSegmentModel;
import ctrip.android.flight.business.flight.model.FlightTicketInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 查询单据下航段的票明细信息接口
 */
public class FlightTicketRefundChangeSearchResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * The field starts as a new instance but is public and can be set to null, which is why clone
     * checks it first.
     */
    @SerializeField(index = 0, type = SerializeType.NullableClass, serverType = "FlightTicketInfo")
    public FlightTicketInfoModel ticketInfoModel = new FlightTicketInfoModel();

    @SerializeField(index = 1, type = SerializeType.List, serverType = "FlightSegment")
    public ArrayList<FlightSegmentModel> segmentList = new ArrayList<FlightSegmentModel>();

    @SerializeField(index = 2, type = SerializeType.Dynamic)
    public String serviceDescription = "";

    /**
     * 标识位
     */
    @SerializeField(index = 3, type = SerializeType.Int10)
    public int flag = 0;

    @SerializeField(index = 4, type = SerializeType.Dynamic)
    public String extension = "";

    public FlightTicketRefundChangeSearchResponse()
    {
        super.realServiceCode = "10400901";
    }

    @Override
    public FlightTicketRefundChangeSearchResponse clone()
    {
        FlightTicketRefundChangeSearchResponse bean = null;
        try
        {
            bean = (FlightTicketRefundChangeSearchResponse) super.clone();

            // Without this check, a null model would throw here. The catch would then return a
            // bean that still shares segmentList with this object.
            if(null != this.ticketInfoModel){
                bean.ticketInfoModel = this.ticketInfoModel.clone();
            }

            // The list is reassigned after the model, so a failure in the model's clone leaves the
            // list shared.
            bean.segmentList = BusinessListUtil.cloneList(this.segmentList);
        }
        catch (Exception e)
        {
            // The error is only printed; callers get null or a partial copy.
            e.printStackTrace();
        }
        return bean;
    }
}
