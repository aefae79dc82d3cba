/*
 * Builds an address form on the shared address edit view. onCreateView inflates its own layout,
 * binds the inherited mobile, recipient, area and extra fields, and gives each text field the same
 * focus handling. Values from setPresetText, setCompactLayout and setPageCode are read only in
 * onCreateView, so they must be set before the view is created. The compact flag changes only the
 * receiver divider and field padding; label widths and hint colours are set the same either way.
 * Saving and lifecycle steps are passed on to the base view, and dismissSelf is overridden to do
 * nothing.
 */
package ctrip.android.flight.view.common.address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.flight.R;
import ctrip.android.flight.view.common.view.FlightAddressEditBaseView;
import ctrip.android.flight.view.common.view.FlightAddressEditBaseViewForArea;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class AddressEditForDispatch extends FlightAddressEditBaseView {
    private LinearLayout receiverLayout;
    private View receiverTopLine;
    private View editCodeBottomLine;
    private View editCodeBottomLine2;
    /**
     * Text placed in the mobile field at creation when it is neither null nor empty. The empty
     * default leaves the field as inflated.
     */
    private String presetText = "";
    /**
     * Chooses the padded layout with a line above the receiver; read once in onCreateView.
     */
    private boolean compactLayout = false;

    public AddressEditForDispatch(CustomerAddressItemModel address, boolean isAddAddr) {
        super(address, isAddAddr);
    }

    public AddressEditForDispatch() {

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A code given through setPageCode before creation is kept; the default applies only when
        // PageCode is null or empty.
        if (StringUtil.emptyOrNull(PageCode))PageCode = "widget_address_added";
        rootView = inflater.inflate(R.layout.flight_dispatch_address_edit_layout, null);
        titleView = (CtripTitleView) rootView.findViewById(R.id.address_edit_title);
        context = getActivity();
        if (isAdding) {
            titleView.setTitleText(getResources().getString(R.string.address_add_dispatch));
        }
        mobileInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.address_edit_mobile_layout);
        setInfoBarStyle(mobileInfoBar);
        // The clear button shows only while the field has focus and holds text. Losing focus also
        // hides the soft keyboard for that field.
        mobileInfoBar.getmEditText().setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    CtripInputMethodManager.hideSoftInput(mobileInfoBar.getmEditText());
                    mobileInfoBar.showClearButton(false);
                } else {
                    if (mobileInfoBar.getEditorText().toString().length() > 0) {
                        mobileInfoBar.showClearButton(true);
                    } else {
                        mobileInfoBar.showClearButton(false);
                    }
                }
            }
        });
        // Done or Next hides the input and returns true, which consumes the action so the default
        // editor handling does not run. Any other action returns false.
        mobileInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    CtripInputMethodManager.hideSoftInput(AddressEditForDispatch.this);
                    return true;
                }
                return false;
            }
        });
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.address_edit_receiver_layout);
        receiverTopLine = rootView.findViewById(R.id.receiver_top_line);
        recipientInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.address_edit_reciver_layout);
        setInfoBarStyle(recipientInfoBar);
        // The recipient field follows the same focus rule as the mobile field.
        recipientInfoBar.getmEditText().setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    CtripInputMethodManager.hideSoftInput(recipientInfoBar.getmEditText());
                    recipientInfoBar.showClearButton(false);
                } else {
                    if (recipientInfoBar.getEditorText().toString()
                            .length() > 0) {
                        recipientInfoBar.showClearButton(true);
                    } else {
                        recipientInfoBar.showClearButton(false);
                    }
                }
            }
        });
        if (isAdding) {
        }

        areaView = (FlightAddressEditBaseViewForArea) rootView.findViewById(R.id.address_positon_layout);

        initProvinceSelector();
        // For the address text, the clear control is toggled by view visibility instead of
        // showClearButton, under the same rule: shown only when the field is focused and not
        // empty.
        areaView.getAddressEdit().setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    CtripInputMethodManager.hideSoftInput(areaView.getAddressEdit());
                    areaView.getEditClean().setVisibility(View.GONE);
                } else {
                    if (areaView.getAddressEdit().getText().length() > 0) {
                        areaView.getEditClean().setVisibility(View.VISIBLE);
                    } else {
                        areaView.getEditClean().setVisibility(View.GONE);
                    }
                }
            }
        });
        // 邮政编码与地址下的分割线
        editCodeBottomLine = rootView.findViewById(R.id.edit_code_bottom_line);
        editCodeBottomLine2 = rootView.findViewById(R.id.edit_code_bottom_line2);

        extraInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.address_edit_layout_extra);
        setInfoBarStyle(extraInfoBar);
        // The extra field is styled like the others but hidden in this form.
        extraInfoBar.setVisibility(View.GONE);
        TextView addressEditeDesc = (TextView) rootView.findViewById(R.id.address_common_edit_des);
        // The common description is hidden when adding a new address and left as inflated when
        // editing one.
        if (isAdding) {
            addressEditeDesc.setVisibility(View.GONE);
        }
        titleView = (CtripTitleView) rootView.findViewById(R.id.address_edit_title);
        titleView.setVisibility(View.GONE);

        // Sizes are converted from dp to device pixels. Labels use the 107 dp width, and compact
        // mode adds 15 dp side padding and 10 dp vertical padding.
        int paddingSize = DeviceInfoUtil.getPixelFromDip(10);
        int paddingSize12 = DeviceInfoUtil.getPixelFromDip(12);
        int paddingSize15 = DeviceInfoUtil.getPixelFromDip(15);
        int margin90 = DeviceInfoUtil.getPixelFromDip(90);
        int margin92 = DeviceInfoUtil.getPixelFromDip(92);
        int margin110 = DeviceInfoUtil.getPixelFromDip(110);
        int margin107 = DeviceInfoUtil.getPixelFromDip(107);
        // Both branches hide the two divider lines, fix the label widths at 107 dp and set the
        // grey hint colours. Only compact mode also shows the line above the receiver and pads the
        // recipient and mobile bars.
        if (compactLayout) {
            receiverTopLine.setVisibility(View.VISIBLE);

            editCodeBottomLine.setVisibility(View.GONE);
            editCodeBottomLine2.setVisibility(View.GONE);

            recipientInfoBar.setLabelWidth(margin107);
            mobileInfoBar.setLabelWidth(margin107);

            recipientInfoBar.setPadding(paddingSize15, paddingSize, paddingSize15, paddingSize);
            mobileInfoBar.setPadding(paddingSize15, paddingSize, paddingSize15, paddingSize);
            // One LayoutParams object is shared by both area labels, giving each a fixed 107 dp
            // width and content height.
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(margin107, RelativeLayout.LayoutParams.WRAP_CONTENT);
            areaView.getAddressEdit().setHintTextColor(getResources().getColor(R.color.gray_9));
            areaView.getAddressTitleTextView().setLayoutParams(relParam);
            areaView.getAreaTitleTextView().setLayoutParams(relParam);
            areaView.getAreaTextView().setHintTextColor(getResources().getColor(R.color.gray_9));

        } else {
            editCodeBottomLine.setVisibility(View.GONE);
            editCodeBottomLine2.setVisibility(View.GONE);
            recipientInfoBar.setLabelWidth(margin107);
            mobileInfoBar.setLabelWidth(margin107);


            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(margin107, RelativeLayout.LayoutParams.WRAP_CONTENT);
            areaView.getAddressEdit().setHintTextColor(getResources().getColor(R.color.gray_9));
            areaView.getAddressTitleTextView().setLayoutParams(relParam);
            areaView.getAreaTitleTextView().setLayoutParams(relParam);
            areaView.getAreaTextView().setHintTextColor(getResources().getColor(R.color.gray_9));
        }
        // The focus listener reads the text only when focus changes, so a prefilled field keeps
        // its clear button hidden until the field is focused.
        if (!StringUtil.emptyOrNull(presetText)) {
            mobileInfoBar.setEditorText(presetText);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void saveAddress() {
        super.saveAddress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Overridden as a no-op, so the base class's version does not run for this form.
     */
    @Override
    public void dismissSelf() {
    }

    @Override
    public int getSceneType() {
        // Fixed scene type 121 for this form.
        return 121;
    }

    /**
     * Takes effect only if called before onCreateView, where the value is read.
     */
    public void setPresetText(String presetText) {
        this.presetText = presetText;
    }

    public void setCompactLayout(boolean compactLayout) {
        this.compactLayout = compactLayout;
    }

    public void setPageCode(String code) {
        this.PageCode = code;
    }
}
