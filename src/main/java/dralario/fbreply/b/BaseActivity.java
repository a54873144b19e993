/*
 * Base screen that sets up views, form validation, database access and an interstitial ad for
 * subclasses. onCreate wires these up in a fixed order and ends by handing the launch data to
 * handleIntent. onDestroy releases the timer, the database helper and the view bindings.
 * Validation starts with checkValidation. Saripaar then calls back either onValidationSucceeded,
 * which forwards to the subclass's onFormValid, or onValidationFailed, which shows each error.
 */
package dralario.fbreply.b;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dralario.fbreply.DataBase.DatabaseHelper;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;
import java.util.Timer;

public abstract class BaseActivity extends AppCompatActivity implements Validator.ValidationListener {
    public InterstitialAd interstitial;
    public ProgressDialog mProgressDialog;
    public Unbinder unbinder;
    public Validator validator;
    public DatabaseHelper databaseHelper = null;
    public RuntimeExceptionDao<User, Integer> userDao = null;
    public RuntimeExceptionDao<Message, Integer> messagDao = null;
    /** The banner rotation timer that a screen starts when ads are on; cancelled in onDestroy. */
    public Timer swipeTimer;

    /**
     * Loads an ad right away and again whenever one is closed, so a fresh ad is ready for the next
     * display.
     */
    private void createInterstitial() {
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        this.interstitial.loadAd(new AdRequest.Builder().build());
        this.interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void checkValidation() {
        this.validator.validate();
    }

    /**
     * The layout resource that onCreate inflates before any views are bound.
     */
    public abstract int getLayoutId();



    public RuntimeExceptionDao<Message, Integer> getMessagDao() {
        return this.messagDao;
    }

    public RuntimeExceptionDao<User, Integer> getUserDao() {
        return this.userDao;
    }

    /**
     * Called last from onCreate, after the views, validator and DAOs exist; bundle is the saved
     * state, null on a first launch.
     */
    @CallSuper
    public void handleIntent(Bundle bundle, Intent intent) {
    }

    public abstract void onFormValid();

    public void onBackPressed() {

        super.onBackPressed();
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife binds, because binding looks up views in it.
        setContentView(getLayoutId());
        this.unbinder = ButterKnife.bind(this);
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        this.databaseHelper = new DatabaseHelper(this);
        this.userDao = this.databaseHelper.getRuntimeExceptionDao(User.class);
        this.messagDao = this.databaseHelper.getRuntimeExceptionDao(Message.class);
        createInterstitial();
        handleIntent(bundle, getIntent());
    }

    public void onDestroy() {
        if (this.swipeTimer != null) {
            this.swipeTimer.cancel();
        }
        // The helper and the two DAOs made from it belong to this activity, so the helper is
        // closed here.
        this.databaseHelper.close();
        this.unbinder.unbind();
        super.onDestroy();
    }

    /**
     * EditText fields show the message inline; an error on any other view falls back to a toast.
     */
    public void onValidationFailed(List<ValidationError> list) {
        for (ValidationError validationError : list) {
            View view = validationError.getView();
            String collatedErrorMessage = validationError.getCollatedErrorMessage(this);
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

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void displayInterstitial() {
    }

}
