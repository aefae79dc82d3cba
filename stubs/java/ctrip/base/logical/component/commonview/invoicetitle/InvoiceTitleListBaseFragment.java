// Stand-in for the host app's ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment: the
// invoice title page. The host lists the user's saved titles from its member service; here the user types the
// title (the current one, key_of_title_data, is filled in) and confirming hands it to InvoiceTitleSelectInterface.
package ctrip.base.logical.component.commonview.invoicetitle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import ctrip.base.component.CtripServiceFragment;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class InvoiceTitleListBaseFragment extends CtripServiceFragment {

    public enum ShowType {
        SELECT, MANAGE
    }

    /** Told what the user chose; owners override what they need. */
    public interface InvoiceTitleSelectInterface {
        default void onTitleSelected(String title, String taxNum, long id) {
        }

        default void onTitleEdited(String title, String taxNum, String invoiceTitleID) {
        }

        default void onTitleTaxNOAssociated(String taxNum) {
        }
    }

    private InvoiceTitleSelectInterface selectInterface;
    protected EditText titleInput;
    protected EditText taxNumInput;

    public static InvoiceTitleListBaseFragment getNewInstance(Bundle bundle) {
        InvoiceTitleListBaseFragment fragment = new InvoiceTitleListBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setInvoiceTitleSelectInterface(InvoiceTitleSelectInterface listener) {
        selectInterface = listener;
    }

    @Override
    public String getTagName() {
        return "InvoiceTitleListBaseFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.setClickable(true);
        CtripTitleView title = new CtripTitleView(inflater.getContext());
        title.setTitleText("发票抬头");
        title.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onLogoClick(View v) {
                close();
            }
        });
        titleInput = new EditText(inflater.getContext());
        titleInput.setHint("发票抬头");
        if (getArguments() != null) {
            titleInput.setText(getArguments().getString("key_of_title_data", ""));
        }
        taxNumInput = new EditText(inflater.getContext());
        taxNumInput.setHint("税号");
        Button confirm = new Button(inflater.getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = titleInput.getText().toString().trim();
                if (!InvoiceTitleManagerCacheBean.checkInvoiceTitleValidity(text)) {
                    titleInput.setError("请填写正确的发票抬头");
                    return;
                }
                if (selectInterface != null) {
                    selectInterface.onTitleSelected(text, taxNumInput.getText().toString().trim(), 0L);
                }
                close();
            }
        });
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        root.addView(titleInput, new LinearLayout.LayoutParams(-1, -2));
        root.addView(taxNumInput, new LinearLayout.LayoutParams(-1, -2));
        root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    private void close() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
