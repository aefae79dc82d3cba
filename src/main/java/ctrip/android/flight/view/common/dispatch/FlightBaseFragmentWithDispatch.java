/*
 * Base fragment that finds the dispatch sub-pages by tag and routes activity results and back
 * presses to them. The main dispatch fragment is looked up among this fragment's children, while
 * the sub-pages are looked up in the host activity's support fragment manager using the tag
 * constants of FlightDispatchProxyInterface. Each method first checks getActivity(), so once the
 * fragment is detached it returns null or false, or does nothing.
 */
package ctrip.android.flight.view.common.dispatch;

import android.content.Intent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

public class FlightBaseFragmentWithDispatch extends FlightBaseServiceFragment {

    /**
     * Returns null when detached or when no child carries the tag DISPATCH_FRAGMENT; a child under
     * that tag of another type would throw ClassCastException at the cast.
     */
    public FlightDispatchMainFrgt getDispatchFragment() {
        if(getActivity() != null && getChildFragmentManager() != null) {
            return (FlightDispatchMainFrgt) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        } else {
            return null;
        }
    }

    /**
     * @param requestCode request参数
     * @param resultCode result参数
     * @param data 返回数据
     */
    public void receiveActivityResult(int requestCode, int resultCode, Intent data) {
        //通过tag找到发票抬头列表页面
        if(getActivity() == null) return;
        // Only the invoice title list receives the result; if that page is not currently added,
        // the result is dropped.
        FlightSubDispatchFragment dispatchInvoiceTitleList = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.FlightInvoiceTitleListFragmentTag);
        if(dispatchInvoiceTitleList != null) {
            dispatchInvoiceTitleList.receiveActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Searches the activity's fragment manager rather than the child manager, so it finds only
     * sub-pages added at activity level under the given tag.
     */
    public FlightSubDispatchFragment getFlightSubDispatchFragment(String tag) {
        if(getActivity() == null) return null;
        return (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(tag);
    }

    protected void removeFlightSubDispatchFragment(String flightSubDispatchFragment) {
        if(getActivity() == null) return;
        // Removal by tag is handed to CtripFragmentExchangeController together with the activity's
        // fragment manager.
        CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(),
                flightSubDispatchFragment);
    }

    /**
     * 处理返回键，依次关闭弹出的子页面
     *
     * @return true表示已处理, false表示未处理
     */
    public boolean onDispatchFragmentKeyDown() {
        if(getActivity() == null) return false;
        FlightSubDispatchFragment picker = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.FlightDispatchPickerTag);
        FlightSubDispatchFragment titleList = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.FlightInvoiceTitleListFragmentTag);
        FlightSubDispatchFragment titleEdit = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.FlightInvoiceTitleEditFragmentTag);
        FlightSubDispatchFragment reimList = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.FlightReimTypeListFragmentTag);
        FlightSubDispatchFragment address = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.AddressListForFlightTag);
        FlightSubDispatchFragment addressEdit = (FlightSubDispatchFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(FlightDispatchProxyInterface.AddressEditForFlightTag);
        // Checks run in a fixed priority and only the first match is closed, so each back press
        // closes one layer: picker, title edit, title list, reimbursement list, address edit, then
        // address list. The picker and both address pages count only when visible, while the three
        // invoice pages count whenever they are found, even if hidden. Reordering these branches
        // changes which page a back press closes.
        if (picker != null && picker.isVisible()) {
            picker.closeAnim();
            return true;
        }
        else if(titleEdit != null)
        {
            // The edit page is closed with dismissSelf instead of closeAnim.
            titleEdit.dismissSelf();
            return true;
        }
        else if (titleList != null)
        {
            titleList.closeAnim();
            return true;
        }
        else if (reimList != null)
        {
            reimList.closeAnim();
            return true;
        }else if(addressEdit != null && addressEdit.isVisible()){
            addressEdit.dismissSelf();
            return true;
        } else if(address != null && address.isVisible()){
            address.closeAnim();
            return true;
        }

        // Returning false leaves the back press for the caller to handle.
        return false;
    }
}
