/*
 * Chooses which payment-stage button an order shows: payment finished, continue paying, change
 * payment method or continue submitting, with codes 0, 1, 3 and 4.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 支付和完成按钮显示类型
 */

public enum FlightRepayTypeEnum implements IEnum{
    
    /**
     * There is no NULL constant and no code 2; the finished state takes 0, so 0 cannot double as
     * "unset".
     */
    ALREADY_PAY("ALREADY_PAY","完成支付",0),
    CONTINUE_PAY("CONTINUE_PAY","继续支付",1),
    MODIFY_PAY("MODIFY_PAY","修改支付方式",3),
    CONTINUE_SUBMIT("CONTINUE_SUBMIT","继续提交",4);
    

    private String name;
    private String dis;
    private int value;
    private FlightRepayTypeEnum(String name,String dis,int value){
        this.name=name;
        this.dis=dis;
        this.value=value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
    
    
}
