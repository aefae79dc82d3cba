// Stand-in for the host app's fragment helper (ctrip.android.basebusiness.fragment.CtripFragmentExchangeController):
// puts a Fragment into a container (the page's content when none is named) under a tag, with or without back
// stack and animations, and removes one by tag. A plant-home page (androidx) hands in its own fragment manager: the
// older-host fragment goes to the plant-home frame's older-host manager.
package ctrip.android.basebusiness.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class CtripFragmentExchangeController {

    /** Puts a fragment into the container over what it holds (a page's first fragment, or a panel over it), no back stack. */
    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        initFragment(fragmentManager, fragment, tag, android.R.id.content);
    }

    /**
     * A page of the (androidx) plant home puts an older-host fragment over it or into its container: the plant-home
     * frame's older-host fragment manager takes it (CtripPlantHomeActivity).
     */
    public static void initFragment(androidx.fragment.app.FragmentManager pageFragmentManager, Fragment fragment, String tag) {
        initFragment(pageFragmentManager, fragment, tag, android.R.id.content);
    }

    public static void initFragment(androidx.fragment.app.FragmentManager pageFragmentManager, Fragment fragment, String tag, int containerId) {
        if (pageFragmentManager != null) {
            initFragment(ctrip.business.planthome.CtripPlantHomeActivity.olderHostFragmentManager(), fragment, tag, containerId);
        }
    }

    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        addFragment(fragmentManager, fragment, android.R.id.content, tag);
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        add(fragmentManager, fragment, containerId, tag, true, false);
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag,
                                   int enter, int exit, int popEnter, int popExit) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public static void addFragmentImmediately(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        add(fragmentManager, fragment, containerId, tag, true, true);
    }

    public static void addWithoutAnimFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        addWithoutAnimFragment(fragmentManager, fragment, android.R.id.content, tag);
    }

    public static void addWithoutAnimFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        add(fragmentManager, fragment, containerId, tag, true, false);
    }

    public static void addWithoutStackFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        add(fragmentManager, fragment, containerId, tag, false, false);
    }

    public static void addWithAnimWithoutStackFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        add(fragmentManager, fragment, containerId, tag, false, false);
    }

    public static void addFragmentWithOutBackStack(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        add(fragmentManager, fragment, containerId, tag, false, false);
    }

    private static void add(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag, boolean backStack, boolean now) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment, tag);
        if (backStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
        if (now) {
            fragmentManager.executePendingTransactions();
        }
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        if (fragment.getTag() != null && fragmentManager.findFragmentByTag(fragment.getTag()) == fragment) {
            removeFragment(fragmentManager, fragment.getTag());
        } else {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Takes the fragment with this tag off: pops its back-stack entry when it has one, else removes it. */
    public static void removeFragment(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            return;
        }
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
