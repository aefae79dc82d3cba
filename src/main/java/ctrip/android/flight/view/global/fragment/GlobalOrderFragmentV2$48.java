package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderFragmentV2$48 implements CtripDropdownListView.OnDropdownItemClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;
    final /* synthetic */ String[] val$items;

    GlobalOrderFragmentV2$48(GlobalOrderFragmentV2 this$0, String[] strArr) {
        this.this$0 = this$0;
        this.val$items = strArr;
    }

    public void onDropdownItemClick(int status, Object value) {
        CtripFragmentExchangeController.removeFragment(this.this$0.getFragmentManager(), "TAG_CUSTOMER_1");
        // Status is the zero-based row, so the two rows give type 1 or 2. For example, status 1
        // gives type 2 (overseas).
        this.this$0.contactMobileType = status + 1;
        // items needs an entry for every status the list can report.
        this.this$0.noticeTextView2.setText(this.val$items[status]);
        // Type 1 hides the plus icon and extra contact fields and shows the phone info bar. Type 2
        // does the reverse and sets isOversea. Other values change the field but leave the cache
        // as it was.
        switch (this.this$0.contactMobileType) {
            case 1:
                CtripActionLogUtil.logCode("c_mobiledialog_inland");
                this.this$0.contactView2.findViewById(R.id.flight_order_phone_icon_plus).setVisibility(8);
                this.this$0.contactContainer2.setVisibility(8);
                this.this$0.contentView2.setVisibility(8);
                this.this$0.phoneInfoBar.setVisibility(0);
                this.this$0.orderCache.contactMobileType = 1;
                this.this$0.orderCache.isOversea = false;
                return;
            case 2:
                CtripActionLogUtil.logCode("c_mobiledialog_overseas");
                this.this$0.contactView2.findViewById(R.id.flight_order_phone_icon_plus).setVisibility(0);
                this.this$0.contactContainer2.setVisibility(0);
                this.this$0.contentView2.setVisibility(0);
                this.this$0.phoneInfoBar.setVisibility(8);
                this.this$0.orderCache.contactMobileType = 2;
                this.this$0.orderCache.isOversea = true;
                return;
            default:
                return;
        }
    }
}
