// Stand-in for com.app.imagepickerlibrary.model.PickExtension of SSImagePicker (not served): which
// image types may be picked.
package com.app.imagepickerlibrary.model;

public enum PickExtension {
    ALL
}
