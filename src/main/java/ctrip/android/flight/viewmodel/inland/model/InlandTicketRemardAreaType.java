/*
 * Maps the service's areaType codes 1 to 5 onto the popup's areas. getByValue scans the constants
 * in order and returns null for any other code.
 */
package ctrip.android.flight.viewmodel.inland.model;

/**
 * 中间页票面说明浮层的区块（服务端areaType：1=A区售卖特点 2=B区购票限制 3=C区退改签 4=D区产品信息 5=E区甄选服务）
 */
public enum InlandTicketRemardAreaType {
    SellFeature(1),
    BuyRestrict(2),
    RefundInfo(3),
    ProductInfo(4),
    SelectService(5);

    private final int value;

    InlandTicketRemardAreaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null rather than throwing for codes such as 0 or 6. FlightInlandTicketRemarkSegModel
     * skips notes that get null here.
     */
    public static InlandTicketRemardAreaType getByValue(int value) {
        for (InlandTicketRemardAreaType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
