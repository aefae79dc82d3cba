package ctrip.android.flight.view.common.dispatch;

/**
 * One entry of the delivery type dropdown: the delivery type and the name shown for it. The dispatch page
 * reuses one item as a builder; build() hands out a copy of its current fields. The dropdown shows the name
 * and finds the selected entry by its delivery type.
 */
public class DispatchTypeItem {

    private EFlightDeliveryType deliveryType;
    private String dispatchName = "";

    public EFlightDeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(EFlightDeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDispatchName(String dispatchName) {
        this.dispatchName = dispatchName;
    }

    public DispatchTypeItem build() {
        DispatchTypeItem item = new DispatchTypeItem();
        item.deliveryType = deliveryType;
        item.dispatchName = dispatchName;
        return item;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DispatchTypeItem && ((DispatchTypeItem) o).deliveryType == deliveryType;
    }

    @Override
    public int hashCode() {
        return deliveryType == null ? 0 : deliveryType.hashCode();
    }

    @Override
    public String toString() {
        return dispatchName;
    }
}
