/*
 * A dispatch screen for international flight orders, built on DispatchFlightFragment, that picks a
 * delivery method and a delivery address. The parent drives the screen through its hook methods,
 * and several of them are left empty here so those parent features do nothing.
 * onDeliveryTipsUpdated builds the styled text shown in the delivery type bar for the express and
 * merge methods. Address picking opens an address list or address edit fragment whose callbacks
 * write the chosen address into dispatchModel, refresh the display and, through
 * applyAddressSelection, notify the target fragment. Every path that stores an address sets the
 * postal and EMS selections to separate clones of the same model, so both always hold the same
 * address.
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
import ctrip.android.flight.view.common.address.AddressEditForGlobal;
import ctrip.android.flight.view.common.address.AddressListForGlobal;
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

public class DispatchFragmentForGlobal extends DispatchFlightFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the parent layout, hides its title bar and sets a white background.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        this.titleView = (CtripTitleView) inflate.findViewById(R.id.dispatch_title);
        this.titleView.setVisibility(View.GONE);
        inflate.setBackgroundColor(getResources().getColor(android.R.color.white));
        return inflate;
    }

    /**
     * Left empty, so the parent's grade activity page is never opened from this screen.
     */
    @Override
    protected void openGradeActivityPage() {
    }

    /**
     * Express and postal pickers share one entry point and differ only in which delivery type
     * decides the starting address.
     */
    @Override
    protected void openEmsAddressPicker() {
        checkAddressBeforeOpen(EFlightDeliveryType.eExpress);
    }

    @Override
    protected void openPostAddressPicker() {
        checkAddressBeforeOpen(EFlightDeliveryType.eDelivery);
    }

    public DispatchFragmentForGlobal() {
        super((byte) 2);
        PageCode = "flight_int_dispatch";
    }

    /**
     * Factory that attaches the given arguments before the fragment is added.
     */
    public static DispatchFragmentForGlobal newInstance(Bundle bundle) {
        DispatchFragmentForGlobal fragment = new DispatchFragmentForGlobal();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes the invoice type bar inert: no listener, not clickable, no arrow, so the invoice type
     * cannot be changed here.
     */
    @Override
    protected void onViewBound() {
        invoiceTypeBar.setOnClickListener(null);
        invoiceTypeBar.setClickable(false);
        invoiceTypeBar.setHasArrow(false);
    }

    @Override
    protected void onDeliveryTipsUpdated() {
        // Only the express and merge types get a custom value text; for any other type the bar
        // text is left as it is.
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            String dispatchName = importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            // The activity-type-to-name map is built lazily on first use and then reused.
            if (activityTexts == null) {
                activityTexts = buildActivityTexts();
            }
            String activityName = activityTexts.get(dispatchModel.selectDispatchActivity.activityType);
            // A missing name becomes empty so the concatenation does not produce the text "null".
            if (activityName == null) {
                activityName = "";
            }
            String fullTitle = dispatchName + activityName;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullTitle);
            TextAppearanceSpan mostImportSpan = new TextAppearanceSpan(getActivity(),
                    R.style.flight_order_text_16_333333);
            // The title style spans the whole title; the remark appended below gets its own span.
            stringBuilder.setSpan(mostImportSpan, 0, fullTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
                switch (dispatchModel.selectDispatchActivity.activityType) {
                    case GRADE_ACTIVITY:
                        // Grade activity shows its name in parentheses, without the title style
                        fullTitle = dispatchName + "(" + activityName + ")";
                        stringBuilder.clear();
                        stringBuilder.append(fullTitle);
                        break;
                    default:
                        break;
                }
                // Needs a live activity for the span's context; without a remark the bar shows the
                // title alone.
                if (getActivity() != null && !StringUtil.emptyOrNull(importContent.activityRemark)) {
                    stringBuilder.append("\n");
                    // Strips ASCII and full-width parentheses, so a remark "(free)" is shown as
                    // "free".
                    String recommendRemark = importContent.activityRemark.replaceAll("[\\)\\(）（]", "");
                    stringBuilder.append(recommendRemark);
                    TextAppearanceSpan recommendSpan = new TextAppearanceSpan(getActivity(), 2131165614);
                    // The span starts at the builder length minus the remark length, so it covers
                    // only the appended remark and not the newline or title.
                    stringBuilder.setSpan(recommendSpan, stringBuilder.length() - recommendRemark.length(),
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            selectTypeBar.setValueText(stringBuilder);
        } else if (dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {
            // The merge title is the express name followed by the merge type name, with a fixed
            // fallback when the express name is empty.
            String fullTitle = importContent.getDispatchNameWithType(EFlightDeliveryType.eExpress);
            if (StringUtil.emptyOrNull(fullTitle)) {
                fullTitle = "快递";
            }
            fullTitle += importContent.getDispatchNameWithType(dispatchModel.selectDispatchType);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullTitle);
            TextAppearanceSpan mostImportSpan = new TextAppearanceSpan(getActivity(),
                    R.style.flight_order_text_16_333333);
            stringBuilder.setSpan(mostImportSpan, 0, fullTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same remark handling as the express branch, but the remark comes from the selected
            // merge address.
            if (getActivity() != null && !StringUtil.emptyOrNull(dispatchModel.selectMergeAddress.remark)) {
                stringBuilder.append("\n");
                String recommendRemark = dispatchModel.selectMergeAddress.remark.replaceAll("[\\)\\(）（]", "");
                stringBuilder.append(recommendRemark);
                TextAppearanceSpan recommendSpan = new TextAppearanceSpan(getActivity(), 2131165614);
                stringBuilder.setSpan(recommendSpan, stringBuilder.length() - recommendRemark.length(),
                        stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            selectTypeBar.setValueText(stringBuilder);
        }
    }

    /**
     * Left empty, so no dispatch types are added beyond those the parent sets up.
     */
    @Override
    protected void onAddExtraDispatchTypes() {
    }

    // Opens the address list unless there are no cached addresses and loading has already succeeded
    private void checkAddressBeforeOpen(final EFlightDeliveryType type) {
        // When addresses are not yet loaded successfully, a download is started and the list opens
        // right away, before the download finishes.
        if (SessionCache.getInstance().getAddressList().size() >= 1
                || AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null)
                != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
            if (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null)
                    != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
                AddressDownLoader.getInstance().download(false);
            }
            openAddressList(type);
        }
    }

    /**
     * The list starts from the current selection for the given type; any other type starts from an
     * empty model.
     */
    private void openAddressList(final EFlightDeliveryType type) {
        CustomerAddressItemModel model = new CustomerAddressItemModel();
        if (EFlightDeliveryType.eDelivery == type) {
            model = dispatchModel.selectPostAddressModel;
        } else if (EFlightDeliveryType.eExpress == type) {
            model = dispatchModel.selectEMSAddressModel;
        }
        final AddressListForGlobal addressListForGlobal = new AddressListForGlobal(model);
        addressListForGlobal.setOnSaveButtonClickListener(new AddressListBaseFragment.OnAddressListSaveSelectedClickListener() {
            @Override
            public void OnAddressListSaveButtonClicked(CustomerAddressItemModel addressModel) {
                if (EFlightDeliveryType.eDelivery == type) {
                    dispatchModel.selectPostAddressModel = addressModel.clone();
                    dispatchModel.selectEMSAddressModel = addressModel.clone();
                } else if (EFlightDeliveryType.eExpress == type) {
                    dispatchModel.selectPostAddressModel = addressModel.clone();
                    dispatchModel.selectEMSAddressModel = addressModel.clone();
                }
                refreshAddressDisplay();
                CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(),
                        addressListForGlobal.getTagName());
            }
        });
        addressListForGlobal.setOnAddressOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
                // An edited address replaces the selection only if it is the currently selected
                // one, matched by inforID.
                applyAddressSelection(type, addressModel, addressModel.inforID);
            }

            @Override
            public void onAddressDelectClicked(int inforID) {
                // Deleting passes an empty model, so deleting the selected address clears both
                // selections.
                applyAddressSelection(type, new CustomerAddressItemModel(), inforID);
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
                // A newly added address always becomes the selection for both types; the list
                // closes only while the fragment is attached to an activity.
                if (EFlightDeliveryType.eDelivery == type) {
                    dispatchModel.selectPostAddressModel = addressModel.clone();
                    dispatchModel.selectEMSAddressModel = addressModel.clone();
                } else if (EFlightDeliveryType.eExpress == type) {
                    dispatchModel.selectPostAddressModel = addressModel.clone();
                    dispatchModel.selectEMSAddressModel = addressModel.clone();
                }
                refreshAddressDisplay();
                if (getActivity() != null) {
                    CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(),
                            addressListForGlobal.getTagName());
                }
            }
        });
        addFragmentToActivity(addressListForGlobal, addressListForGlobal.getTagName());
    }

    @Override
    protected void onDeliveryViewRefreshed() {
    }

    /**
     * Replaces both selections only when inforID matches the current selection for the given type,
     * postal for delivery and EMS for express; for example, editing address 7 while address 3 is
     * selected leaves the selection alone. Both refreshes and the listener call run either way.
     */
    final void applyAddressSelection(EFlightDeliveryType type, CustomerAddressItemModel addressModel, int inforID) {
        if (EFlightDeliveryType.eDelivery == type) {
            if (dispatchModel.selectPostAddressModel.inforID == inforID) {
                dispatchModel.selectPostAddressModel = addressModel.clone();
                dispatchModel.selectEMSAddressModel = addressModel.clone();
            }
        } else if (EFlightDeliveryType.eExpress == type) {
            if (dispatchModel.selectEMSAddressModel.inforID == inforID) {
                dispatchModel.selectPostAddressModel = addressModel.clone();
                dispatchModel.selectEMSAddressModel = addressModel.clone();
            }
        }
        refreshAddressDisplay();
        updateDeliveryViews();

        // The target fragment is cast without a check, so any target set on this fragment must
        // implement FlightDispatchListener.
        if (getTargetFragment() != null) {
            ((FlightDispatchListener) getTargetFragment()).onAddressSelected(inforID, addressModel);
        }
    }

    @Override
    protected int validateInvoiceTitles(EFlightDeliveryType type) {
        return super.validateInvoiceTitles(type);
    }

    /**
     * Opens an address edit fragment seeded from the selection for the current dispatch type, or
     * an empty model for other types, instead of going through the address list.
     */
    public void hideKeyboard() {
        CustomerAddressItemModel model = new CustomerAddressItemModel();
        if (EFlightDeliveryType.eDelivery == dispatchModel.selectDispatchType) {
            model = dispatchModel.selectPostAddressModel;
        } else if (EFlightDeliveryType.eExpress == dispatchModel.selectDispatchType) {
            model = dispatchModel.selectEMSAddressModel;
        }
        AddressEditForGlobal addressEditForGlobal = new AddressEditForGlobal(model, false, true);
        addressEditForGlobal.setPrimaryOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
                // Each callback reads selectDispatchType when it fires, not when the editor was
                // opened.
                applyAddressSelection(dispatchModel.selectDispatchType, addressModel, addressModel.inforID);
            }

            @Override
            public void onAddressDelectClicked(int inforID) {
                applyAddressSelection(dispatchModel.selectDispatchType, new CustomerAddressItemModel(), inforID);
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
                // Unlike the list, adding here refreshes the display but does not remove the edit
                // fragment.
                if (EFlightDeliveryType.eDelivery == dispatchModel.selectDispatchType) {
                    dispatchModel.selectPostAddressModel = addressModel.clone();
                    dispatchModel.selectEMSAddressModel = addressModel.clone();
                } else if (EFlightDeliveryType.eExpress == dispatchModel.selectDispatchType) {
                    dispatchModel.selectPostAddressModel = addressModel.clone();
                    dispatchModel.selectEMSAddressModel = addressModel.clone();
                }
                refreshAddressDisplay();
            }
        });
        addFragmentToActivity(addressEditForGlobal, addressEditForGlobal.getTagName());
    }
}
