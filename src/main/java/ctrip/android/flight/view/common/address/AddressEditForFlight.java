/*
 * Reuses the base view's layout for an address form and adjusts it only after the activity is
 * created. onActivityCreated picks one of four title strings, by whether an address is being added
 * and whether the delivery type is express. Then, if pendingFocus was set through the constructor,
 * it focuses the mobile field and asks for the keyboard once. The keyboard request is checked
 * again after 300 ms and forced if the keyboard stayed hidden.
 */
package ctrip.android.flight.view.common.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ctrip.android.flight.view.common.view.FlightAddressEditBaseView;
import ctrip.android.fragment.IMMResult;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

/**
 * @说明:机票地址编辑
 */
public class AddressEditForFlight extends FlightAddressEditBaseView {
    /**
     * 为 true 时在页面创建后为手机号输入框弹出键盘（仅一次）
     */
    private boolean pendingFocus = false;

    /**
     * deliveryType only chooses the title text; pendingFocus stays false with this constructor.
     */
    public AddressEditForFlight(CustomerAddressItemModel address, boolean isAddAddr, EFlightDeliveryType deliveryType) {
        super(address, isAddAddr);
        this.deliveryType = deliveryType;
    }

    public AddressEditForFlight(CustomerAddressItemModel address, boolean isAddAddr, EFlightDeliveryType deliveryType, boolean pendingFocus) {
        super(address, isAddAddr);
        this.deliveryType = deliveryType;
        this.pendingFocus = pendingFocus;
    }

    /**
     * deliveryType is left as inherited here; any value other than eExpress selects the second
     * title of each pair.
     */
    public AddressEditForFlight() {
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any delivery type other than eExpress, null included, selects the second string of each
        // pair.
        if (isAdding) {
            String newAddressTitle = EFlightDeliveryType.eExpress == deliveryType ? "\u65b0\u589e\u5e38\u7528\u5730\u5740"
                    : "\u65b0\u589e\u5e38\u7528\u9001\u7968\u5730\u5740";
            titleView.setTitleText(newAddressTitle);
        } else {
            String editAddressTitle = EFlightDeliveryType.eExpress == deliveryType ? "\u7f16\u8f91\u5e38\u7528\u5730\u5740"
                    : "\u7f16\u8f91\u5e38\u7528\u9001\u7968\u5730\u5740";
            titleView.setTitleText(editAddressTitle);
        }

        // 仅在创建后弹出一次键盘
        if (pendingFocus) {
            // hideKeyboard focuses the mobile field and asks for the keyboard. The flag is then
            // cleared so that a later onActivityCreated does not raise the keyboard again.
            hideKeyboard();
            pendingFocus = false;
        }
    }

    /**
     * 为手机号输入框弹出键盘
     */
    private void hideKeyboard() {
        // Does nothing while mobileInfoBar is null.
        if (null != mobileInfoBar) {
            final EditText editor = mobileInfoBar.getmEditText();
            showKeyboardFor(editor);
        }
    }

    /**
     * 请求焦点并弹出键盘，300ms 后若键盘仍未显示则强制切换显示
     */
    private void showKeyboardFor(final View editor) {
        editor.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        final IMMResult result = new IMMResult();
        // The result object receives the input method's reply, which the delayed check reads.
        imm.showSoftInput(editor, 0, result);
        editor.postDelayed(new Runnable() {
            public void run() {
                // If after 300 ms the reply says the keyboard stayed hidden, toggleSoftInput is
                // called to show it; any other reply leaves it as it is.
                if (result.getResult() == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                    imm.toggleSoftInput(2, 0);
                }
            }
        }, 300);
    }

    @Override
    public int getSceneType() {
        // Fixed scene type 153 for this form.
        return 153;
    }
}
