// Stand-in for the host app's fragment-code table (ctrip.android.activity.helper.FragmentInfoConfig): each fragment
// class gets a number.
package ctrip.android.activity.helper;

import java.util.ArrayList;

public class FragmentInfoConfig {

    private static FragmentInfoConfig instance;
    private final ArrayList<Class<?>> classes = new ArrayList<Class<?>>();

    public static synchronized FragmentInfoConfig getInstance() {
        if (instance == null) {
            instance = new FragmentInfoConfig();
        }
        return instance;
    }

    public synchronized int getFramgmentCode(Class<?> fragmentClass) {
        int index = classes.indexOf(fragmentClass);
        if (index < 0) {
            classes.add(fragmentClass);
            index = classes.size() - 1;
        }
        return index + 1;
    }

    public synchronized Class<?> getFragmentClass(int fragmentCode) {
        return fragmentCode >= 1 && fragmentCode <= classes.size() ? classes.get(fragmentCode - 1) : null;
    }
}
