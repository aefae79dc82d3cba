// Stand-in for the host app's invoice-title sender (ctrip.sender.widget.InvoiceTitleManagerSender): the invoice
// titles are a member service (see MemberServiceSender), so no request goes out.
package ctrip.sender.widget;

import ctrip.sender.SenderResultModel;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class InvoiceTitleManagerSender extends MemberServiceSender {

    private static final InvoiceTitleManagerSender instance = new InvoiceTitleManagerSender();

    public static InvoiceTitleManagerSender getInstance() {
        return instance;
    }

    public SenderResultModel sendGetInvoiceTitleList(InvoiceTitleManagerCacheBean cacheBean) {
        return notSent("sendGetInvoiceTitleList");
    }

    public SenderResultModel sendAddInvoiceTitle(InvoiceTitleManagerCacheBean cacheBean, String title) {
        return notSent("sendAddInvoiceTitle");
    }

    public SenderResultModel sendEditInvoiceTitle(InvoiceTitleManagerCacheBean cacheBean, String title, int inforID) {
        return notSent("sendEditInvoiceTitle");
    }
}
