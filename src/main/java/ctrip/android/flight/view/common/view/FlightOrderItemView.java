/*
 * Shows one value-added item as a row with an icon, a name, a help button, tip text, a reminder
 * and a switch. refreshItemView copies fields from an IntlFlightAddValueInformationModel into an
 * ItemInfo holder and then redraws the row from it. Switch changes go to an optional
 * ItemSwitchListener. The help button opens a dynamic float layer and counts each click that opens
 * it. Getters expose the invoice details read from the item's invoice list.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.global.model.FlightIntlXProductInvoiceInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightAddValueInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightAddValueNoteInformationModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

public class FlightOrderItemView extends LinearLayout {

    /**
     * Holds the values shown for the current item. Everything starts empty or false, so the
     * getters and refreshViews work before any bean is bound.
     */
    class ItemInfo {
        String icon;
        String name;
        String defaultUrl;
        String scriptKey;
        String textChecked;
        String textUnchecked;
        String reminder;
        public boolean haveInvoiceTitle;
        public boolean showEmail;
        public boolean showAddress;
        public String invoiceName;

        public ItemInfo() {
            icon = "";
            name = "";
            defaultUrl = "";
            scriptKey = "";
            textChecked = "";
            textUnchecked = "";
            reminder = "";
            haveInvoiceTitle = false;
            showEmail = false;
            showAddress = false;
            invoiceName = "";
        }
    }
    public interface ItemSwitchListener {
        void onSwitchChanged(boolean isCheck);
    }

    private ImageView iconView;
    private TextView nameView;
    private ImageView floatButton;
    private TextView tipText;
    private TextView reminderText;
    private CtripFlightSimpleSwitch switcher;

    private ItemInfo itemInfo;
    /**
     * Counts only the clicks that found a script key or a default URL. It starts at 0 when the
     * view is created.
     */
    private int iconLinkClickCount;
    private ItemSwitchListener itemSwitchListener;

    public FlightOrderItemView(Context context) {
        super(context);
        itemInfo = new ItemInfo();
        iconLinkClickCount = 0;
        initViews();
        bindListeners();
    }

    public FlightOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemInfo = new ItemInfo();
        iconLinkClickCount = 0;
        initViews();
        bindListeners();
    }

    public int getIconLinkClickCount() {
        return iconLinkClickCount;
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root, inflate attaches the layout to this view, so rootView is this
        // LinearLayout.
        View rootView = inflater.inflate(R.layout.v_flight_order_item, this);
        //bind view
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        floatButton = (ImageView) rootView.findViewById(R.id.iv_float_btn);
        tipText = (TextView) rootView.findViewById(R.id.tv_tip);
        reminderText = (TextView) rootView.findViewById(R.id.tv_order_item_reminder);
        switcher = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.sw_value);

        // Hides the two divider lines in the item layout.
        rootView.findViewById(R.id.v_bottom_right_hr).setVisibility(View.GONE);
        rootView.findViewById(R.id.v_bottom_hr).setVisibility(View.GONE);
    }

    private void bindListeners() {
        // Forwards every switch change to the listener, if one has been set.
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (itemSwitchListener != null) {
                    itemSwitchListener.onSwitchChanged(isChecked);
                }
            }
        });

        floatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The click does nothing unless there is something to open.
                if (!StringUtil.emptyOrNull(itemInfo.scriptKey) || !StringUtil.emptyOrNull(itemInfo.defaultUrl)) {
                    // The count goes up before the context check, so a click counts even when the
                    // context is not an Activity.
                    ++iconLinkClickCount;
                    final FlightDynamicFloatModel model =
                            new FlightDynamicFloatModel.Builder()
                                    .setDefaultUrl(itemInfo.defaultUrl)
                                    .setScriptKey(itemInfo.scriptKey)
                                    .setSourceType(2)
                                    .build();
                    Context context = getContext();
                    // The float layer needs an Activity, so it is not shown from any other
                    // context.
                    if (context instanceof Activity) {
                        FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer((Activity) context, model);
                    }
                }

            }
        });
    }
    public void setItemSwitchListener(ItemSwitchListener listener) {
        itemSwitchListener = listener;
    }

    /**
     * Binding comes first because refreshViews reads the values it fills in.
     */
    public void refreshItemView(CtripBusinessBean itemBean) {
        bindItemInfo(itemBean);
        refreshViews();
    }

    /**
     * setChecked is called only for a real change in state.
     */
    public void setSwitcherChecked(boolean checked) {
        if (checked == switcher.isChecked()) {
            return;
        }
        switcher.setChecked(checked);
    }
    public boolean getSwitcherChecked() {
        return switcher.isChecked();
    }

    public void setSwitcherEnabled(boolean enabled) {
        switcher.setEnabled(enabled);
    }

    /**
     * Stores the reminder and shows it right away. refreshViews does not rewrite it.
     */
    public void setReminderInfo(String reminder) {
        itemInfo.reminder = reminder;
        reminderText.setText(reminder);
    }

    /**
     * Lets the caller choose the tip text without changing the switch itself.
     */
    public void setTextInfo(boolean isChecked) {
        tipText.setText(isChecked ? itemInfo.textChecked : itemInfo.textUnchecked);
    }

    /**
     * Only IntlFlightAddValueInformationModel beans are read. For any other bean, itemInfo stays
     * as it was.
     */
    private void bindItemInfo(CtripBusinessBean itemBean) {
        if (itemBean instanceof IntlFlightAddValueInformationModel) {
            IntlFlightAddValueInformationModel newBean = (IntlFlightAddValueInformationModel) itemBean;
            itemInfo.icon = newBean.icon;
            itemInfo.name = newBean.name;

            itemInfo.scriptKey = newBean.descKey;

            // Note type 1 supplies the unchecked text and type 2 the checked text. Other types are
            // skipped, and a later note of the same type overwrites an earlier one.
            for (IntlFlightAddValueNoteInformationModel noteBean : newBean.noteList) {
                if (noteBean.noteType == 1) {
                    itemInfo.textUnchecked = noteBean.content;
                } else if (noteBean.noteType == 2) {
                    itemInfo.textChecked = noteBean.content;
                }
            }
            // Each entry overwrites the invoice fields, so the last entry in the list decides
            // them. An empty list leaves the previous values in place.
            for (FlightIntlXProductInvoiceInformationModel invoiceInformationModel : newBean.xProductInvoiceInfoList){
                 itemInfo.haveInvoiceTitle = invoiceInformationModel.isShowInvoiceTitle;
                // Invoice type 3 turns on the email field. Any other type turns on the address
                // field instead.
                if (invoiceInformationModel.invoiceType == 3) {
                    itemInfo.showEmail = true;
                    itemInfo.showAddress = false;
                } else {
                    itemInfo.showEmail = false;
                    itemInfo.showAddress = true;
                }
                 itemInfo.invoiceName = invoiceInformationModel.invoiceName;
            }
        }

    }

    /**
     * The help button is hidden when there is neither a default URL nor a script key. The tip text
     * follows the switch's current state.
     */
    private void refreshViews() {
        ImageLoader.getInstance().displayImage(itemInfo.icon, iconView);
        nameView.setText(itemInfo.name);
        if (StringUtil.emptyOrNull(itemInfo.defaultUrl) && StringUtil.emptyOrNull(itemInfo.scriptKey)) {
            floatButton.setVisibility(GONE);
        }

        tipText.setText(switcher.isChecked() ? itemInfo.textChecked : itemInfo.textUnchecked);
    }

    public boolean getHaveInvoiceTitle() {
        return  itemInfo.haveInvoiceTitle;
    }
    public boolean getIsShowEmail() {
        return itemInfo.showEmail;
    }
    public boolean getIsShowAddress() {
        return itemInfo.showAddress;
    }
    public String getInvoiceName() {
        return itemInfo.invoiceName;
    }
}
