// Stand-in for the host app's fragment-code table (ctrip.android.activity.helper.FragmentInfoConfig): each fragment
// class gets a number, apart from the activity codes (CtripServerManager.goNext takes either).
package ctrip.android.activity.helper;

import java.util.ArrayList;

public class FragmentInfoConfig {

    private static final int FIRST_CODE = 100001;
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
        return FIRST_CODE + index;
    }

    public synchronized Class<?> getFragmentClass(int fragmentCode) {
        return fragmentCode >= FIRST_CODE && fragmentCode < FIRST_CODE + classes.size() ? classes.get(fragmentCode - FIRST_CODE) : null;
    }
}
