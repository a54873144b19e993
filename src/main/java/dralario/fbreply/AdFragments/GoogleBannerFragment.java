/*
 * Gives a pager a page that holds a single Google banner. The root of the layout is the AdView
 * itself, and an ad is requested before the view is returned.
 */
package dralario.fbreply.AdFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dralario.fbreply.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner page of the Google ad network.
 */
public class GoogleBannerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdView adView = (AdView) inflater.inflate(R.layout.google_banner_fragment, container, false);
        // Uses a default request with no targeting.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
