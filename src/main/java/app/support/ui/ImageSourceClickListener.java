/*
 * Carries out the choice made in the picker dialog that ImagePickerFragment shows. Index 0 opens
 * the gallery and index 1 opens the camera. Both first call prepareImageUri, so the fragment's
 * temp Uri and path are set before the launch, and both pass that Uri as the "output" extra.
 * Results return to the fragment's onActivityResult. Index 2 reports removal through
 * onImageSelected with nulls.
 */
package app.support.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import timber.log.Timber;

public final class ImageSourceClickListener implements DialogInterface.OnClickListener {

    public final ImagePickerFragment fragment;
    public final Activity activity;

    public ImageSourceClickListener(ImagePickerFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The indices follow the order in which showImagePicker adds its items.
        if (which == 0) {
            // Gallery
            try {
                // This must run before the intent is built, because the intent reads
                // fragment.imageTempUri.
                fragment.prepareImageUri(activity);
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                intent.putExtra("output", fragment.imageTempUri);
                fragment.startActivityForResult(intent, ImagePickerFragment.REQUEST_CODE_IMAGE_PICK);
                Timber.tag(ImagePickerFragment.LOG_TAG).d("pickImage: mImageTempUri=" + fragment.imageTempUri + ", type=image/*");
            } catch (Exception e) {
                // Any failure, including from prepareImageUri or from a missing activity to handle
                // the intent, is only logged, and nothing is launched.
                Timber.tag(ImagePickerFragment.LOG_TAG).e("captureImage: e=%s", e.getMessage());
            }
        } else if (which == 1) {
            // Camera
            try {
                fragment.prepareImageUri(activity);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                intent.putExtra("output", fragment.imageTempUri);
                intent.addFlags(2);
                fragment.startActivityForResult(intent, ImagePickerFragment.REQUEST_CODE_IMAGE_CAPTURE);
                Timber.tag(ImagePickerFragment.LOG_TAG).d("captureImage: mImageTempUri=%s", fragment.imageTempUri);
            } catch (Exception e) {
                Timber.tag(ImagePickerFragment.LOG_TAG).e("captureImage: e=%s", e.getMessage());
            }
        } else if (which == 2) {
            // Remove
            fragment.onImageSelected(null, null);
        }
    }
    
}
