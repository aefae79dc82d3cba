/*
 * Shows the confirmation page after a refund request. It casts mViewData to the order cache bean
 * and inflates the result layout. It then fills the title, the prompt and an order-id line from
 * string resources, with the bean's intOrderId appended to the order-id label.
 */
package ctrip.android.flight.view.global.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.widget.CtripTitleView;

public class GlobalFlightOperationResultFragment extends CtripBaseFragmentV2 {

    private TextView orderIdText;
    private TextView promptText;
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {

        @Override
        public void onLogoClick(View v) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_int_returnresult";
        FlightOrderOperationCacheBean cacheBean = (FlightOrderOperationCacheBean)this.mViewData;
        View root = inflater.inflate(R.layout.flight_global_order_operation_result_fragment, null);
        promptText = (TextView) root.findViewById(R.id.g6_prompt_text);
        orderIdText = (TextView) root.findViewById(R.id.g6_orderid_text);
        CtripTitleView title = (CtripTitleView) root.findViewById(R.id.g6_title);
        String titleStr = "";
        String prompt = "";
        String orderid = "";
        // getString needs the fragment to be attached. When it isn't, all three texts stay empty
        // strings and the views are set blank instead of failing.
        if (getActivity() != null) {
            titleStr = getString(R.string.gflight_bounce_succeed);
            prompt = getString(R.string.gflight_bounce_message);
            // The id is concatenated straight after the label text with no separator added here,
            // so a label followed by 12345 displays as the label immediately followed by 12345.
            orderid = (getString(R.string.gflight_bounced_order_id) + cacheBean.intOrderId);
        }
        title.setTitleText(titleStr);
        title.setOnTitleClickListener(titleClickListener);
        promptText.setText(prompt);
        orderIdText.setText(orderid);
        return root;
    }
}
