/*
 * Describes one entry of a seat map: a row number, an integer seat status, an integer deck and a
 * nested check-in seat-map model. Fields are mapped by SerializeField indexes 0 to 3 only, and
 * clone() gives the copy a separately cloned nested model after the base copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandCheckSeatMapInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightSeatRowModel extends CtripBusinessBean implements Cloneable {

    /**
     * 座位行号
     */
    @SerializeField(require = false, type = SerializeType.Code8, serverType = "", length = 0, format = "", index = 0)
    public String seatRowNo = "";

    /**
     * 1=L=已被其他乘客预订的座位      2=E=可以接受预订的座位            3=D=不能接受预订的座位      4=NA=非座位（非B、L、E、D都为4）      5=B=预留座位（乘机人自己已选座位)    6=U=紧急出口    7=O=同订单已值机乘客座位
     */
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "", length = 0, format = "1=L=已被其他乘客预订的座位      ;2=E=可以接受预订的座位            ;3=D=不能接受预订的座位;4=NA=非座位（非B、L、E、D都为4）;5=B=预留座位（乘机人自己已选座位);6=U=紧急出口;7=O=同订单已值机乘客座位", index = 1)
    public int status = 0;

    /**
     * 1=U=上舱     2=M=下舱
     */
    @SerializeField(require = true, type = SerializeType.Int4, serverType = "", length = 0, format = "1=U=上舱;2=M=下舱", index = 2)
    public int deck = 0;

    /**
     * 值机选座信息
     */
    @SerializeField(require = false, type = SerializeType.NullableClass, serverType = "FlightInlandCheckSeatMapInformation", length = 0, format = "", index = 3)
    public FlightInlandCheckSeatMapInformationModel checkInSeatInforModel = new FlightInlandCheckSeatMapInformationModel();

    /**
     * New rows start with status 0 and deck 0, neither of which is among the listed codes (status
     * 1 to 7, deck 1 or 2), even though deck is marked require = true.
     */
    public FlightSeatRowModel() {
        super.realServiceCode = "10001103";
    }

    public FlightSeatRowModel clone() {
        FlightSeatRowModel bean = null;
        try {
            bean = (FlightSeatRowModel) super.clone();
            // Skipped when the nested model is null, so the copy keeps what super.clone() gave it;
            // otherwise the copy takes the result of the nested model's own clone().
            if (checkInSeatInforModel != null) {
                bean.checkInSeatInforModel = checkInSeatInforModel.clone();
            }
        } catch (Exception e) {
            // If super.clone() succeeded and the nested clone then throws, the trace is printed
            // and the partly copied bean is still returned; only a failing super.clone() yields
            // null.
            e.printStackTrace();
        }
        return bean;
    }


}
