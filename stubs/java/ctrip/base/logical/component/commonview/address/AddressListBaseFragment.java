// Stand-in for the host app's ctrip.base.logical.component.commonview.address.AddressListBaseFragment: the page that
// lists the user's saved addresses (CtripAddressManager) under a title, with an add button. A tapped address goes
// to checkAddress (the page decides whether it can be used and tells the save listener); adding and editing go to
// the page's own edit view.
package ctrip.base.logical.component.commonview.address;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ctrip.android.personinfo.address.CtripAddressManager;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.system.model.CustomerAddressItemModel;

public abstract class AddressListBaseFragment extends CtripServiceFragment {

    public interface OnAddressListSaveSelectedClickListener {
        void OnAddressListSaveButtonClicked(CustomerAddressItemModel customerAddressItemModel);
    }

    protected CtripTitleView title;
    protected ListView addressListView;
    protected CustomerAddressItemModel selectedAddressModel;
    protected boolean isAddressListForCitySend;
    protected OnAddressOperateInterface onAddressOperateInterface;
    protected OnAddressListSaveSelectedClickListener onSaveButtonClickListener;
    protected final ArrayList<CustomerAddressItemModel> addressList = new ArrayList<CustomerAddressItemModel>();
    private ArrayAdapter<String> adapter;

    public AddressListBaseFragment() {
    }

    public AddressListBaseFragment(CustomerAddressItemModel selectedAddressModel) {
        this.selectedAddressModel = selectedAddressModel;
    }

    /** Opens the edit view for addressModel (a new one when isAdding). */
    protected abstract void goToAddressEditView(CustomerAddressItemModel addressModel, boolean isAdding);

    /** The business the addresses are for. */
    public abstract int getBussinessType();

    /** Checks a picked address and hands it on when it can be used. */
    public abstract void checkAddress(CustomerAddressItemModel addressData);

    public void setOnSaveButtonClickListener(OnAddressListSaveSelectedClickListener listener) {
        onSaveButtonClickListener = listener;
    }

    public void setOnAddressOperateInterface(OnAddressOperateInterface operateInterface) {
        onAddressOperateInterface = operateInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.setClickable(true);
        title = new CtripTitleView(inflater.getContext());
        title.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onLogoClick(View v) {
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        Button addButton = new Button(inflater.getContext());
        addButton.setText("新增地址");
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToAddressEditView(new CustomerAddressItemModel(), true);
            }
        });
        addressListView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        addressListView.setAdapter(adapter);
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkAddress(addressList.get(position));
            }
        });
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        root.addView(addButton, new LinearLayout.LayoutParams(-1, -2));
        root.addView(addressListView, new LinearLayout.LayoutParams(-1, 0, 1));
        refreshAdapter();
        return root;
    }

    /** Reloads the saved addresses into the list. */
    public void refreshAdapter() {
        addressList.clear();
        addressList.addAll(CtripAddressManager.getInstance().getAddressList());
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (CustomerAddressItemModel address : addressList) {
            adapter.add(address.recipient + "  " + address.mobilephone + "\n" + address.provinceName + address.cityName
                    + address.cantonName + address.address);
        }
        adapter.notifyDataSetChanged();
    }

    /** A message dialog of the model's title and text. */
    protected void showDialogFragment(CtripDialogExchangeModel model) {
        if (getActivity() == null || model == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle(model.getDialogTitle()).setMessage(model.getDialogContext())
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
