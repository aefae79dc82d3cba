/*
 * Lets the user pick a card-issuing bank from rows in the static data table and reports the choice
 * back. onCreate reads the previously chosen bank code from the arguments. setupListView loads the
 * rows getTableFlightStaticData returns for 2, parses each row into FlightBankInfoViewModel and
 * marks the one whose code matches. Tapping a row updates the adapter's highlight, calls the
 * BankSelectListener if one is set, and dismisses the fragment; the title bar button dismisses
 * without a choice. BankAdapter draws each row with a highlighted or plain background, the card
 * logo or a placeholder, and a divider on every row but the last.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.sender.inland.model.FlightBankInfoViewModel;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.pay.bus.PayPublicProxy;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class FlightBankSelectFragment extends CtripBaseFragment implements AdapterView.OnItemClickListener {

    private View rootView = null;
    private String selectedBankCode = "";
    /**
     * Created with the fragment, so setupListView and onItemClick always work on the same adapter
     * instance.
     */
    private BankAdapter adapter = new BankAdapter();
    /**
     * Set by setupListView to the bank matching selectedBankCode, then replaced by each tap in
     * onItemClick.
     */
    private FlightBankInfoViewModel selectedBank = null;
    public static final String KEY_SELECTED_BANKCODE = "key_selected_bankcode";

    public static final String TAG = "flight_bank_select_fragment";

    /**
     * The caller implements this to receive the tapped row's view and bank before the fragment
     * dismisses itself.
     */
    public interface BankSelectListener {
        void onBankSelectFinish(View view,FlightBankInfoViewModel selectedBank );
    }

    private BankSelectListener listener = null;

    /**
     * Optional; with no listener set, a tap still updates the highlight and closes the page.
     */
    public void setBankItemSelectListener(BankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bank is read from parent's adapter, not from BankAdapter directly. Because of the
        // header and footer, parent's adapter wraps BankAdapter and position counts the header, so
        // position 1 is the first bank.
        selectedBank = (FlightBankInfoViewModel) parent.getAdapter().getItem(position);
        adapter.setSelectedBank(selectedBank);
        if(listener != null){
            listener.onBankSelectFinish(view,selectedBank);
        }
        // Each tap ends the selection; there is no separate confirm step.
        dismissSelf();
    }

    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
        @Override
        public void onLogoClick(View view) {
        }

        @Override
        public void onTitleClick(View view) {
        }

        @Override
        public void onButtonClick(View view) {
            // The title bar's button closes the page without calling the listener, so the caller
            // keeps its previous choice.
            dismissSelf();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            // getString with a default returns the empty string when the key is absent, so
            // selectedBankCode never becomes null for the comparison in setupListView.
            selectedBankCode = bundle.getString(KEY_SELECTED_BANKCODE, "");;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_flight_select_bank, null);
        CtripTitleView titleView = (CtripTitleView) rootView.findViewById(R.id.select_bank_title);
        titleView.setTitleText("开卡银行");
        titleView.setOnTitleClickListener(titleClickListener);
        setupListView();
        return rootView;
    }

    private void setupListView() {
        ListView lv = (ListView) rootView.findViewById(R.id.select_bank_list);

        lv.setOnItemClickListener(this);

        // The header and footer are blank views this tall, giving 10 dp of space above the first
        // bank and below the last.
        int paddingPx = DeviceInfoUtil.getPixelFromDip(10);
        View headerDummy = new View(getActivity());
        View footerDummy = new View(getActivity());
        ListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, paddingPx);
        headerDummy.setLayoutParams(layoutParams);
        footerDummy.setLayoutParams(layoutParams);
        lv.addHeaderView(headerDummy);
        lv.addFooterView(footerDummy);

        // Each row's itemContent holds the JSON for one bank.
        ArrayList<FlightStaticDataTableModel> modelList = IncrementDBUtil
                .getTableFlightStaticData(2);
        ArrayList<FlightBankInfoViewModel> items = new ArrayList<FlightBankInfoViewModel>();
        if (modelList != null) {
            for(FlightStaticDataTableModel tb : modelList){
                FlightBankInfoViewModel bank = FlightBankInfoViewModel.createModelFromJSON(tb.itemContent);
                // Rows that fail to parse, or parse as empty, are skipped, so they are never shown
                // or selected.
                if(bank != null && !bank.isEmpty()){
                    items.add(bank);
                    // If several banks share the saved code, the last one in table order becomes
                    // the selection.
                    if (bank.bankCode.equals(selectedBankCode)) {
                        selectedBank = bank;
                    }
                }
            }
        }

        // The highlight is set before setItems, whose notifyDataSetChanged then draws it in the
        // first pass.
        adapter.setSelectedBank(selectedBank);
        adapter.setItems(items);
        lv.setAdapter(adapter);
    }

    /**
     * Inner adapter that holds its own item list and selected bank. Changing the selection does
     * not redraw by itself.
     */
    public class BankAdapter extends BaseAdapter {

        private ArrayList<FlightBankInfoViewModel> items = new ArrayList<FlightBankInfoViewModel>();
        private FlightBankInfoViewModel selectedBank = null;
        /**
         * The application context is used only to get the inflater for new rows.
         */
        private Context context = CtripBaseApplication.getInstance().getApplicationContext();

        @Override public int getCount() {
            return items.size();
        }

        @Override public Object getItem(int position) {
            // Out-of-range positions give null instead of throwing.
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {

            // Unlike getItem, this expects a position within items.
            FlightBankInfoViewModel bank = items.get(position);

            ViewHolder viewHolder = null;
            View rowView = convertView;
            // Rows are inflated once and then recycled. The holder kept in the tag avoids repeated
            // findViewById calls. Each view state below is set on every call, so a recycled row
            // never keeps another bank's background, logo or divider.
            if (rowView == null) {
                 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 rowView = inflater.inflate(R.layout.item_globalflight_select_bank, null);
                 viewHolder = new ViewHolder();
                 bindViewHolder(rowView, viewHolder);
                 rowView.setTag(viewHolder);
            } else {
                 viewHolder = (ViewHolder) rowView.getTag();
            }
            // Banks are matched by bankCode, not by identity, so any bank with the selected code
            // is highlighted.
            if(selectedBank != null && bank.bankCode.equals(selectedBank.bankCode)){
                viewHolder.rowBackground.setBackgroundResource(R.drawable.fragment_bg_for_bank_selected);
            }else {
                viewHolder.rowBackground.setBackgroundResource(R.drawable.fragment_bg_for_bank_unselected);
            }

            //银行卡ICON显示
            int resId = PayPublicProxy.getCardResId(bank.bankLogoID);
            // A result of 0 shows the placeholder and hides the card image; any other id is drawn
            // as the card image.
            if(resId == 0){
                viewHolder.placeholderImage.setVisibility(View.VISIBLE);
                viewHolder.cardImage.setVisibility(View.GONE);
            }else{
                viewHolder.cardImage.setBackgroundResource(resId);
                viewHolder.placeholderImage.setVisibility(View.GONE);
                viewHolder.cardImage.setVisibility(View.VISIBLE);
            }


            viewHolder.bankNameView.setText(bank.bankName);

            // With 5 banks, position 4 hides its divider and positions 0 to 3 show theirs.
            if(position == this.getCount() - 1){
                viewHolder.divider.setVisibility(View.GONE);
            }else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            return rowView;
        }

        private void bindViewHolder(View rowView, ViewHolder viewHolder) {

            // Null arguments leave the holder's fields unset.
            if(rowView != null && viewHolder != null){
                viewHolder.rowBackground = rowView.findViewById(R.id.row_background);
                viewHolder.cardImage = (ImageView) rowView.findViewById(R.id.buoalflight_card_logo);
                viewHolder.placeholderImage = (ImageView) rowView.findViewById(R.id.placeholder_card_logo);
                viewHolder.bankNameView = (TextView) rowView.findViewById(R.id.bank_name_text);
                viewHolder.divider = rowView.findViewById(R.id.item_divider);
            }
        }

        private class ViewHolder {
            View rowBackground;
            ImageView cardImage;
            ImageView placeholderImage;
            TextView bankNameView;
            View divider;
        }

        /**
         * Keeps the caller's list object itself, then redraws the rows.
         */
        public void setItems(ArrayList<FlightBankInfoViewModel> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        /**
         * Does not notify; the new highlight appears only on the next redraw.
         */
        public void setSelectedBank(FlightBankInfoViewModel selectedBank) {
            this.selectedBank = selectedBank;
        }
    }


}
