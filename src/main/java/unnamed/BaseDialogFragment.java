/*
 * onCreateView inflates the subclass layout, stores the ButterKnife binding in unbinder, then runs
 * initView and onInit in that order. onDestroyView releases the binding. A subclass that overrides
 * onInit must still call super, or the outside-touch setting is never applied.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment that inflates getLayoutId(), binds it, then calls initView() and onInit().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Runs after binding, when the dialog exists. Subclasses call super first.
     */
    public void onInit() {
        // Outside taps close the dialog only when a subclass returns true from
        // isCancelOnTouchOutside. The default keeps it open.
        getDialog().setCanceledOnTouchOutside(isCancelOnTouchOutside());
    }

    public boolean isCancelOnTouchOutside() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        onInit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check, together with clearing the field, makes a second onDestroyView a no-op.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
