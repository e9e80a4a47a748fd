// Stand-in for com.app.imagepickerlibrary.model.PickerType of SSImagePicker (not served).
package com.app.imagepickerlibrary.model;

public enum PickerType {
    GALLERY
}
