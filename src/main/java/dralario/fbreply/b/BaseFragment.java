/*
 * Base fragment that inflates a subclass layout, binds its views, and runs Saripaar form
 * validation. Field errors are shown inline or as toasts, and success is forwarded to onFormValid.
 * Views are bound and the validator created in onViewCreated before initViews runs, and the
 * bindings are released in onDestroyView.
 */
package dralario.fbreply.b;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public abstract class BaseFragment extends Fragment implements Validator.ValidationListener {
    public ProgressDialog mProgressDialog;
    public Unbinder unbinder;
    public Validator validator;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void checkValidation() {
        this.validator.validate();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Opting into the options menu is what makes onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Hides and disables every item each time the menu is prepared, including any items the host
     * activity added.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false).setEnabled(false);
        }
    }

    public void onValidationFailed(List<ValidationError> list) {
        for (ValidationError validationError : list) {
            View view = validationError.getView();
            String collatedErrorMessage = validationError.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(collatedErrorMessage);
            } else {
                showToast(collatedErrorMessage);
            }
        }
    }

    public void onValidationSucceeded() {
        onFormValid();
    }

    public void onViewCreated(View view, Bundle bundle) {
        this.unbinder = ButterKnife.bind(this, view);
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        // initViews runs last so subclasses can use the bound views and the validator.
        initViews();

    }

    public abstract void onFormValid();
}
