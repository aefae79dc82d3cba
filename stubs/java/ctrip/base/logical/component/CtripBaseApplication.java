// Stand-in for the host app's Application under its old name (ctrip.base.logical.component.CtripBaseApplication):
// the application of ctrip.base.component.CtripBaseApplication; getInstance() hands out that running instance.
package ctrip.base.logical.component;

public class CtripBaseApplication extends ctrip.base.component.CtripBaseApplication {

    public static ctrip.base.component.CtripBaseApplication getInstance() {
        return ctrip.base.component.CtripBaseApplication.getInstance();
    }
}
