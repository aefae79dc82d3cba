/*
 * Handles a choice in the contact phone-type dropdown: it closes the dropdown fragment, shows the
 * chosen label, and switches the contact form between two layouts while copying the choice into
 * the order cache. Type 1 shows the single phone bar and hides the plus icon, extra container and
 * content view. Type 2 does the reverse and marks the contact as overseas.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import ctrip.android.flight.R;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.util.CtripActionLogUtil;

class GlobalOrderMobileTypeDropdownListener implements CtripDropdownListView.OnDropdownItemClickListener {
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;
    final /* synthetic */ String[] items;

    GlobalOrderMobileTypeDropdownListener(GlobalOrderFragmentV2 outerFragment, String[] items) {
        this.outerFragment = outerFragment;
        this.items = items;
    }

    public void onDropdownItemClick(int status, Object value) {
        CtripFragmentExchangeController.removeFragment(this.outerFragment.getFragmentManager(), "TAG_CUSTOMER_1");
        // The dropdown index is zero-based and the type is one-based: index 0 gives type 1 and
        // index 1 gives type 2. Any later index matches neither case, so only the label changes.
        // status must be a valid index into items.
        this.outerFragment.contactMobileType = status + 1;
        this.outerFragment.noticeTextView2.setText(this.items[status]);
        switch (this.outerFragment.contactMobileType) {
            case 1:
                CtripActionLogUtil.logCode("c_mobiledialog_inland");
                this.outerFragment.contactView2.findViewById(R.id.flight_order_phone_icon_plus).setVisibility(View.GONE);
                this.outerFragment.contactContainer2.setVisibility(View.GONE);
                this.outerFragment.contentView2.setVisibility(View.GONE);
                this.outerFragment.phoneInfoBar.setVisibility(View.VISIBLE);
                // The cache fields are set after the views, so the cached type and isOversea
                // always match the layout just shown.
                this.outerFragment.orderCache.contactMobileType = 1;
                this.outerFragment.orderCache.isOversea = false;
                return;
            case 2:
                CtripActionLogUtil.logCode("c_mobiledialog_overseas");
                this.outerFragment.contactView2.findViewById(R.id.flight_order_phone_icon_plus).setVisibility(View.VISIBLE);
                this.outerFragment.contactContainer2.setVisibility(View.VISIBLE);
                this.outerFragment.contentView2.setVisibility(View.VISIBLE);
                this.outerFragment.phoneInfoBar.setVisibility(View.GONE);
                this.outerFragment.orderCache.contactMobileType = 2;
                this.outerFragment.orderCache.isOversea = true;
                return;
            default:
                return;
        }
    }
}
