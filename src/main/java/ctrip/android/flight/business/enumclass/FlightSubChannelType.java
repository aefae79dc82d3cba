/*
 * Sub-channel codes 1 to 7 in declaration order, so getValue() equals ordinal() + 1 unless
 * setValue has changed it.
 */
package ctrip.android.flight.business.enumclass;

/**
 * 子渠道信息常量
 *
 */
public enum FlightSubChannelType {
    /**
     * 主流程
     */
    MainProcess(1),
    /**
     * 特价机票
     */
    FromSpecialTicket(2),
    /**
     * 门户低价预订
     */
    FromLowPrice(3),
    /**
     * 其他业务单元H5页面
     */
    FromH5BU(4),
    /**
     * 火车票业务单元
     */
    FromTrainTicketBU(5),
    /**
     * 汽车票
     */
    FromBusTicket(6),
    /**
     * 策略拦截
     */
    FromStrategy(7);

    private int value;
    FlightSubChannelType(int value) {
        this.value = value;
    }
    /**
     * Enum constants are single shared instances for the whole process. Calling this changes the
     * value every user of that constant sees, until it is set again.
     */
    public void setValue(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
}
