/*
 * Screen for adding or editing a saved ticket-delivery address, built on
 * FlightAddressEditBaseView, which receives the address model and the adding flag. After the base
 * setup in onActivityCreated, it picks the title from isAdding. If the three-argument constructor
 * asked for it, it then focuses the mobile field and raises the soft keyboard once.
 */
package ctrip.android.flight.view.common.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import ctrip.android.flight.view.common.view.FlightAddressEditBaseView;
import ctrip.android.fragment.IMMResult;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 添加和编辑地址界面
 */
public class AddressEditForGlobal extends FlightAddressEditBaseView {

    /**
     * Set only by the three-argument constructor. It is cleared after the first keyboard request,
     * so a later onActivityCreated does not raise the keyboard again.
     */
    private boolean focusOnStart = false;

    public AddressEditForGlobal() {
    }

    public AddressEditForGlobal(CustomerAddressItemModel addressModel,
                                boolean isAdding) {
        super(addressModel, isAdding);
    }

    public AddressEditForGlobal(CustomerAddressItemModel addressModel,
                                boolean isAdding, boolean needShowKeyBoardOnStart) {
        super(addressModel, isAdding);
        this.focusOnStart = needShowKeyBoardOnStart;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title depends only on isAdding: one text for a new address, another for editing an
        // existing one.
        if (isAdding) {
            titleView.setTitleText("新增常用送票地址");
        } else {
            titleView.setTitleText("编辑常用送票地址");
        }
        if (focusOnStart) {
            hideKeyboard();
            focusOnStart = false;
        }
    }

    /**
     * Focuses the mobile bar's edit text and shows the keyboard on it. Nothing happens when
     * mobileInfoBar is null.
     */
    private void hideKeyboard() {
        if (mobileInfoBar != null) {
            // 展示键盘
            showKeyboard(mobileInfoBar.getmEditText());
        }
    }

    /**
     * Requests focus and asks the input method to show the keyboard, with result receiving the
     * outcome. The outcome is checked 300 ms later rather than right away. If it is
     * RESULT_UNCHANGED_HIDDEN, meaning the keyboard was hidden and is still hidden, the keyboard
     * is toggled on with SHOW_FORCED.
     */
    private void showKeyboard(final View view) {
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        final IMMResult result = new IMMResult();
        imm.showSoftInput(view, 0, result);
        // 键盘仍未弹出时强制弹出
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (result.getResult() == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        }, 300);
    }

    /**
     * Fixed scene code 152, the same number AddressListForGlobal returns from getBussinessType.
     */
    @Override
    public int getSceneType() {
        return 152;
    }


}
