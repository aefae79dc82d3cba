/*
 * Debug hub for increment-mode static data. It shows one row per version model from
 * FlightIncrementInspector, with a title and brief state, plus buttons that copy the increment
 * database out, request the static data service, open the data assistant screen and reset the
 * flight database. VersionAdapter queries the versions again after the service replies through a
 * Handler and after a reset. Tapping a row opens a detail panel in a FlightFloatLayerFragment
 * tagged "IncrementVersion". It shows the analysed state and the local and service versions, and
 * in the NeedUpdate state also the guide text for that type.
 */
package ctrip.android.flight.view.debug.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.R;
import ctrip.android.flight.util.debug.FlightIncrementInspector;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;

import java.util.ArrayList;

/**
 * 机票增量模式辅助工具
 * <p/>
 */
public class FlightIncrementHelperFragment extends FlightBaseServiceFragment {

    private ListView listView = null;
    /**
     * Stays null until onCreateView runs; the service callback checks this before reloading.
     */
    private VersionAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.flight_increment_modify_helper_fragment, null);
        listView = (ListView) result.findViewById(R.id.flight_increment_modify_list);
        // The adapter's constructor already queries the versions, so the list is filled before its
        // first layout.
        adapter = new VersionAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);

        result.findViewById(R.id.flight_increment_modify_extract_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exports the database through the inspector; the version list is not
                // reloaded.
                FlightIncrementInspector.getInstance().copyIncrementDB2SDCard();
            }
        });

        result.findViewById(R.id.flight_increment_modify_modify_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler is created here on the UI thread, so handleMessage runs there and
                // any message triggers a reload. The isAdded and null checks skip the reload when
                // the reply arrives after the fragment has left its activity.
                FlightIncrementInspector.getInstance().requestStaticDataService(getActivity(), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (!isAdded() || adapter == null) {
                            return;
                        }
                        adapter.reload();
                    }
                });
            }
        });

        result.findViewById(R.id.flight_increment_modify_test_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes the data assistant screen, which lists and edits the rows behind these
                // versions.
                CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), new FlightIncrementDataAssistantFragment(), "FlightIncrementDataAssistant");
            }
        });

        result.findViewById(R.id.flight_increment_modify_recreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first, then reload, so the list shows the versions of the recreated
                // database.
                FlightIncrementInspector.getInstance().resetFlightDB();
                adapter.reload();
            }
        });

        return result;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getAdapter().getItem(position);
            // The cast holds because VersionAdapter returns only IncrementVersionModel items.
            FlightIncrementInspector.IncrementVersionModel model = (FlightIncrementInspector.IncrementVersionModel) object;
            showVersionDetail(model);
        }
    };

    private void showVersionDetail(FlightIncrementInspector.IncrementVersionModel model) {
        FlightIncrementInfoGuideView infoGuideView = new FlightIncrementInfoGuideView(getActivity());
        // The state is analysed once and drives the content text, the description and the
        // NeedUpdate check below.
        FlightIncrementInspector.IncrementState state = model.analyseState();
        infoGuideView.getViewTitle().setText(model.getTitle());
        infoGuideView.getViewContent().setText(state.getContent());
        StringBuilder stringBuilder = new StringBuilder(state.getDesc()).append('\n');
        stringBuilder.append("本地版本:\t" + model.localVersion).append('\n');
        stringBuilder.append("服务版本:\t" + model.serviceVersion);
        infoGuideView.getViewDesc().setText(stringBuilder.toString());
        // Only in the NeedUpdate state is the copyable field filled with the guide text for this
        // model's type and made visible; otherwise it is left untouched.
        if (state == FlightIncrementInspector.IncrementState.NeedUpdate) {
            TextView errorView = infoGuideView.getViewCopyableDesc();
            errorView.setText(FlightIncrementInspector.getInstance().getGuideWithTypeWhenError(model.type));
            errorView.setVisibility(View.VISIBLE);
        }
        FlightFloatLayerFragment floatLayerFragment = new FlightFloatLayerFragment();
        floatLayerFragment.setContentView(infoGuideView);
        // Kept final so the background listener removes the panel through the same manager that
        // added it.
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
        // The tag is reused as the back stack name and by the removal call, so all three must
        // match.
        transaction.add(android.R.id.content, floatLayerFragment, "IncrementVersion");
        transaction.addToBackStack("IncrementVersion");
        transaction.commitAllowingStateLoss();
        infoGuideView.setBackgroundClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripFragmentExchangeController.removeFragment(fragmentManager, "IncrementVersion");
            }
        });
    }

    private class VersionAdapter extends BaseAdapter {

        /**
         * This empty list is replaced by the constructor's query before any use.
         */
        private ArrayList<FlightIncrementInspector.IncrementVersionModel> versions = new ArrayList<>();

        public VersionAdapter() {
            versions = FlightIncrementInspector.getInstance().queryCurrentVersion();
        }

        /**
         * Replaces the list reference with a fresh query, then notifies so the rows redraw with
         * new titles and states.
         */
        public void reload() {
            versions = FlightIncrementInspector.getInstance().queryCurrentVersion();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return versions.size();
        }

        @Override
        public Object getItem(int position) {
            return versions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A holder is made only for a newly inflated row and stored as its tag; recycled rows
            // take their holder from the tag below.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.flight_increment_helper_fragment_adapter, null);
                ViewHolder holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.flight_increase_model_title_text);
                holder.stateView = (TextView) convertView.findViewById(R.id.flight_static_item_content);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            FlightIncrementInspector.IncrementVersionModel model = (FlightIncrementInspector.IncrementVersionModel) getItem(position);
            holder.titleView.setText(model.getTitle());
            // Shows the model's brief state here, while the detail panel uses the fuller
            // analyseState result.
            holder.stateView.setText(model.getStateBrief());
            return convertView;
        }

        private class ViewHolder {
            TextView titleView;
            TextView stateView;
        }
    }
}
