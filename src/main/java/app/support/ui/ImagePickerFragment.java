/*
 * Lets a subclass obtain an image from the gallery or the camera, and optionally remove it.
 * showImagePicker first checks the camera permission and then shows a dialog;
 * ImageSourceClickListener handles the choice. For gallery and camera, prepareImageUri sets
 * imageTempUri and imagePath before the activity is launched. onActivityResult passes the returned
 * Uri, or imageTempUri when none comes back, to the onImageSelected hook. Both fields are saved
 * with the instance state and restored in onCreate, so they survive recreation of the fragment
 * while the external activity is open.
 */
package app.support.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import utils.FragmentUtils;

import com.alsabex.selfcare.AmApplication;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pk.com.onic.R;
import timber.log.Timber;

public abstract class ImagePickerFragment extends ImageBaseFragment {

    /**
     * Used both as the screen name and as the Timber tag.
     */
    static final String LOG_TAG = "ImageCaptureFragment";

    /**
     * These are package-private so that ImageSourceClickListener can start activities with the
     * same codes that onActivityResult matches.
     */
    static final int REQUEST_CODE_IMAGE_PICK = 401;
    static final int REQUEST_CODE_IMAGE_CAPTURE = 402;
    static final int REQUEST_CODE_CAMERA_PERMISSION = 123;

    public Uri imageTempUri;
    public String imagePath;

    public void showImagePicker(boolean canRemove) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String[] permissions = {Manifest.permission.CAMERA};

        // The camera permission is required before the dialog appears, even when the user then
        // picks the gallery.
        if (FragmentUtils.hasPermissions(activity, permissions)) {
            CharSequence[] list;
            List<CharSequence> oListDialogItems = new ArrayList<>();
            // The order of the items sets the dialog indices that ImageSourceClickListener
            // switches on: 0 is gallery, 1 is camera and 2 is remove.
            oListDialogItems.add(getString(R.string.gallery));
            oListDialogItems.add(getString(R.string.camera));
            if (canRemove) {
                oListDialogItems.add(getString(R.string.remove));
            }
            list = oListDialogItems.toArray(new String[0]);
            new AlertDialog.Builder(activity).setItems(list, new ImageSourceClickListener(this, activity)).show();
        } else {
            // The answer arrives in onRequestPermissionsResult, which reopens the picker if the
            // permission was granted.
            requestPermissions(permissions, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    public final void prepareImageUri(Activity activity) throws IOException {
        // Determine Uri of camera image to save.
        File root = new File(AmApplication.getAppContext().getFilesDir(), "/Circles/Images/.temp");
        if (!root.exists()) {
            root.mkdirs();
        }

        // Only a path is chosen here, named from the current time in milliseconds; no file is
        // created.
        File imagePath = new File(root, "img_" + Calendar.getInstance().getTimeInMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException when no FileProvider with this authority
        // covers the path. Callers must be ready for that, together with the declared IOException.
        imageTempUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".ui.profile.GenericFileProvider", imagePath);
        this.imagePath = imagePath.getAbsolutePath();
    }

    @Override
    public String getScreenName() {
        return LOG_TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGE_PICK) {
            // When the result carries no Uri, the pre-made temp Uri is used. imagePath is always
            // the temp file path, in this branch as well.
            Uri uri = data != null && data.getData() != null ? data.getData() : imageTempUri;
            Timber.tag(LOG_TAG).d("onActivityResult: REQUEST_CODE_IMAGE_PICK, data = "+data+", uri = "+uri+", mImageTempUri = "+imageTempUri);
            onImageSelected(uri, imagePath);
        } else if (requestCode == REQUEST_CODE_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            Uri uri = data != null && data.getData() != null ? data.getData() : imageTempUri;
            Timber.tag(LOG_TAG).d("onActivityResult: REQUEST_CODE_IMAGE_CAPTURE, data = "+data+", uri = "+uri+", mImageTempUri = "+imageTempUri);
            onImageSelected(uri, imagePath);
        }
    }

    /**
     * A no-op by default. The remove option calls it with null for both arguments, so overrides
     * must accept nulls.
     */
    public void onImageSelected(Uri imageUri, String imagePath) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
          // These keys must match the ones written in onSaveInstanceState.
          imageTempUri = savedInstanceState.getParcelable("path");
          imagePath = savedInstanceState.getString("imagePath");
          Timber.tag(LOG_TAG).d("onCreate: restore, mImagePath=%s", imageTempUri);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("path", imageTempUri);
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
            // result is granted. For example, {0} sums to 0 and {0, -1} sums to -1. An empty
            // array, as in a cancelled request, is set to -1 and counts as denied.
            int sum = grantResults.length > 0 ? IntStream.of(grantResults).sum() : -1;

            if (sum == PackageManager.PERMISSION_GRANTED) {
                // After the permission is granted, the picker reopens without the remove option,
                // whatever was requested at first.
                showImagePicker(false);
            } else {
                Timber.w("User did not grant the following permissions: %s", Arrays.stream(permissions)
                        .collect(Collectors.joining(",")));
                new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.read_camera_permission_disabled)
                        .setPositiveButton(android.R.string.ok, new SettingsDialogClickListener(this))
                        .show();
            }
        } else {
            // Any other request code is passed to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
