// Stand-in for the host's ctrip.business.enumclass.PayBankTypeEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum PayBankTypeEnum implements IEnum {
    NULL(-1), Any(0), ALPAY(1), LLPAY(2), LAPAY(4), TNPAY(8), PAYPL(16), CBPAY(32), ABPAY(64), IBPAY(128), BCPAY(256), PDPAY(512), CMPAY(1024), CNPAY(2048), PSPAY(4096), CTPAY(8192);

    private final int value;

    PayBankTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
