/*
 * Fills a floating panel with one checked row per invoice type and reports the tapped type to a
 * callback before sliding the panel out. setArguments supplies both the callback and the list.
 * addChildView reads the list when it builds the rows, so setArguments must be called before that
 * happens.
 */
package ctrip.android.flight.view.common.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.view.common.fragment.FlightFloatBaseFragment;

import java.util.ArrayList;

public class FlightReimTypeListFragment extends FlightFloatBaseFragment implements View.OnClickListener{
    private LinearLayout containerLayout;
    public interface ReimTypeSelectCallback {
        void onReimTypeSelected(FlightInvoiceTypeViewModel model);
    }

    /**
     * Called from every row's click handler, so it must be set by the time rows can be tapped.
     */
    private ReimTypeSelectCallback callback;
    private ArrayList<FlightInvoiceTypeViewModel> invoiceTypes = new ArrayList<>();

    @Override
    protected void addChildView(LayoutInflater inflater, LinearLayout layout) {
        containerLayout = (LinearLayout)inflater.inflate(R.layout.flight_reim_type_list_fragment, layout).findViewById(R.id.flight_reim_type_container);
        // An empty list adds no rows and leaves the container empty.
        if (invoiceTypes.size() > 0) {
            for (int i=0; i<invoiceTypes.size(); i++) {
                View childView = inflater.inflate(R.layout.flight_checked_text_view_layout, null);
                CheckedTextView textView = (CheckedTextView)childView.findViewById(R.id.flight_ckecked_text_type_1);
                textView.setText(invoiceTypes.get(i).invoiceName);
                textView.setChecked(invoiceTypes.get(i).isSelected);

                // A final copy of i, because the click handler needs the row's index.
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped model itself; the isSelected flags are not changed
                        // here.
                        callback.onReimTypeSelected(invoiceTypes.get(index));
                        closeAnim();
                    }
                });
                containerLayout.addView(childView);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores the given list reference itself and replaces the default empty one.
     */
    public void setArguments(ReimTypeSelectCallback callback, ArrayList<FlightInvoiceTypeViewModel> invoiceTypes) {
        this.callback = callback;
        this.invoiceTypes = invoiceTypes;
    }

}
