// Stand-in for the host's "plant home" (a bundle's page shown inside the host's home frame;
// ctrip.business.planthome.CtripPlantHomeManager): startPlantHomeActivity opens CtripPlantHomeActivity for the bus
// name of the bundle page, with its arguments.
package ctrip.business.planthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ctrip.base.component.CtripBaseApplication;

public class CtripPlantHomeManager {

    private static final CtripPlantHomeManager instance = new CtripPlantHomeManager();

    public static CtripPlantHomeManager getInstance() {
        return instance;
    }

    public void startPlantHomeActivity(String busName, Bundle bundle) {
        Activity current = CtripBaseApplication.getInstance().getCurrentActivity();
        Context context = current != null ? current : CtripBaseApplication.getInstance();
        Intent intent = new Intent(context, CtripPlantHomeActivity.class);
        intent.putExtra(CtripPlantHomeActivity.BUS_NAME, busName);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
