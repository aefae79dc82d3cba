package ctrip.android.flight.view.global.fragment;

import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
import ctrip.foundation.util.StringUtil;

class GlobalOrderFragmentV2$23
    implements CtripGetContactPhoneListener {

    final GlobalOrderFragmentV2 owner;

    /**
     * The first and third arguments are not used. A number longer than 20 characters is stored as
     * empty.
     */
    public void readContactPhone(String s, String s1, String s2) {
        s = s1;
        if (!StringUtil.emptyOrNull(s1)) {
            s = s1;
            if (s1.length() > 20)
                s = "";
        }
        owner.orderCache.contactMobile = s;
        // The field limit never drops below 14. For example, a 16-character number gives 16 and a
        // 10-character one gives 14.
        int i = Math.max(s == null ? 0 : s.length(), 14);
        owner.contactPhoneBar.setMaxLength(i);
        s1 = s;
        if (StringUtil.emptyOrNull(s))
            s1 = "";
        if (owner.contactMobileType == 1)
            owner.phoneInfoBar.setEditorText(s1);
        else
            owner.contactPhoneBar.setEditorText(s1);
    }

    GlobalOrderFragmentV2$23(GlobalOrderFragmentV2 globalorderfragmentv2) {
        super();
        owner = globalorderfragmentv2;
    }
}
