/*
 * Names ticket-type codes 0 to 7 as IEnum constants, with TicketNone as 0 and getValue returning
 * the code.
 */
package ctrip.android.flight.view.model;

import ctrip.business.enumclass.IEnum;

/**
 * 乘客的购票类型（谁买什么票）。声明顺序即 getValue 升序，按枚举排序的表也就按值排序。
 */
public enum FlightTicketTypeEnum implements IEnum {
    TicketNone(0),
    AdultBuyAdultTicket(1),//成人成人票
    ChildBuyAdultTicket(2),//儿童成人票
    ChildBuyChildTicket(3),//儿童儿童票
    BabyBuyAdultTicket(4),//婴儿成人票
    BabyBuyChildTicket(5),//婴儿儿童票
    BabyBuyBabyTicket(6),//婴儿婴儿票
    ChildChangeClassTicket(7);//儿童变舱票

    /**
     * The constructor sets this for every constant.
     */
    private int value = 0;

    private FlightTicketTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
