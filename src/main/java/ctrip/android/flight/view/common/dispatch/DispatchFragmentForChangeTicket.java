/*
 * Shows and edits the delivery choice on the ticket-change dispatch page, building on the parent
 * dispatch fragment's shared dispatchModel and its bars. Delivery-tip and address-display methods
 * turn the chosen type and address in dispatchModel into styled text on selectTypeBar and
 * postAddressBar. The address pickers open an AddressListForFlight fragment whose save, add, edit
 * and delete callbacks write the result back into both the post and the EMS selection. They then
 * redraw the bar and, for save, edit and delete, tell the target fragment. updateDispatchBars and
 * refreshInvoiceViews fix the layout of the invoice and type bars, and onCreateView hides the
 * title and applies a hint stored earlier by setHintText.
 */
package ctrip.android.flight.view.common.dispatch;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;

import java.util.ArrayList;

/**
 * Dispatch page for ticket changes. The constructor marks it with compactLayout and its own page
 * code, and the overrides below narrow the parent's express, invoice and address handling.
 */
public class DispatchFragmentForChangeTicket extends DispatchFlightFragment
{
    /**
     * Stays null unless setHintText is called; while null, onCreateView leaves the parent's
     * address hint in place.
     */
    private String hintText;
    
    /**
     * Exposes the parent's address bar so callers can read or style it directly.
     */
    public CtripInfoBar getAddressBar()
    {
        return postAddressBar;
    }

    @Override
    protected int validateInvoiceTitles(EFlightDeliveryType deliveryType)
    {
        return super.validateInvoiceTitles(deliveryType);
    }

    /**
     * Returns a string resource id for the message to show, or -1 when the dispatch is valid. Only
     * express delivery is checked: it fails when no address fragment is present and the EMS
     * address is null or has inforID 0. Every other delivery type passes.
     */
    @Override
    public int validateDispatch()
    {
        // Express delivery requires a selected address
        if(dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && !hasAddressFragment()
                && (dispatchModel.selectEMSAddressModel == null || dispatchModel.selectEMSAddressModel.inforID == 0))
            return ctrip.android.flight.R.string.post_info_missing;
        return -1;
    }

    /**
     * The byte passed to the parent constructor is used as given; the page code set here can be
     * replaced later by showInvoiceTitleList.
     */
    public DispatchFragmentForChangeTicket()
    {
        super((byte)1);
        PageCode = "flight_inland_dispatch";
        compactLayout = true;
    }

    /**
     * Rebuilds the type bar's value text for one of three cases: express, merge, or any other
     * type. The name is styled as one span, and for express and merge an optional remark is added
     * on a new line with its own style. The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    @Override
    protected void onDeliveryTipsUpdated()
    {
        if(dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)
        {
            String dispatchName = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            // The activity-text map is built lazily on first use and reused on later calls.
            if(activityTexts == null)
                activityTexts = buildActivityTexts();
            // An activity type with no entry gives null, which the next line turns into an empty
            // suffix.
            String activityText = activityTexts.get(dispatchModel.selectDispatchActivity.activityType);
            String title = (new StringBuilder()).append(dispatchName).append(activityText != null ? activityText : "").toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            builder.setSpan(new TextAppearanceSpan(getActivity(), ctrip.android.flight.R.style.flight_order_text_16_333333), 0, title.length(), 33);
            if(getActivity() != null && !StringUtil.emptyOrNull(importContent.activityRemark))
            {
                builder.append("\n");
                // Removes ASCII and full-width parentheses, so a remark written as "（abc）" is
                // shown as "abc".
                String remark = importContent.activityRemark.replaceAll("[\\)\\(（）]", "");
                builder.append(remark);
                // The span covers only the appended remark. For example, title "AB" is length 2,
                // "\n" makes it 3, and remark "xy" makes it 5, so the span runs from 5 minus 2 (3)
                // to 5.
                builder.setSpan(new TextAppearanceSpan(getActivity(), 0x7f0701ae), builder.length() - remark.length(), builder.length(), 33);
            }
            selectTypeBar.setValueText(builder);
        } else
        if(dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge)
        {
            String expressName = importContent.getDispatchNameWithType(EFlightDeliveryType.eExpress);
            // The express name prefixes the merge name; when the express name is empty, a fixed
            // literal is used instead.
            String title = (StringUtil.emptyOrNull(expressName) ? "\u5FEB\u9012" : expressName) + importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            builder.setSpan(new TextAppearanceSpan(getActivity(), ctrip.android.flight.R.style.flight_order_text_16_333333), 0, title.length(), 33);
            // The merge branch takes its remark from the selected merge address rather than from
            // importContent.
            if(getActivity() != null && !StringUtil.emptyOrNull(dispatchModel.selectMergeAddress.remark))
            {
                builder.append("\n");
                String remark = dispatchModel.selectMergeAddress.remark.replaceAll("[\\)\\(（）]", "");
                builder.append(remark);
                builder.setSpan(new TextAppearanceSpan(getActivity(), 0x7f0701ae), builder.length() - remark.length(), builder.length(), 33);
            }
            selectTypeBar.setValueText(builder);
        } else
        {
            String dispatchName = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            // dispatchName must be non-null here, since its length bounds the span.
            SpannableStringBuilder builder = new SpannableStringBuilder(dispatchName);
            builder.setSpan(new TextAppearanceSpan(getActivity(), ctrip.android.flight.R.style.flight_order_text_16_333333), 0, dispatchName.length(), 33);
            selectTypeBar.setValueText(builder);
        }
    }

    /**
     * Opens the list unless a read has succeeded and the cached list is empty, in which case
     * nothing happens. If the read has not succeeded, a download is started first. For example, an
     * empty cache with a failed read downloads and shows, while an empty cache with a successful
     * read does neither.
     */
    private void checkAddressAndShowList(EFlightDeliveryType deliveryType)
    {
        if(SessionCache.getInstance().getAddressList().size() >= 1 || AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess)
        {
            if(AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess)
                AddressDownLoader.getInstance().download(false);
            showAddressList(deliveryType);
        }
    }

    @Override
    protected void openEmsAddressPicker()
    {
        checkAddressAndShowList(EFlightDeliveryType.eExpress);
    }

    @Override
    protected void openPostAddressPicker()
    {
        checkAddressAndShowList(EFlightDeliveryType.eDelivery);
    }

    /**
     * Only express delivery updates the bar; other types leave its text as it was. An inforID of 0
     * is treated as no selection and clears the bar.
     */
    @Override
    public void refreshAddressDisplay()
    {
        if(dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)
        {
            if(dispatchModel.selectEMSAddressModel.inforID != 0)
            {
                ArrayList lines = new ArrayList();
                String contact = "";
                // Builds "recipient (mobile)". If the recipient is empty, the result is "
                // (mobile)", and if both are empty, no contact line is added.
                if(!StringUtil.emptyOrNull(dispatchModel.selectEMSAddressModel.recipient))
                    contact = (new StringBuilder()).append(contact).append(dispatchModel.selectEMSAddressModel.recipient).toString();
                if(!StringUtil.emptyOrNull(dispatchModel.selectEMSAddressModel.mobilephone))
                    contact = (new StringBuilder()).append(contact).append(" (").append(dispatchModel.selectEMSAddressModel.mobilephone).append(")").toString();
                if(!StringUtil.emptyOrNull(contact))
                    lines.add(contact);
                // The four parts are joined with no separators.
                String fullAddress = (new StringBuilder()).append(dispatchModel.selectEMSAddressModel.provinceName).append(dispatchModel.selectEMSAddressModel.cityName).append(dispatchModel.selectEMSAddressModel.cantonName).append(dispatchModel.selectEMSAddressModel.address).toString();
                if(!StringUtil.emptyOrNull(fullAddress))
                    lines.add(fullAddress);
                postAddressBar.setValueText(lines);
            } else
            {
                postAddressBar.setValueText("");
            }
        }
    }

    /**
     * Opens the address picker for one delivery type and wires its callbacks. Both the save and
     * add paths write the same address into the post and EMS selections, so the two stay equal
     * whichever picker was used.
     */
    private void showAddressList(final EFlightDeliveryType deliveryType)
    {
        CustomerAddressItemModel selectedAddress;
        final AddressListForFlight fragment;
        // Types other than delivery and express keep this blank model as the preselected address.
        selectedAddress = new CustomerAddressItemModel();
        if(EFlightDeliveryType.eDelivery == deliveryType)
            selectedAddress = dispatchModel.selectPostAddressModel;
        else
        if(EFlightDeliveryType.eExpress == deliveryType)
            selectedAddress = dispatchModel.selectEMSAddressModel;
        fragment = new AddressListForFlight(selectedAddress, deliveryType);
        fragment.setOnSaveButtonClickListener(new AddressListBaseFragment.OnAddressListSaveSelectedClickListener() {

            @Override
            public void OnAddressListSaveButtonClicked(CustomerAddressItemModel address)
            {
                if(EFlightDeliveryType.eDelivery == deliveryType)
                {
                    // Each field gets its own clone, so later edits to one selection do not change
                    // the other or the picker's object.
                    dispatchModel.selectPostAddressModel = address.clone();
                    dispatchModel.selectEMSAddressModel = address.clone();
                } else
                if(EFlightDeliveryType.eExpress == deliveryType)
                {
                    dispatchModel.selectPostAddressModel = address.clone();
                    dispatchModel.selectEMSAddressModel = address.clone();
                }
                refreshAddressDisplay();
                if(getTargetFragment() != null)
                    ((FlightDispatchListener)getTargetFragment()).onAddressChanged(address.inforID, address);
                // The picker is removed by its tag once the choice is stored and shown.
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), fragment.getTagName());
            }
        });
        fragment.setOnAddressOperateInterface(new OnAddressOperateInterface() {

            @Override
            public void onAddressEditClicked(CustomerAddressItemModel address)
            {
                updateSelectedAddress(deliveryType, address, address.inforID);
            }

            @Override
            public void onAddressDelectClicked(int addressId)
            {
                // Deleting passes a blank model with the deleted id, so deleting the selected
                // address replaces the selection with that blank model.
                updateSelectedAddress(deliveryType, new CustomerAddressItemModel(), addressId);
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel address)
            {
                // Unlike save, adding does not notify the target fragment, and it removes the
                // picker through getFragmentManager.
                if(EFlightDeliveryType.eDelivery == deliveryType)
                {
                    dispatchModel.selectPostAddressModel = address.clone();
                    dispatchModel.selectEMSAddressModel = address.clone();
                } else
                if(EFlightDeliveryType.eExpress == deliveryType)
                {
                    dispatchModel.selectPostAddressModel = address.clone();
                    dispatchModel.selectEMSAddressModel = address.clone();
                }
                refreshAddressDisplay();
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), fragment.getTagName());
            }

    });
        addFragmentToActivity(fragment, fragment.getTagName());
    }

    // Replaces the current selection only when the edited or deleted address is the selected one
    private void updateSelectedAddress(EFlightDeliveryType deliveryType, CustomerAddressItemModel address, int addressId)
    {
        if(EFlightDeliveryType.eDelivery == deliveryType)
        {
            if(dispatchModel.selectPostAddressModel.inforID == addressId)
            {
                dispatchModel.selectPostAddressModel = address.clone();
                dispatchModel.selectEMSAddressModel = address.clone();
            }
        } else
        if(EFlightDeliveryType.eExpress == deliveryType && dispatchModel.selectEMSAddressModel.inforID == addressId)
        {
            dispatchModel.selectPostAddressModel = address.clone();
            dispatchModel.selectEMSAddressModel = address.clone();
        }
        refreshAddressDisplay();
        updateDeliveryViews();
        if(getTargetFragment() != null)
            ((FlightDispatchListener)getTargetFragment()).onAddressChanged(addressId, address);
    }

    /**
     * Does nothing on this page, so picking express triggers no extra step from the parent.
     */
    @Override
    protected void onExpressSelected()
    {
    }

    /**
     * Does nothing on this page.
     */
    @Override
    protected void openGradeActivityPage()
    {
    }

    /**
     * Only stores the given page code; no list is shown here.
     */
    public void showInvoiceTitleList(String pageCode)
    {
        PageCode = pageCode;
    }

    /**
     * The hint the address bar shows while no address is chosen, applied when the view is made.
     */
    public void setHintText(String hintText)
    {
        this.hintText = hintText;
    }

    /**
     * The bundle becomes the fragment's arguments.
     */
    public static DispatchFragmentForChangeTicket newInstance(Bundle bundle)
    {
        DispatchFragmentForChangeTicket fragment = new DispatchFragmentForChangeTicket();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the live model, not a copy, so changes by the caller affect this page.
     */
    public DispatchModel applyPendingActivity()
    {
        return dispatchModel;
    }

    /**
     * Returns the merge invoice title text from the model.
     */
    public String hideKeyboard()
    {
        return dispatchModel.invoiceInfoViewModel.mergeTitleModel.getInvoiceTitle();
    }

    /**
     * Mode 2 shows and styles the invoice title group, and any other mode hides it. The type bar
     * gets fixed text and loses its click and arrow, so the type cannot be changed from here. All
     * paddings are 15 dp horizontal and 12 dp vertical, converted to pixels.
     */
    public void updateDispatchBars(int code, String message, int mode)
    {
		invoiceTypeBar.setVisibility(View.GONE);
        if(mode == 2)
        {
            invoiceTitleGroup.setVisibility(View.VISIBLE);
            invoiceTitleGroup.setFirstInfoBarBackgroundResource(ctrip.android.flight.R.drawable.flight_bottom_line_shape);
            invoiceTitleGroup.setInfoBarPadding(DeviceInfoUtil.getPixelFromDip(15F), DeviceInfoUtil.getPixelFromDip(12F), DeviceInfoUtil.getPixelFromDip(15F), DeviceInfoUtil.getPixelFromDip(12F));
            invoiceTitleGroup.setFirstInfoBarLabelWidth(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 110F));
            invoiceTitleGroup.setInfoBarStyles(0x7f0702b1, 0x7f070295);
        } else
        {
        	invoiceTitleGroup.setVisibility(View.GONE);
        }
        selectTypeBar.setVisibility(View.VISIBLE);
        selectTypeBar.setBackgroundResource(ctrip.android.flight.R.drawable.flight_bottom_line_shape);
        selectTypeBar.setPadding(DeviceInfoUtil.getPixelFromDip(15F), DeviceInfoUtil.getPixelFromDip(12F), DeviceInfoUtil.getPixelFromDip(15F), DeviceInfoUtil.getPixelFromDip(12F));
        selectTypeBar.setLabelStyle(0x7f0702b1);
        selectTypeBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 110F));
        selectTypeBar.setValueStyle(0x7f0702b1);
        selectTypeBar.setValueText("\u514D\u8D39\u5FEB\u9012\n\u53D1\u7968\u5C06\u4E8E\u4E24\u4E2A\u5DE5\u4F5C\u65E5\u5185\u5BC4\u51FA");
        selectTypeBar.setClickable(false);
        selectTypeBar.setHasArrow(false);
        postAddressBar.setBackgroundResource(ctrip.android.flight.R.drawable.flight_bottom_line_shape);
        postAddressBar.setPadding(DeviceInfoUtil.getPixelFromDip(15F), DeviceInfoUtil.getPixelFromDip(12F), DeviceInfoUtil.getPixelFromDip(15F), DeviceInfoUtil.getPixelFromDip(12F));
        postAddressBar.setLabelStyle(0x7f0702b1);
        postAddressBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 110F));
        postAddressBar.setValueStyle(0x7f070295);
        // This fixed hint replaces any hint set through setHintText if this method runs after
        // onCreateView.
        postAddressBar.setValueHintText("\u8BF7\u9009\u62E9\u914D\u9001\u5730\u5740");
        cityGetTipView.setVisibility(View.GONE);
    }

    @Override
    public void refreshInvoiceViews()
    {
        // Both are hidden first, so when supportInvoice is false neither stays visible. When it is
        // true, only the title group is shown again.
        invoiceTypeBar.setVisibility(View.GONE);
        invoiceTitleGroup.setVisibility(View.GONE);
        if(supportInvoice)
        {
            invoiceTitleGroup.setVisibility(View.VISIBLE);
            if(invoiceTypeName != null)
            {
                SpannableStringBuilder builder = new SpannableStringBuilder(invoiceTypeName);
                builder.setSpan(new TextAppearanceSpan(getActivity(), 0x7f07032e), 0, invoiceTypeName.length(), 33);
                invoiceTypeBar.setValueText(builder);
            }
            invoiceTitleGroup.setInvoiceTitleList(dispatchModel.invoiceInfoViewModel.mergeTitleModel, dispatchModel.invoiceInfoViewModel.invoiceTitleList);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The parent builds the views first, so the bars used below exist before the hint and
        // background are applied.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        titleView = (CtripTitleView)v.findViewById(ctrip.android.flight.R.id.dispatch_title);
        titleView.setVisibility(View.GONE);
        // A hint set after this point is not applied, since it is read only here.
        if(hintText != null)
            postAddressBar.setValueHintText(hintText);
        v.setBackgroundColor(getResources().getColor(android.R.color.white));
        return v;
    }

}
