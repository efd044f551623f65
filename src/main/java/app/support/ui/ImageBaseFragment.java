/*
 * Abstract fragment base whose onCreate and onActivityResult only pass through to BaseFragment.
 * ImagePickerFragment extends it.
 */
package app.support.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

public abstract class ImageBaseFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

}
