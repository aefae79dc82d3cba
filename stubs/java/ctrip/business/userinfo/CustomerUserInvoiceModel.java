// Stand-in for the host's saved invoice title under its package ctrip.business.userinfo.CustomerUserInvoiceModel; the
// real stand-in is ctrip.business.other.model.CustomerUserInvoiceModel.
package ctrip.business.userinfo;

public class CustomerUserInvoiceModel extends ctrip.business.other.model.CustomerUserInvoiceModel {

    @Override
    public CustomerUserInvoiceModel clone() {
        return (CustomerUserInvoiceModel) super.clone();
    }
}
