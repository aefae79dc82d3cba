/*
 * Tracks whether delivery is free under two separate sources, selected coupon packages and member
 * interest packages, along with description text per type and one extra string for the order.
 * Coupon state comes from setDispatchStatus4CouponPkg, while member state flows from a search
 * response through the list overload down to the detail overload, which sets the flags,
 * descriptions and extendInfo. getDispatchAdditionalType then ranks coupon over member EMS for the
 * EMS query, whereas the SF and coupon queries read their flags directly. The reset methods clear
 * flags between uses.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.model.FlightInterestPackageInformationModel;
import ctrip.android.flight.business.model.FlightMemberInterestPackageDetailInformationModel;
import ctrip.android.flight.business.common.model.FlightMemberInterestPackageInformationModel;
import ctrip.android.flight.business.common.model.FlightPackageInterestNoteInformationModel;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.IEnum;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FlightDispatchAdditionalViewModel extends ViewModel
{
    private boolean couponPkgFree;
    private boolean memberRightsFreeEms;
    private boolean memberRightsFreeSf;

    private HashMap<DispatchAdditionalTypeEnum, String> additionalDescs;
    private String extendInfo;

    public FlightDispatchAdditionalViewModel()
    {
        couponPkgFree = false;
        memberRightsFreeEms = false;
        memberRightsFreeSf = false;
        additionalDescs = new HashMap<>();
        extendInfo = "";
    }

    public void setDispatchStatus4CouponPkg(ArrayList<FlightPackageViewModel>... packageList)
    {
        if (packageList != null && packageList.length != 0)
        {
            for (ArrayList<FlightPackageViewModel> list : packageList)
            {
                for (FlightPackageViewModel model : list)
                {
                    // The assignment overwrites couponPkgFree with each model's result, and the
                    // loop returns on the first true one, so the flag ends true if any model
                    // qualifies and false otherwise; with no models at all it keeps its previous
                    // value.
                    if (couponPkgFree = model.isSelectBuy && model.isShowCouponPackageDetail && model.isCouponPkgEMSFree)
                    {
                        return;
                    }
                }
            }
        }
    }

    public void setDispatchStatus4MemberRights(FlightDetailSearchV2Response response)
    {
        if (response != null && response.interestPackageList != null && !response.interestPackageList.isEmpty())
        {
            for (FlightInterestPackageInformationModel interestPackageInformationModel : response.interestPackageList)
            {
                setDispatchStatus4MemberRights(interestPackageInformationModel.xPackageInterestsList);
            }
        }
    }

    /**
     * Only the first detail whose packageType is 900, searched across all packages in order, is
     * applied; the return stops the search there.
     */
    public void setDispatchStatus4MemberRights(List<FlightMemberInterestPackageInformationModel> list)
    {
        if (list != null && !list.isEmpty())
        {
            for (FlightMemberInterestPackageInformationModel packageInformationModel : list)
            {
                for (FlightMemberInterestPackageDetailInformationModel packageDetailInformationModel : packageInformationModel.xPackageList)
                {
                    if (packageDetailInformationModel.packageType == 900)
                    {
                        setDispatchStatus4MemberRights(packageDetailInformationModel);
                        return;
                    }
                }
            }
        }
    }

    public void setDispatchStatus4MemberRights(FlightMemberInterestPackageDetailInformationModel model)
    {
        if (model != null)
        {
            // Bit 0 of flag sets EMS and bit 1 sets SF independently, e.g. flag 3 sets both, flag
            // 2 only SF, flag 0 neither.
            memberRightsFreeEms = (model.flag & 1L) == 1L;
            memberRightsFreeSf = (model.flag & 2L) == 2L;
            // Both price-detail types get the same display name, replacing any earlier text for
            // those keys.
            addAdditionalDesc(DispatchAdditionalTypeEnum.MEMBER_RIGHTS_EMS_FREE_PRICE_DETAIL, model.packageDisplayName);
            addAdditionalDesc(DispatchAdditionalTypeEnum.MEMBER_RIGHTS_SF_FREE_PRICE_DETAIL, model.packageDisplayName);

            // The first note with type 3 becomes extendInfo; if none matches, extendInfo keeps
            // whatever it held before.
            for (FlightPackageInterestNoteInformationModel noteInfo : model.packageInterestNoteList)
            {
                if (noteInfo.type == 3)
                {
                    extendInfo = noteInfo.content;
                    return;
                }
            }
        }
    }

    public void addAdditionalDesc(DispatchAdditionalTypeEnum type, String desc)
    {
        // The map is rebuilt on demand so adding works even if it was ever null.
        if (additionalDescs == null)
        {
            additionalDescs = new HashMap<>();
        }
        additionalDescs.put(type, desc);
    }

    public String getAdditionalDescByType(DispatchAdditionalTypeEnum type)
    {
        String desc = "";
        if (additionalDescs != null)
        {
            desc = additionalDescs.get(type);
        }
        // A type with no entry, or a stored null, is reported as an empty string, so callers never
        // receive null.
        return desc == null ? "" : desc;
    }

    /**
     * Coupon state takes precedence: when couponPkgFree is true the result is COUPON_PKG_EMS_FREE
     * even if the member EMS bit is also set.
     */
    private DispatchAdditionalTypeEnum getDispatchAdditionalType()
    {
        DispatchAdditionalTypeEnum returnType = DispatchAdditionalTypeEnum.NULL;
        if (couponPkgFree)
        {
            returnType = DispatchAdditionalTypeEnum.COUPON_PKG_EMS_FREE;
        }
        else if (memberRightsFreeEms)
        {
            returnType = DispatchAdditionalTypeEnum.MEMBER_RIGHTS_EMS_FREE;
        }
        return returnType;
    }

    public boolean isDispatchFreeEMS4MemberRights()
    {
        // Because of that precedence this is false whenever the coupon flag is set, unlike the SF
        // query below, which ignores coupon state.
        return getDispatchAdditionalType() == DispatchAdditionalTypeEnum.MEMBER_RIGHTS_EMS_FREE;
    }

    public boolean isDispatchFreeSF4MemberRights()
    {
        return memberRightsFreeSf;
    }

    public boolean isDispatchFreeSF4CouponPkg()
    {
        return couponPkgFree;
    }

    public String getExtendInfor4Order()
    {
        // Covers the null left by resetAllModel as well as an empty string, both returning "".
        return StringUtil.isNotEmpty(extendInfo) ? extendInfo : "";
    }

    public void resetDispatchStatus4MemberRights()
    {
        memberRightsFreeSf = false;
        memberRightsFreeEms = false;
    }

    private void resetCouponPkgStatus()
    {
        couponPkgFree = false;
    }

    /**
     * Descriptions in additionalDescs are not cleared here, so text from an earlier member package
     * stays readable.
     */
    public void resetAllModel()
    {
        resetCouponPkgStatus();
        resetDispatchStatus4MemberRights();
        extendInfo = null;
    }

    /**
     * Each constant carries an integer code returned by getValue; setValue changes it on the
     * shared constant, so the change is seen by every later use.
     */
    public enum DispatchAdditionalTypeEnum implements IEnum
    {
        NULL(0),
        COUPON_PKG_EMS_FREE(1),
        MEMBER_RIGHTS_EMS_FREE(2),
        MEMBER_RIGHTS_EMS_FREE_PRICE_DETAIL(3),
        MEMBER_RIGHTS_SF_FREE(4),
        MEMBER_RIGHTS_SF_FREE_PRICE_DETAIL(5);

        private int value = 0;

        private DispatchAdditionalTypeEnum(int value)
        {
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        public void setValue(int value)
        {
            this.value = value;
        }
    }
}
