// Stand-in for the host's ctrip.business.other.model.CustomerUserInvoiceModel: one saved invoice title of the user.
package ctrip.business.other.model;

import ctrip.business.ViewModel;

public class CustomerUserInvoiceModel extends ViewModel {

    public int inforID = 0;
    public String title = "";

    @Override
    public CustomerUserInvoiceModel clone() {
        try {
            return (CustomerUserInvoiceModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
