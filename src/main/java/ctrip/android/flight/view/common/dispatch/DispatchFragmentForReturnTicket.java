/*
 * A delivery and invoice fragment for return tickets, built on DispatchFlightFragment. It hides
 * the parent's title and restyles its info bars. It also routes express and post address picking
 * into an AddressListForFlight fragment. Every address callback writes the chosen address into
 * both selectPostAddressModel and selectEMSAddressModel of the shared dispatchModel, then redraws
 * postAddressBar through refreshAddressDisplay. onDeliveryTipsUpdated builds the styled text for
 * selectTypeBar from selectDispatchType, and validateDispatch checks that an express address is
 * present. The bar fields come from the parent's view, so onCreateView must run before any method
 * that touches them.
 */
package ctrip.android.flight.view.common.dispatch;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;

import java.util.ArrayList;

public class DispatchFragmentForReturnTicket extends DispatchFlightFragment {
    /**
     * Only stores the given page code in the inherited PageCode field, replacing the default set
     * by the constructor; no list is shown here.
     */
    public void showInvoiceTitleList(String pageCode) {
        PageCode = pageCode;
    }

    public DispatchFragmentForReturnTicket() {
        // Passes the byte flag 1 to the parent constructor; its meaning is defined there.
        super((byte) 1);
        PageCode = "flight_inland_dispatch";
    }

    /**
     * Arguments go through setArguments rather than a custom constructor, because Android rebuilds
     * fragments with the no-argument constructor and restores the arguments bundle.
     */
    public static DispatchFragmentForReturnTicket newInstance(Bundle args) {
        DispatchFragmentForReturnTicket f = new DispatchFragmentForReturnTicket();
        f.setArguments(args);
        return f;
    }

    /**
     * Empty override, so when the parent calls this hook, nothing happens on this screen.
     */
    @Override
    protected void openGradeActivityPage() {
        return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent inflates the layout; titleView is then looked up again by the dispatch_title
        // id and hidden, and the root gets a white background.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.titleView = (CtripTitleView) view.findViewById(R.id.dispatch_title);
        titleView.setVisibility(View.GONE);
        view.setBackgroundColor(getResources().getColor(android.R.color.white));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both invoice views are hidden first, and only the title group is shown again when
     * supportInvoice is true. invoiceTypeBar stays gone either way, but it still gets its value
     * text when invoiceTypeName is non-null. A null name leaves the bar's old text in place.
     */
    public void refreshInvoiceViews() {
        invoiceTypeBar.setVisibility(View.GONE);
        invoiceTitleGroup.setVisibility(View.GONE);
        if (supportInvoice) {
            invoiceTitleGroup.setVisibility(View.VISIBLE);
            if (invoiceTypeName != null) {
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder(invoiceTypeName);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getActivity(), 2131165998);
                // The span runs from 0 to the full name length, so the whole name takes the style
                // from the numeric resource id.
                ssbuilder.setSpan(textAppearanceSpan, 0, invoiceTypeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                invoiceTypeBar.setValueText(ssbuilder);
            }
            this.invoiceTitleGroup.setInvoiceTitleList(dispatchModel.invoiceInfoViewModel.mergeTitleModel, dispatchModel.invoiceInfoViewModel.invoiceTitleList);
        }
    }

    /**
     * Delegates unchanged to the parent's check.
     */
    @Override
    protected int validateInvoiceTitles(EFlightDeliveryType deliveryType) {
        return super.validateInvoiceTitles(deliveryType);
    }

    /**
     * Empty override: selecting express triggers nothing extra here.
     */
    @Override
    protected void onExpressSelected() {
        return;
    }

    /**
     * Express and post pickers share one gate and differ only in the delivery type passed on.
     */
    @Override
    protected void openEmsAddressPicker() {
        showAddressListIfReady(EFlightDeliveryType.eExpress);
    }

    @Override
    protected void openPostAddressPicker() {
        showAddressListIfReady(EFlightDeliveryType.eDelivery);
    }

    @Override
    protected void onDeliveryTipsUpdated() {
        // Three cases: express shows its name plus any activity text and remark, merge shows the
        // express name plus the merge name and the merge address remark, and any other type shows
        // just its name.
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            String expressTypeText = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            // 获取活动配送内容
            if (activityTexts == null) {
                activityTexts = buildActivityTexts();
            }
            String actText = activityTexts.get(dispatchModel.selectDispatchActivity.activityType);
            // A missing entry becomes "" because Java string concatenation would otherwise print
            // "null", e.g. "X" + null gives "Xnull".
            if (actText == null) {
                actText = "";
            }
            String allText = expressTypeText + actText;
            SpannableStringBuilder ssb = new SpannableStringBuilder(allText);
            TextAppearanceSpan nameAndTelTextSpan = new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333);
            ssb.setSpan(nameAndTelTextSpan, 0, allText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The remark is appended on a new line only when the fragment is attached to an
            // activity and the remark is non-empty.
            if (getActivity() != null && !StringUtil.emptyOrNull(importContent.activityRemark)) { // 活动备注
                ssb.append("\n");
                // Strips both ASCII and full-width parentheses, so "(free)" becomes "free".
                String remark = importContent.activityRemark.replaceAll("[\\)\\(（）]", "");
                ssb.append(remark);
                TextAppearanceSpan activityRemarkTextSpan = new TextAppearanceSpan(getActivity(), 2131165614);
                // The start index ssb.length() - remark.length() covers only the appended remark.
                // The first span is exclusive at both ends, so it does not grow over the appended
                // text, and the remark keeps its own style.
                ssb.setSpan(activityRemarkTextSpan, ssb.length() - remark.length(), ssb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            selectTypeBar.setValueText(ssb);

        } else if (dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {
            String expressType = importContent.getDispatchNameWithType(EFlightDeliveryType.eExpress);
            // Falls back to the fixed express label when no express name is configured.
            if (StringUtil.emptyOrNull(expressType)) {
                expressType = "快递";
            }
            String mergeTypeText = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            String allText = expressType + mergeTypeText;
            SpannableStringBuilder ssb = new SpannableStringBuilder(allText);
            TextAppearanceSpan nameAndTelTextSpan = new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333);
            ssb.setSpan(nameAndTelTextSpan, 0, allText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Unlike the express case, the remark here comes from the selected merge address, not
            // from importContent.
            if (getActivity() != null && !StringUtil.emptyOrNull(dispatchModel.selectMergeAddress.remark)) { // 活动备注
                ssb.append("\n");
                String remark = dispatchModel.selectMergeAddress.remark.replaceAll("[\\)\\(（）]", "");
                ssb.append(remark);
                TextAppearanceSpan activityRemarkTextSpan = new TextAppearanceSpan(getActivity(), 2131165614);
                ssb.setSpan(activityRemarkTextSpan, ssb.length() - remark.length(), ssb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            selectTypeBar.setValueText(ssb);
        } else {
            // No remark line for other types; the whole name gets the single style.
            String allText = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            SpannableStringBuilder ssb = new SpannableStringBuilder(allText);
            TextAppearanceSpan nameAndTelTextSpan = new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333);
            ssb.setSpan(nameAndTelTextSpan, 0, allText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            selectTypeBar.setValueText(ssb);
        }

    }

    /**
     * Restyles the invoice title group and the select and address bars into a fixed free-express
     * notice. The type and expressLabel arguments are not read. Paddings are in dp converted to
     * pixels: left 0, top and bottom 12, right 15 for the title group and 20 for the bars. Label
     * widths are 100 dp.
     */
    public void showExpressNotice(int type, String expressLabel) {
        invoiceTypeBar.setVisibility(View.GONE);
        invoiceTitleGroup.setVisibility(View.VISIBLE);
        invoiceTitleGroup.setFirstInfoBarBackgroundResource(R.drawable.flight_bottom_line_shape);
        invoiceTitleGroup.setInfoBarPadding(DeviceInfoUtil
                        .getPixelFromDip(0.0F), DeviceInfoUtil.getPixelFromDip(12.0F),
                DeviceInfoUtil.getPixelFromDip(15.0F), DeviceInfoUtil.getPixelFromDip(12.0F));
        invoiceTitleGroup.setFirstInfoBarLabelWidth(DeviceInfoUtil
                .getPixelFromDip(getResources().getDisplayMetrics(), 100.0F));
        invoiceTitleGroup.setInfoBarStyles(2131166144, 2131166114);

        // show header
        selectTypeBar.setVisibility(View.VISIBLE);
        selectTypeBar.setBackgroundResource(R.drawable.flight_bottom_line_shape);
        selectTypeBar.setPadding(0, DeviceInfoUtil.getPixelFromDip(12.0F), DeviceInfoUtil.getPixelFromDip(20.0F), DeviceInfoUtil.getPixelFromDip(12.0F));
        selectTypeBar.setLabelStyle(2131166144);
        selectTypeBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 100.0F));
        selectTypeBar.setValueStyle(2131166144);
        // Fixed text: free express, and the invoice is mailed within two working days.
        selectTypeBar.setValueText("免费快递\n发票将于两个工作日内寄出");
        // The bar ignores taps and shows no arrow, so it reads as plain information.
        selectTypeBar.setClickable(false);
        selectTypeBar.setHasArrow(false);
        postAddressBar.setBackgroundResource(R.drawable.flight_bottom_line_shape);
        postAddressBar.setPadding(0, DeviceInfoUtil.getPixelFromDip(12.0F), DeviceInfoUtil.getPixelFromDip(20.0F), DeviceInfoUtil.getPixelFromDip(12.0F));
        postAddressBar.setLabelStyle(2131166144);
        postAddressBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 100.0F));
        postAddressBar.setValueStyle(2131166114);
        postAddressBar.setValueHintText("请选择配送地址");

        // The air section is hidden for this notice layout.
        airLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the merged invoice title string from the view model; it touches no view or keyboard.
     */
    public String hideKeyboard() {
        return dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle;
    }

    /**
     * 发票类型栏
     */
    public CtripInfoBar getInvoiceInfoBar() {
        return invoiceTypeBar;
    }

    public DispatchModel applyPendingActivity() {
        // Returns the field itself, so callers read and change the same model this fragment
        // renders.
        return dispatchModel;
    }

    /**
     * Returns a string resource id for the first error, or -1 when valid. Only express delivery
     * without an open address fragment is checked. For example, if express is selected and
     * selectEMSAddressModel.inforID is 0, the result is post_info_missing. Every other type
     * returns -1.
     */
    @Override
    public int validateDispatch() {
        // 快递配送时必须已选择地址
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && !hasAddressFragment()) {
            if (dispatchModel.selectEMSAddressModel == null || dispatchModel.selectEMSAddressModel.inforID == 0) {
                return R.string.post_info_missing;
            }
        }
        return -1;
    }

    private void showAddressListIfReady(final EFlightDeliveryType type) {
        // The list opens when at least one cached address exists, or when loading has not
        // succeeded. It stays closed only when loading succeeded and the cache is empty.
        if (SessionCache.getInstance().getAddressList().size() >= 1
                || AddressDownLoader
                .getInstance()
                .getLoadingState(
                        PersonDownloader.OperateStateEnum.Read,
                        null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
            // If loading has not yet succeeded, a download starts before the list opens, so the
            // list can fill once data arrives.
            if (AddressDownLoader
                    .getInstance()
                    .getLoadingState(
                            PersonDownloader.OperateStateEnum.Read,
                            null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
                AddressDownLoader.getInstance().download(false);
            }
            openAddressListFragment(type);
        }
    }

    @Override
    protected void refreshAddressDisplay() {
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            if (dispatchModel.selectEMSAddressModel.inforID != 0) {
                ArrayList<String> valueTextList = new ArrayList<String>();
                String recipient = "";
                if (!StringUtil
                        .emptyOrNull(dispatchModel.selectEMSAddressModel.recipient)) {
                    recipient = dispatchModel.selectEMSAddressModel.recipient;
                }
                if (!StringUtil
                        .emptyOrNull(dispatchModel.selectEMSAddressModel.mobilephone)) {
                    recipient = recipient
                            + " ("
                            + dispatchModel.selectEMSAddressModel.mobilephone
                            + ")";
                }
                if (!StringUtil.emptyOrNull(recipient)) {
                    valueTextList.add(recipient);
                }
                String address = dispatchModel.selectEMSAddressModel.provinceName
                        + dispatchModel.selectEMSAddressModel.cityName
                        + dispatchModel.selectEMSAddressModel.cantonName
                        + dispatchModel.selectEMSAddressModel.address;
                if (!StringUtil.emptyOrNull(address)) {
                    valueTextList.add(address);
                }
                postAddressBar.setValueText(valueTextList);
            } else {
                postAddressBar.setValueText("");
            }
        }
    }

    private void openAddressListFragment(final EFlightDeliveryType type) {

        // Types other than delivery and express start from a fresh empty model.
        CustomerAddressItemModel selectAddress = new CustomerAddressItemModel();
        if (EFlightDeliveryType.eDelivery == type) {

            //邮寄
            selectAddress = dispatchModel.selectPostAddressModel;
        } else if (EFlightDeliveryType.eExpress == type) {

            //快递
            selectAddress = dispatchModel.selectEMSAddressModel;
        }
        final AddressListForFlight flight = new AddressListForFlight(selectAddress, type);
        // On save, both selections are set from separate clone() calls whatever the type, so post
        // and express always hold the same address. The display is then refreshed, and the list is
        // removed by tag through the activity's support fragment manager.
        flight.setOnSaveButtonClickListener(new AddressListBaseFragment.OnAddressListSaveSelectedClickListener() {
            @Override
            public void OnAddressListSaveButtonClicked(CustomerAddressItemModel customerAddressItemModel) {
                if (EFlightDeliveryType.eDelivery == type) {
                    //邮寄
                    dispatchModel.selectPostAddressModel = customerAddressItemModel.clone();
                    dispatchModel.selectEMSAddressModel = customerAddressItemModel.clone();
                } else if (EFlightDeliveryType.eExpress == type) {
                    //快递
                    dispatchModel.selectPostAddressModel = customerAddressItemModel.clone();
                    dispatchModel.selectEMSAddressModel = customerAddressItemModel.clone();
                }
                refreshAddressDisplay();
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), flight.getTagName());
            }
        });
        // Edits and deletes go through onAddressChanged. A delete passes a new empty model, which
        // replaces the current selection only if the deleted id matches it.
        flight.setOnAddressOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel selectedAddress) {
                onAddressChanged(type, selectedAddress,
                        selectedAddress.inforID);
            }

            @Override
            public void onAddressDelectClicked(int addressID) {
                onAddressChanged(type, new CustomerAddressItemModel(),
                        addressID);
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel selectedAddress) {
                // Same double assignment as on save, but the list is removed through this
                // fragment's own getFragmentManager().
                if (EFlightDeliveryType.eDelivery == type) {
                    //邮寄
                    dispatchModel.selectPostAddressModel = selectedAddress.clone();
                    dispatchModel.selectEMSAddressModel = selectedAddress.clone();
                } else if (EFlightDeliveryType.eExpress == type) {
                    //快递
                    dispatchModel.selectPostAddressModel = selectedAddress.clone();
                    dispatchModel.selectEMSAddressModel = selectedAddress.clone();
                }
                refreshAddressDisplay();
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), flight.getTagName());
            }
        });
        // The list fragment is added to the activity under its tag name, which the callbacks above
        // use to remove it.
        addFragmentToActivity(flight, flight.getTagName());
    }

    /**
     * Replaces both selections only when changedAddressId matches the selected address for that
     * type. Say the selected express id is 5: deleting 5 blanks both selections, while deleting 7
     * leaves them as they are. Either way, the views are refreshed and the target fragment, if
     * set, is notified. A target fragment must implement FlightDispatchListener, or the cast
     * throws ClassCastException.
     */
    final void onAddressChanged(EFlightDeliveryType type, CustomerAddressItemModel selectedAddress, int changedAddressId) {
        if (EFlightDeliveryType.eDelivery == type) {
            //邮寄
            if (dispatchModel.selectPostAddressModel.inforID == changedAddressId) {
                dispatchModel.selectPostAddressModel = selectedAddress.clone();
                dispatchModel.selectEMSAddressModel = selectedAddress.clone();
            }
        } else if (EFlightDeliveryType.eExpress == type) {
            //快递
            if (dispatchModel.selectEMSAddressModel.inforID == changedAddressId) {
                dispatchModel.selectPostAddressModel = selectedAddress.clone();
                dispatchModel.selectEMSAddressModel = selectedAddress.clone();
            }
        }
        refreshAddressDisplay();
        updateDeliveryViews();
        if (getTargetFragment() != null) {
            ((FlightDispatchListener) getTargetFragment()).onAddressSelected(changedAddressId, selectedAddress);
        }
    }

    /**
     * Exposes the address bar so callers can read or restyle it.
     */
    public CtripInfoBar getPostAddressBar() {
        return postAddressBar;
    }
}
