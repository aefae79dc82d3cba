/*
 * Shows a slide-up panel that lists the user's invoice titles fetched from the server, and lets
 * the user pick one or open an edit page to add or change one. onCreate reads the current title
 * and a ShowType ordinal from the arguments. onCreateView binds the views and plays the slide-in
 * animation. onActivityCreated creates the cache bean and sends the list request. The loading
 * layout's success callback then calls refreshList, which points the adapter's data at the cache
 * bean's list. The edit page is started from the activity, so its result reaches the activity and
 * must come back in through invoiceTitleOperateResult.
 */
package ctrip.android.flight.view.common.dispatch;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

import java.util.ArrayList;

public class FlightInvoiceTitleListFragment extends CtripServiceFragment implements CtripSingleDialogFragmentCallBack {

    /**
     * Argument key for the currently chosen title; the adapter shows a check on each row whose
     * title equals it.
     */
    public static final String KEY_OF_TITLE_DATA = "key_of_title_data";
    /**
     * Argument key for a ShowType ordinal; when the key is absent the default 0 gives SELECT, and
     * goToInvoiceTitleEdit forwards the same key to the edit page.
     */
    public static final String KEY_OF_SHOW_TYPE = "key_of_show_type";

    /**
     * Request code passed to the activity's startActivityForResult when the edit page is opened.
     */
    public static final int INVOICE_TITLE_EDIT_REQUEST_CODE = 0x11;

    /**
     * Tag of the dialog shown when loading fails; onSingleBtnClick matches it (ignoring case) to
     * slide the panel out.
     */
    private final String GO_BACK_DIALOG_TAG = "tag_go_back_dialog";
    //在右侧
    private TextView rightTitleView;
    private View emptyView;
    private LinearLayout emptyLayout;
    protected LayoutInflater inflater;
    protected LinearLayout layoutContainer;
    protected ListView mListView;
    protected CtripLoadingLayout mLoadingLayout;
    protected BaseAdapter mAdapter;
    /**
     * The list the adapter reads; refreshList replaces this reference rather than filling it.
     */
    protected ArrayList<CustomerUserInvoiceModel> mInvoiceTitleDatas = new ArrayList<>();
    /**
     * Stays empty when no title argument is given, in which case no row is checked.
     */
    protected String mCurrentTitle = "";
    /**
     * While null, selectTitle does nothing, so neither a row tap nor a successful edit closes the
     * panel.
     */
    protected InvoiceTitleSelectInterface mInvoiceTitleSelectInterface = null;
    /**
     * In SELECT a successful edit picks the edited title at once; in EDIT or LOOK it reloads the
     * list instead.
     */
    protected ShowType mCurrentType = ShowType.SELECT;
    /**
     * Created in onActivityCreated; the list request writes into it and the edit page receives it
     * through the page exchange model.
     */
    protected InvoiceTitleManagerCacheBean mCachebean;

    /**
     * Overridable so a subclass can supply another layout with the same view ids.
     */
    protected int getLayout() {
        return R.layout.flight_invoice_title_list_fragment;
    }

    public static FlightInvoiceTitleListFragment getNewInstance(Bundle data) {
        FlightInvoiceTitleListFragment  fragment = new FlightInvoiceTitleListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "widget_invoice_main";
        if (getArguments() != null) {
            Bundle data = getArguments();
            int showType = data.getInt(KEY_OF_SHOW_TYPE, 0);
            mCurrentTitle = data.getString(KEY_OF_TITLE_DATA);
            // Uses the int overload defined in ShowType, so an ordinal outside 0..2 throws
            // IndexOutOfBoundsException here.
            mCurrentType = ShowType.valueOf(showType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View rootView = inflater.inflate(getLayout(), null);

        mLoadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.loading_layout_id);
        mListView = (ListView) rootView.findViewById(R.id.flight_invoice_title_list);
        emptyView = rootView.findViewById(R.id.invoice_list_empty_bg);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.invoice_list_empty_layout);
        rightTitleView = (TextView) rootView.findViewById(R.id.right_title);
        layoutContainer = (LinearLayout) rootView.findViewById(R.id.flight_invoice_title_container);

        mListView.setOnItemClickListener(itemClickListener);
        mLoadingLayout.setCallBackListener(loadingCallBackListener);
        // A tap that no child view consumes reaches the root and slides the panel out.
        rootView.setOnClickListener(containerClickListener);
        rightTitleView.setOnClickListener(addClickListener);

        rightTitleView.setText("+ 新增发票抬头");

        mAdapter = new InvoiceTitleAdapter();
        mListView.setAdapter(mAdapter);
        // The slide-in is played each time the view is created.
        startAnim();
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The bean must exist before the request, because the sender writes the result into it;
        // the request also needs mLoadingLayout, which onCreateView has bound by now.
        mCachebean = new InvoiceTitleManagerCacheBean();
        requestInvoiceTitleList();
        super.onActivityCreated(savedInstanceState);
    }


    protected void goToInvoiceTitleEdit(CustomerUserInvoiceModel boB, boolean isAdd) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FlightInvoiceTitleEditFragment.KEY_INVOICE_TITLE, boB);
        bundle.putBoolean(FlightInvoiceTitleEditFragment.KEY_IS_ADD_TITLE, isAdd);
        // The ordinal is passed so the edit page can rebuild the same ShowType, e.g. EDIT becomes
        // 1.
        bundle.putInt(KEY_OF_SHOW_TYPE, mCurrentType.ordinal());
        final CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
        //把缓存bean放入对象中，子页面可得到数据
        pageModel.setViewData(mCachebean);
        bundle.putParcelable("CtripBaseExchangeModel", pageModel);
        Intent intent = new Intent(getActivity(), FlightInvoiceTitleEditActivity.class);
        intent.putExtras(bundle);
        // Started from the activity, not the fragment, so onActivityResult fires on the activity.
        getActivity().startActivityForResult(intent, INVOICE_TITLE_EDIT_REQUEST_CODE);
    }

    /**
     * invoice title edit result
     * @param intent
     */
    public void invoiceTitleOperateResult(Intent intent) {
        // A null intent is ignored; a missing "success" extra counts as failure and only closes
        // the panel.
        if (intent != null) {
            boolean successOrFail = intent.getBooleanExtra("success", false);
            String title = intent.getStringExtra("invoice_title");
            if (successOrFail) {
                if (mCurrentType == ShowType.SELECT) {
                    // Picks the returned title and closes, provided both the title and the select
                    // listener are non-null.
                    selectTitle(title);
                } else {
                    // Reloads from the server so the edited entry appears; the result again
                    // arrives through refreshList.
                    requestInvoiceTitleList();
                    CommonUtil.showToast("编辑成功！");
                }

            } else {
                closeAnim();
            }
        }
    }

    /**
     * 刷新数据列表
     */
    private void refreshList() {
        // The field now points at the cache bean's list itself rather than a copy. When that
        // list is null, the field falls back to an empty list and only the empty layout is shown.
        this.mInvoiceTitleDatas = mCachebean.invoiceTitleList != null ? mCachebean.invoiceTitleList : new ArrayList<CustomerUserInvoiceModel>();
        // With no list from the server, only the empty layout is shown and the list view's
        // visibility is left as it was.
        if (mAdapter == null || mCachebean.invoiceTitleList == null) {
            emptyView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty but present list shows both empty views and hides the list; a non-empty one
            // does the reverse.
            if (mInvoiceTitleDatas.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
            // The adapter reads mInvoiceTitleDatas on each call, so this picks up the new
            // reference.
            mAdapter.notifyDataSetChanged();
        }
    }

    private View.OnClickListener containerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeAnim();
        }
    };

    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against a second tap opening the edit page twice.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                CtripActionLogUtil.logCode("c_new");
                // A blank model with isAdd true tells the edit page to create a new title.
                goToInvoiceTitleEdit(new CustomerUserInvoiceModel(), true);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                CtripActionLogUtil.logCode("c_item");
                // Tapping a row selects it; mCurrentTitle is not changed here because the panel
                // closes on success.
                selectTitle(mInvoiceTitleDatas.get(position).title);

            }
        }
    };

    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String businessType, ResponseModel responseModel, boolean fromCache) {
            //加载成功刷新列表
            refreshList();
        }

        @Override
        public void businessFail(String businessType, ResponseModel responseModel, boolean fromCache) {
            // A single-button dialog carrying the server's error text; empty button texts fall
            // back to defaults in showDialog, and its button closes the panel.
            showDialog(CtripDialogType.SINGLE, responseModel.getErrorInfo(), "", "", GO_BACK_DIALOG_TAG);
        }

        @Override
        public void businessCancel(String businessType, ResponseModel responseModel) {

        }
    };

    @Override
    public void onSingleBtnClick(String dialogTag) {
        if (!StringUtil.emptyOrNull(dialogTag)) {
            if (dialogTag.equalsIgnoreCase(GO_BACK_DIALOG_TAG)) {
                closeAnim();
            }
        }
    }


    public void startAnim() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_up_in);
        // Keeps the end position while the animation runs; the end callback then clears it so the
        // container rests in its laid-out place.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutContainer.clearAnimation();
            }
        });
        layoutContainer.startAnimation(anim);
    }

    public void closeAnim() {
        // fillAfter holds the panel in its slid-out state until dismissSelf removes the fragment
        // at the end of the animation.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_down_out);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissSelf();
            }
        });
        layoutContainer.startAnimation(anim);
    }

    /**
     * select the title
     * @param title
     */
    private void selectTitle(String title) {
        // Both must be present; otherwise nothing is reported and the panel stays open.
        if (title != null && getInvoiceTitleSelectInterface() != null) {
            getInvoiceTitleSelectInterface().onInvoiceTitleSelected(title);
            closeAnim();
        }
    }

    /**
     * show dialog
     * @param dialogType
     * @param dialogContent
     * @param leftBtnText
     * @param rightBtnText
     * @param dialogTag
     */
    private void showDialog(CtripDialogType dialogType, String dialogContent, String leftBtnText, String rightBtnText,
                            String dialogTag) {
        // Empty or null button texts are replaced by string resources; for SINGLE only the left
        // text is used.
        if (StringUtil.emptyOrNull(leftBtnText)) {
            leftBtnText = getStringRes(R.string.i_know);
        }
        if (StringUtil.emptyOrNull(rightBtnText)) {
            rightBtnText = getStringRes(R.string.cancel);
        }

        CtripDialogExchangeModel exchangeModel = null;
        // Any other dialog type leaves exchangeModel null, and nothing is shown.
        if (dialogType == CtripDialogType.SINGLE) {
            exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag)
                    .setSingleText(leftBtnText).setDialogContext(dialogContent).setBackable(false).setSpaceable(false).creat();
        } else if (dialogType == CtripDialogType.EXCUTE) {
            exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag)
                    .setPostiveText(leftBtnText).setDialogContext(dialogContent)
                    .setNegativeText(rightBtnText).setBackable(false)
                    .setSpaceable(false).creat();
        } else if (dialogType == CtripDialogType.CUSTOMER) {
            exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag)
                    .setHasTitle(false).creat();
        }

        // Also skipped when the fragment is not attached to a fragment manager.
        if (null != exchangeModel && getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private String getStringRes(int resId) {
        Resources res = getResources();
        // A negative id yields an empty string instead of a lookup.
        if (res == null || resId < 0) {
            return "";
        } else {
            return res.getString(resId);
        }
    }

    private void requestInvoiceTitleList() {
        // The sender is given mCachebean so the response lands in mCachebean.invoiceTitleList,
        // which refreshList reads.
        SenderResultModel resultModel = InvoiceTitleManagerSender.getInstance().sendGetInvoiceTitleList(mCachebean);
        CtripBussinessExchangeModel serverExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).setJumpFirst(false).create();
        // Registering the loading layout routes success, failure and cancel to
        // loadingCallBackListener.
        serverExchangeModel.addServerInterface(mLoadingLayout);  //添加loadinglayout来处理业务请求的各种状态
        CtripServerManager.getTargetNow(serverExchangeModel, this, (CtripBaseActivityV2) getActivity());  //发送请求
    }

    /**
     * invoice title select callback
     */
    public interface InvoiceTitleSelectInterface {
        void onInvoiceTitleSelected(String data);
    }

    public InvoiceTitleSelectInterface getInvoiceTitleSelectInterface() {
        return mInvoiceTitleSelectInterface;
    }

    public void setInvoiceTitleSelectInterface(InvoiceTitleSelectInterface invoiceTitleSelectInterface) {
        this.mInvoiceTitleSelectInterface = invoiceTitleSelectInterface;
    }

    protected class InvoiceTitleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mInvoiceTitleDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mInvoiceTitleDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Views are recycled through a ViewHolder stored in the tag, so each bind must set
                // both check state and text.
                convertView = inflater.inflate(R.layout.flight_dispatch_invoice_title_list_item_layout, null);
                holder = new ViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.invoice_title);
                holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.invoice_check_text_view);
                holder.container = (ViewGroup) convertView.findViewById(R.id.invoice_title_container);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CustomerUserInvoiceModel model = (CustomerUserInvoiceModel) getItem(position);
            //check item
            if (!StringUtil.emptyOrNull(mCurrentTitle) && mCurrentTitle.equals(model.title)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.titleText.setText(model.title);
            // Tapping the row's inner container opens the edit page for that entry with isAdd
            // false, while a tap handled by the list selects the title.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound and looked up again at click
                    // time.
                    goToInvoiceTitleEdit(mInvoiceTitleDatas.get(position), false);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView titleText;
            CheckedTextView checkBox;
            ViewGroup container;
        }
    }

    /**
     * Ordinals travel through bundles, so reordering the constants changes how stored values are
     * read.
     */
    public static enum ShowType {
        SELECT, EDIT, LOOK;

        /**
         * Maps an ordinal back to a constant, e.g. 2 gives LOOK and 3 throws.
         */
        public static ShowType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("Invalid ordinal");
            }
            return values()[ordinal];
        }
    }

}
