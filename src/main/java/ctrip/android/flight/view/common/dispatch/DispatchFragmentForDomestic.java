/*
 * Configures the domestic flight delivery page and keeps its delivery summary and selected address
 * in step with the shared dispatch model. onDeliveryTipsUpdated builds the styled summary text for
 * the chosen delivery type. The post and express pickers go through ensureAddressesThenShow, which
 * may start an address download before opening the address list fragment. The list and edit
 * fragments report changes through callbacks into updateAddress or direct assignments. In every
 * branch these set selectPostAddressModel and selectEMSAddressModel to clones of the same address,
 * so the two selections stay equal.
 */
package ctrip.android.flight.view.common.dispatch;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.address.AddressEditForFlight;
import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;

/**
 *机票国内配送列表页
 *
 */
public class DispatchFragmentForDomestic extends DispatchFlightFragment {


    /**
     * Arguments must be attached here, before the fragment is added, so the base class can read
     * them later.
     */
    public static DispatchFragmentForDomestic newInstance(Bundle bundle) {
        DispatchFragmentForDomestic scr = new DispatchFragmentForDomestic();
        scr.setArguments(bundle);
        return scr;
    }

    /**机票配送列表 */
    public DispatchFragmentForDomestic(){
        super((byte) 1);
        // The page code is set in the constructor so it exists before any lifecycle callback runs.
        PageCode = "flight_inland_dispatch";
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the shared layout; only the title bar visibility and the background
        // colour differ for this page.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView = (CtripTitleView) view.findViewById(R.id.dispatch_title);
        titleView.setVisibility(View.GONE);
        view.setBackgroundColor(getResources().getColor(android.R.color.white));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void openGradeActivityPage() {

    }

    @Override
    protected void onExpressSelected() {

    }
    @Override
    protected void onDeliveryTipsUpdated() {
        // Express gets an activity suffix and an optional orange remark line; merge gets a base
        // name plus an addition and the merge address remark; every other type shows only the
        // plain name.
        if(dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress){
            String dispatchName = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            // The text map is built lazily on first use and then reused by later refreshes.
            if(activityTexts == null){
                activityTexts = buildActivityTexts();
            }
            String activityText =
                    activityTexts.get(dispatchModel.selectDispatchActivity.activityType);
            // An activity type with no entry in the map adds nothing, so the summary falls back to
            // the bare dispatch name.
            if(activityText == null)
                activityText = "";
            String deliveryText = dispatchName + activityText;
            SpannableStringBuilder span = new SpannableStringBuilder(deliveryText);
            span.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333), 0,
                    deliveryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For GRADE_ACTIVITY the text is rebuilt as name(activity), e.g. "Express" and "X"
            // become "Express(X)" instead of "ExpressX".
            switch (dispatchModel.selectDispatchActivity.activityType) {
                case GRADE_ACTIVITY :
                    deliveryText = dispatchName+"("+activityText+")";
                    span.clear();
                    span.append(deliveryText);
                    break;
                default:
                    break;
            }
            // The getActivity check comes first because TextAppearanceSpan needs a context to load
            // its style.
            if (getActivity() != null && !StringUtil.emptyOrNull(importContent.activityRemark)) {
                span.append("\n");
                // Both ASCII and full-width parentheses are stripped, so a remark "(note)" is
                // shown as "note" on its own line.
                String tails = importContent.activityRemark.replaceAll("[\\)\\(（）]", "");
                span.append(tails);
                // The span covers only the appended tail. Example: "Express" (7 chars) plus "\n"
                // gives length 8; appending "abc" gives 11, so chars 8 to 11 get the 13-size
                // orange style.
                span.setSpan(
                        new TextAppearanceSpan(getActivity(), R.style.flight_order_text_13_FF8000), span.length() - tails.length(),
                        span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            selectTypeBar.setValueText(span);
        }else if(dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge){
            // The merge summary starts from the express name, with a fixed literal used when none
            // is configured, and then appends the merge type's own name.
            String dispatchName = importContent.getDispatchNameWithType(EFlightDeliveryType.eExpress);
            if(StringUtil.emptyOrNull(dispatchName)){
                dispatchName = "快递";
            }
            String dispatchAddition = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            dispatchName = dispatchName+dispatchAddition;
            SpannableStringBuilder span = new SpannableStringBuilder(dispatchName);
            span.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333), 0,
                    dispatchName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The remark comes from the selected merge address rather than importContent, so it
            // changes with the merge address choice.
            if (getActivity() != null && !StringUtil.emptyOrNull(dispatchModel.selectMergeAddress.remark)) {
                span.append("\n");
                String tails = dispatchModel.selectMergeAddress.remark.replaceAll("[\\)\\(（）]", "");
                span.append(tails);
                span.setSpan(
                        new TextAppearanceSpan(getActivity(), R.style.flight_order_text_13_FF8000), span.length() - tails.length(),
                        span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            selectTypeBar.setValueText(span);
        }else{
            String dispatchName = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            selectTypeBar.setValueText(dispatchName);
        }
    }
    @Override
    protected void openPostAddressPicker() {
        // Both pickers share one flow, and the type decides which selection is preselected and
        // updated.
        ensureAddressesThenShow(EFlightDeliveryType.eDelivery);
    }

    @Override
    protected void openEmsAddressPicker() {
        ensureAddressesThenShow(EFlightDeliveryType.eExpress);
    }

    @Override
    protected int validateInvoiceTitles(EFlightDeliveryType selectDeliveryType) {
        return super.validateInvoiceTitles(selectDeliveryType);
    }

    private void ensureAddressesThenShow(final EFlightDeliveryType type) {
        List<CustomerAddressItemModel>  addressList = SessionCache.getInstance().getAddressList();
        // The list opens when cached addresses exist or the read has not finished successfully.
        // When the read already succeeded and the cache is empty, nothing is opened.
        if(addressList.size() >= 1 || AddressDownLoader.getInstance().getLoadingState(
                PersonDownloader.OperateStateEnum.Read,null)
                != PersonDownloader.DownloaderStateEnum.isLoadingSuccess){
            if(AddressDownLoader.getInstance().getLoadingState(
                    PersonDownloader.OperateStateEnum.Read,null)
                    != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
                // A non-blocking refresh is started only when the read state is not success; the
                // list is then shown at once with whatever the cache holds.
                AddressDownLoader.getInstance().download(false);
            }
            showAddressList(type);
        }
    }

    /**
     * 显示收货人列表
     */
    private void showAddressList(final EFlightDeliveryType type) {
        // Any type other than eDelivery or eExpress keeps this blank model as the preselection.
        CustomerAddressItemModel selectedAddress=new  CustomerAddressItemModel();
        if(EFlightDeliveryType.eDelivery == type){
            selectedAddress = dispatchModel.selectPostAddressModel;
        }else if(EFlightDeliveryType.eExpress == type){
            selectedAddress = dispatchModel.selectEMSAddressModel;
        }
        final AddressListForFlight flightAddressList = new AddressListForFlight(selectedAddress,type);
        // On save, both selections take clones of the chosen model, the display is refreshed, and
        // the list fragment removes itself by its tag.
        flightAddressList.setOnSaveButtonClickListener(new AddressListBaseFragment.OnAddressListSaveSelectedClickListener() {
            @Override
            public void OnAddressListSaveButtonClicked(CustomerAddressItemModel selectedAddressModel) {
                if(EFlightDeliveryType.eDelivery == type){
                    dispatchModel.selectPostAddressModel = selectedAddressModel.clone();
                    dispatchModel.selectEMSAddressModel = selectedAddressModel.clone();
                }else if(EFlightDeliveryType.eExpress == type){
                    dispatchModel.selectPostAddressModel = selectedAddressModel.clone();
                    dispatchModel.selectEMSAddressModel = selectedAddressModel.clone();
                }
                refreshAddressDisplay();
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(),flightAddressList.getTagName());
            }
        });
        flightAddressList.setOnAddressOperateInterface(new OnAddressOperateInterface() {

            @Override
            public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
                // An edit only replaces the current selection when the edited item's inforID
                // matches it (see updateAddress).
                updateAddress(type, addressModel, addressModel.inforID);
            }

            @Override
            public void onAddressDelectClicked(int inforID) {
                // A delete passes a blank model, so if the deleted item was selected, both
                // selections become empty.
                updateAddress(type, new CustomerAddressItemModel(), inforID);
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel insertedAddressModel) {
                if(EFlightDeliveryType.eDelivery == type){
                    dispatchModel.selectPostAddressModel = insertedAddressModel.clone();
                    dispatchModel.selectEMSAddressModel = insertedAddressModel.clone();
                }else if(EFlightDeliveryType.eExpress == type){
                    dispatchModel.selectPostAddressModel = insertedAddressModel.clone();
                    dispatchModel.selectEMSAddressModel = insertedAddressModel.clone();
                }
                refreshAddressDisplay();
                // The activity is checked before removal because the callback may arrive after the
                // fragment has been detached.
                if(getActivity() != null) {
                    CtripFragmentExchangeController.removeFragment(
                            getActivity().getSupportFragmentManager(),
                            flightAddressList.getTagName());
                }
            }
        });
        addFragmentToActivity(flightAddressList, flightAddressList.getTagName());
    }

    /**
     * 更新选择后的收货地址
     */
    final void updateAddress(final EFlightDeliveryType type, CustomerAddressItemModel addressModel,int inforID) {
        // Only the selection matching the type is compared by inforID, but on a match both
        // selections are replaced, which keeps the post and EMS models equal.
        if(EFlightDeliveryType.eDelivery == type){
            if (dispatchModel.selectPostAddressModel.inforID == inforID)  {
                dispatchModel.selectPostAddressModel = addressModel.clone();
                dispatchModel.selectEMSAddressModel = addressModel.clone();
            }
        }else if(EFlightDeliveryType.eExpress == type){
            if (dispatchModel.selectEMSAddressModel.inforID == inforID)  {
                dispatchModel.selectPostAddressModel = addressModel.clone();
                dispatchModel.selectEMSAddressModel = addressModel.clone();
            }
        }
        // The display refresh and view update run even when no inforID matched, so the views are
        // redrawn after every edit or delete.
        refreshAddressDisplay();
        updateDeliveryViews();
        // Any target fragment set on this page must implement FlightDispatchListener; otherwise
        // the cast throws ClassCastException.
        if(getTargetFragment() != null){
            ((FlightDispatchListener) getTargetFragment()).onAddressChanged(inforID, addressModel);
        }
    }

    /** 打开当前配送方式的地址编辑页 */
    public void hideKeyboard() {
        CustomerAddressItemModel selectedAddress = new CustomerAddressItemModel();

        // The preselected address follows the current dispatch type; for other types a blank model
        // is passed to the editor.
        if(EFlightDeliveryType.eDelivery == dispatchModel.selectDispatchType){
            selectedAddress = dispatchModel.selectPostAddressModel;
        }else if(EFlightDeliveryType.eExpress == dispatchModel.selectDispatchType){
            selectedAddress = dispatchModel.selectEMSAddressModel;
        }
        final AddressEditForFlight flightAddressEdit = new AddressEditForFlight(selectedAddress, false, dispatchModel.selectDispatchType,true);
        flightAddressEdit.setPrimaryOperateInterface(new OnAddressOperateInterface() {

                    @Override
                    public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
                        // These callbacks read selectDispatchType when they fire, not when the
                        // editor opened, so a type change in between changes which selection is
                        // compared.
                        updateAddress(dispatchModel.selectDispatchType, addressModel, addressModel.inforID);
                    }

                    @Override
                    public void onAddressDelectClicked(int inforID) {
                        updateAddress(dispatchModel.selectDispatchType, new CustomerAddressItemModel(), inforID);
                    }

                    @Override
                    public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
                        if(EFlightDeliveryType.eDelivery == dispatchModel.selectDispatchType){
                            dispatchModel.selectPostAddressModel = addressModel.clone();
                            dispatchModel.selectEMSAddressModel = addressModel.clone();
                        }else if(EFlightDeliveryType.eExpress == dispatchModel.selectDispatchType){
                            dispatchModel.selectPostAddressModel = addressModel.clone();
                            dispatchModel.selectEMSAddressModel = addressModel.clone();
                        }

                        // Unlike the list flow, adding here refreshes the display but does not
                        // remove the editor fragment.
                        refreshAddressDisplay();
                    }
                });

        addFragmentToActivity(flightAddressEdit, flightAddressEdit.getTagName());
    }


}
