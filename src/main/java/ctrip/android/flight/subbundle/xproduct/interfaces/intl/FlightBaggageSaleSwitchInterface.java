/*
 * Declares a toggle row for a sale item. setup binds it to a ViewGroup, refreshItemView fills it
 * from a business bean, and ItemSwitchListener reports checked changes. The getters expose
 * invoice, address, email and link-click state.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import android.view.ViewGroup;

import ctrip.business.CtripBusinessBean;

public interface FlightBaggageSaleSwitchInterface {
    
    boolean getSwitcherChecked();
    
    void setup(ViewGroup itemView);
    
    void setSwitcherChecked(boolean isChecked);
    
    void refreshItemView(CtripBusinessBean itemInfo);
    
    void setItemSwitchListener(ItemSwitchListener listener);
    
    public interface ItemSwitchListener {
        void onItemSwitchChecked(boolean isChecked);
    }
    
    boolean getHaveInvoiceTitle();

    String getInvoiceName();

    boolean getIsShowAddress();

    boolean getIsShowEmail();

    void setReminderInfo(String reminderInfo);

    void setTextInfo(boolean isShowExpand);

    int getIconLinkClickCount();
}
