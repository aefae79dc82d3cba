package ctrip.android.flight.view.inland.fragment;

/**
 * The order fill-in page as its parent pages see it; the parent (a transition page) shows the submit
 * bar and price detail that the order page fills through OrderCommInterface.
 */
public interface IFlightOrderFragment {

    void setOrderCommInterface(OrderCommInterface orderCommInterface);

    /** 下单前置校验（验舱结果） */
    boolean performPreBookingCheck();

    /** 下单校验：舱位数、可订张数、儿童购成人票数、飞宿房间数 */
    boolean performBookingCheck(int ticketCount, int adultCount, int changedChildCount, int roomCount, boolean isSubmit);

    void restartToOrder();

    /** 政策校验通过后继续下一步 */
    void goNextStepAfterPolicyCheck();

    /** 开始下单第二阶段 */
    void handleSendSubmitOrder();

    void updatePackageField();

    boolean verifyFromH5Jump(boolean isNeedRefH5Page);

    boolean veryZhunGoHome();

    void onParentFragmentVisible();

    interface OrderCommInterface {

        void setSubmitField(String priceFlag, long totalAmount, long bonusAmount, int showStyle);

        void setSubmitField(long totalAmount, long bonusAmount, int showStyle);

        void setPriceDetailVisible(boolean visible);

        void setSubmitView(String title);

        void setPriceDetailEnable(boolean enable);
    }
}
