/*
 * Inland confirm-page contract: visibility checks, closing the submit detail or the page itself,
 * plus callbacks for sold-out navigation and payment.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

public interface FlightInlandConfirmPageInterface {

    public static final String TAG = "FlightInlandConfirmPage";

    boolean isShow();

    boolean isShowSubmitDetail();

    void closeSubmitDetail();

    void dismissXConfirmPageSelf();

    /**
     * 售罄操作回调
     */
    interface SoldOutCallBack {
        void goMiddlePage(boolean isChangePax);

        void goListPage(boolean isChangePax);
    }

    interface PaymentCallBack {
        void handlePaymentCallBack();
    }

}
