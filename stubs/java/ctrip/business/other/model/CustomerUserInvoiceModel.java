// Stand-in for the host's ctrip.business.other.model.CustomerUserInvoiceModel: one saved invoice title of the user.
package ctrip.business.other.model;

import ctrip.business.ViewModel;

public class CustomerUserInvoiceModel extends ViewModel {

    public int inforID = 0;
    public String title = "";

    @Override
    public CustomerUserInvoiceModel clone() {
        return (CustomerUserInvoiceModel) super.clone();
    }
}
