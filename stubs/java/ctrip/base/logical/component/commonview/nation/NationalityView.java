// Stand-in for the host app's nationality picker page (ctrip.base.logical.component.commonview.nation.NationalityView):
// a search box over the nations of the host's base data (table Nation); a tap hands the nation to the listener and
// closes the page.
package ctrip.base.logical.component.commonview.nation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.base.component.CtripBaseFragment;
import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

public class NationalityView extends CtripBaseFragment {

    public interface OnNationSelectListener {
        void OnNationSelected(OtherNationDataSynchronizeModel nation);
    }

    protected OnNationSelectListener nationSelectListener;
    protected OtherNationDataSynchronizeModel selectNationModel;
    protected AutoCompleteTextView actv;
    public ListView listView;
    public ArrayList<OtherNationDataSynchronizeModel> nationListOrgin = new ArrayList<OtherNationDataSynchronizeModel>();
    public ArrayList<OtherNationDataSynchronizeModel> nations = nationListOrgin;
    public NationalityViewHelper nationalityViewHelper = new NationalityViewHelper(nationListOrgin);
    protected String selectedNationName;
    protected int type;

    /** selectedNationName: the nation shown as chosen; type: the caller's list kind. */
    public NationalityView(String selectedNationName, int type) {
        this.selectedNationName = selectedNationName;
        this.type = type;
    }

    public void setNationSelectListener(OnNationSelectListener listener) {
        this.nationSelectListener = listener;
    }

    /** Hands the chosen nation to the listener. */
    protected void doMethod() {
        if (nationSelectListener != null) {
            nationSelectListener.OnNationSelected(selectNationModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nationListOrgin = DbManage.getInstance(DbManage.DBType.ctripBusiness)
                .selectListByBindsParams("getAllNations", OtherNationDataSynchronizeModel.class, new HashMap<String, Object>());
        nations = nationListOrgin;
        nationalityViewHelper = new NationalityViewHelper(nationListOrgin);
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setBackgroundColor(Color.WHITE); // a page over the editor
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        actv = new AutoCompleteTextView(getActivity());
        actv.setHint(selectedNationName);
        column.addView(actv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = new ListView(getActivity());
        ArrayList<String> names = new ArrayList<String>();
        for (OtherNationDataSynchronizeModel nation : nationListOrgin) {
            names.add(nation.nationName);
        }
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectNationModel = nationListOrgin.get(position);
                doMethod();
                dismissSelf();
            }
        });
        column.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return root;
    }
}
