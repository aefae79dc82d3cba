// Stand-in for the host pay SDK's public helpers (ctrip.business.pay.bus.PayPublicProxy): the bank logo drawable of
// a bank logo id. The host's bank logos are not here: 0 (no logo) for every id.
package ctrip.business.pay.bus;

public class PayPublicProxy {

    public static int getCardResId(String bankLogoId) {
        return 0;
    }
}
