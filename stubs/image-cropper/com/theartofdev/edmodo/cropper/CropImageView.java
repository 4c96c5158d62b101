// Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo:android-image-cropper),
// which no registry here serves: only the guideline choice the app passes to CropImage.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
