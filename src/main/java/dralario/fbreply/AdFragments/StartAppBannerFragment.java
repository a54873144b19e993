/*
 * Gives a pager a page that holds the StartApp banner layout. Unlike GoogleBannerFragment, it
 * requests nothing itself.
 */
package dralario.fbreply.AdFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dralario.fbreply.R;

/**
 * Banner page of the StartApp ad network; its banner view loads itself.
 */
public class StartAppBannerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.startapp_banner_fragment, container, false);
    }
}
