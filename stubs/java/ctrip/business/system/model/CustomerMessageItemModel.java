// Stand-in for the host app's ctrip.business.system.model.CustomerMessageItemModel: one message the host's
// notification push service hands out (title and text).
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;

public class CustomerMessageItemModel extends CtripBusinessBean implements Cloneable {

    public String title = "";

    public String message = "";

    @Override
    public CustomerMessageItemModel clone() {
        try {
            return (CustomerMessageItemModel) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
