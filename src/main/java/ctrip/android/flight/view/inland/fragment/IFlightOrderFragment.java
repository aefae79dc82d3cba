package ctrip.android.flight.view.inland.fragment;

/**
 * The order fill-in page as its parent pages see it; the parent (a transition page) shows the submit
 * bar and price detail that the order page fills through OrderCommInterface.
 */
public interface IFlightOrderFragment {

    void setOrderCommInterface(OrderCommInterface orderCommInterface);

    interface OrderCommInterface {

        void setSubmitField(String priceFlag, long totalAmount, long bonusAmount, int showStyle);

        void setSubmitField(long totalAmount, long bonusAmount, int showStyle);

        void setPriceDetailVisible(boolean visible);

        void setSubmitView(String title);

        void setPriceDetailEnable(boolean enable);
    }
}
