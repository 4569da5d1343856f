/*
 * Navigation keeps one back stack entry per shown fragment, tagged and named by class name, so
 * top, find, pop and popTo all work from that name, and the fragment below is hidden, not removed.
 * startForResult stores the caller and request code on the started fragment, setFragmentResult
 * fills in the rest, and that fragment's onDestroy posts them back when it is being removed.
 * Visibility events come from resume, pause and hide changes, and fire only when the state flips.
 */
package me.yokeyword.fragmentation;
// Stands in for the Fragmentation library's SupportFragment: start/pop/result/visibility over the support FragmentManager.

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment {

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode;
    private Bundle resultData;

    /**
     * Each fragment is tagged, and its back stack entry named, with its class name; the top
     * fragment is the one of the last entry. Reordering lets a pop over several entries show
     * only the new top.
     */
    static void add(FragmentManager fm, int containerId, SupportFragment to) {
        SupportFragment top = top(fm);
        String name = to.getClass().getName();
        FragmentTransaction transaction = fm.beginTransaction().setReorderingAllowed(true);
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(containerId, to, name).addToBackStack(name).commit();
        fm.executePendingTransactions();
    }

    static SupportFragment top(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        return (SupportFragment) fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> cls) {
        return (T) fm.findFragmentByTag(cls.getName());
    }

    public void start(SupportFragment to) {
        add(getFragmentManager(), getId(), to);
    }

    public void startWithPop(SupportFragment to) {
        FragmentManager fm = getFragmentManager();
        int containerId = getId();
        fm.popBackStackImmediate();
        add(fm, containerId, to);
    }

    public void startWithPopTo(SupportFragment to, Class<?> cls, boolean inclusive) {
        FragmentManager fm = getFragmentManager();
        int containerId = getId();
        fm.popBackStackImmediate(cls.getName(), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        add(fm, containerId, to);
    }

    /**
     * The result reaches this fragment's onFragmentResult when the started one is popped.
     */
    public void startForResult(SupportFragment to, int requestCode) {
        to.resultTarget = this;
        to.requestCode = requestCode;
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        getFragmentManager().popBackStackImmediate();
    }

    public void popTo(Class<?> cls, boolean inclusive) {
        getFragmentManager().popBackStackImmediate(cls.getName(), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return find(getFragmentManager(), cls);
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * Runs once, just before the first onSupportVisible.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Returning true consumes the back press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden || isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultTarget != null && isRemoving()) {
            // Delivered once the pop has finished, so the starter may navigate in its callback.
            final SupportFragment target = resultTarget;
            new Handler(Looper.getMainLooper()).post(() -> target.onFragmentResult(requestCode, resultCode, resultData));
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }
}
