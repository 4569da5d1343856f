package me.yokeyword.fragmentation;
// Stands in for the Fragmentation library's SupportActivity: navigation over the support FragmentManager.

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public int containerId;

    /**
     * The root goes on the back stack too, so the count is 1 while only the root is shown.
     */
    public void loadRootFragment(int containerId, SupportFragment root) {
        this.containerId = containerId;
        SupportFragment.add(getSupportFragmentManager(), containerId, root);
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return SupportFragment.find(getSupportFragmentManager(), cls);
    }

    public void start(SupportFragment f) {
        SupportFragment.add(getSupportFragmentManager(), containerId, f);
    }

    public void pop() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * The top fragment gets the press first; when it returns false this activity's
     * onBackPressedSupport runs.
     */
    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.top(getSupportFragmentManager());
        if (top == null || !top.onBackPressedSupport()) {
            onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
