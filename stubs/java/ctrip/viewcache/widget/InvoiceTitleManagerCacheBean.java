// Stand-in for the host app's ctrip.viewcache.widget.InvoiceTitleManagerCacheBean: the invoice title pages' data
// (the user's titles, the last operation's result) and the rule a title must keep.
package ctrip.viewcache.widget;

import java.util.ArrayList;

import ctrip.business.cache.CacheBean;
import ctrip.business.other.model.CustomerUserInvoiceModel;

public class InvoiceTitleManagerCacheBean extends CacheBean {

    public ArrayList<CustomerUserInvoiceModel> invoiceTitleList = new ArrayList<CustomerUserInvoiceModel>();
    public boolean isExecuteSuccess = false;
    /** The server's message about the last operation. */
    public String result = "";

    /** A title is 2 to 100 characters of Chinese, letters, digits, blanks and brackets. */
    public static boolean checkInvoiceTitleValidity(String title) {
        if (title == null) {
            return false;
        }
        String t = title.trim();
        return t.length() >= 2 && t.length() <= 100 && t.matches("[\\u4E00-\\u9FA5A-Za-z0-9 ()（）]+");
    }

    @Override
    public void clean() {
        invoiceTitleList = new ArrayList<CustomerUserInvoiceModel>();
        isExecuteSuccess = false;
        result = "";
    }
}
