// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripCustomerFragmentCallBack): the page gives the view of a custom dialog.
package ctrip.base.component.dialog;

import android.view.View;

public interface CtripCustomerFragmentCallBack {
    View getCustomerView(String tag);
}
