/*
 * Maps this library's layout resource ids to their generated binding classes and back. A static
 * SparseIntArray turns each of eight layout ids into a small index from 1 to 8. getDataBinder
 * switches on that index, checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names the three variable ids from BR. collectDependencies supplies one
 * further mapper, from the base-adapters library.
 */
package com.app.imagepickerlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.databinding.ActivityImagePickerBindingImpl;
import com.app.imagepickerlibrary.databinding.BottomSheetImagePickerOptionsBindingImpl;
import com.app.imagepickerlibrary.databinding.DialogFragmentFullScreenImageBindingImpl;
import com.app.imagepickerlibrary.databinding.FragmentFolderBindingImpl;
import com.app.imagepickerlibrary.databinding.FragmentImageBindingImpl;
import com.app.imagepickerlibrary.databinding.ListItemFolderBindingImpl;
import com.app.imagepickerlibrary.databinding.ListItemImageBindingImpl;
import com.app.imagepickerlibrary.databinding.ToolbarImagePickerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Maps each layout resource id to a case index from 1 to 8. SparseIntArray.get returns 0 for
     * any id not put here, and getDataBinder reads that 0 as a layout it does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
    
    static {
        (INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8)).put(R$layout.activity_image_picker, 1);
        // Each index must match its case label in getDataBinder. If fragment_folder were put as 5,
        // its view would reach case 5, fail the fragment_image tag test and throw.
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.bottom_sheet_image_picker_options, 2);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.dialog_fragment_full_screen_image, 3);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.fragment_folder, 4);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.fragment_image, 5);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.list_item_folder, 6);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.list_item_image, 7);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.toolbar_image_picker, 8);
    }
    
    /**
     * Builds the binding for one root view inflated from layout id n. It returns null for layouts
     * not in the lookup. Otherwise the view needs a non-null tag that equals the expected tag
     * string, or this throws RuntimeException for a missing tag and IllegalArgumentException for a
     * wrong one.
     */
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        final int value = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(n);
        // An unknown layout id gives 0 from get, so null is returned before the tag is read.
        if (value <= 0) {
            return null;
        }
        // The tag is read only after the lookup passes, so views of other layouts never need a
        // tag.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (value) {
            // Reached only if the lookup held an index outside 1 to 8, which the static block
            // never puts.
            default: {
                return null;
            }
            case 8: {
                // Example: toolbar_image_picker maps to 8. A root tagged
                // "layout/toolbar_image_picker_0" gets a ToolbarImagePickerBindingImpl, and any
                // other tag throws.
                if ("layout/toolbar_image_picker_0".equals(tag)) {
                    return new ToolbarImagePickerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_image_picker is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/list_item_image_0".equals(tag)) {
                    return new ListItemImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_image is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/list_item_folder_0".equals(tag)) {
                    return new ListItemFolderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_folder is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/fragment_image_0".equals(tag)) {
                    return new FragmentImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/fragment_folder_0".equals(tag)) {
                    return new FragmentFolderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/dialog_fragment_full_screen_image_0".equals(tag)) {
                    return new DialogFragmentFullScreenImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_image is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/bottom_sheet_image_picker_options_0".equals(tag)) {
                    return new BottomSheetImagePickerOptionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_image_picker_options is invalid. Received: " + tag);
            }
            case 1: {
                if ("layout/activity_image_picker_0".equals(tag)) {
                    return new ActivityImagePickerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
            }
        }
    }
    
    /**
     * Never builds a binding; it either throws or returns null.
     */
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // A null or empty array or an unknown layout id skips the tag check. Only array[0] is
        // inspected.
        if (array != null && array.length != 0 && DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    /**
     * Returns the layout resource id for a root tag of one of these layouts, or 0 when the tag is
     * not ours.
     */
    public int getLayoutId(final String tag) {
        // A null tag returns 0 before the switch, since switching on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Must stay the inverse of the tag checks in getDataBinder. For example,
        // "layout/fragment_image_0" yields R$layout.fragment_image, whose lookup index 5 expects
        // that same tag.
        switch (tag) {
            case "layout/activity_image_picker_0": return R$layout.activity_image_picker;
            case "layout/bottom_sheet_image_picker_options_0": return R$layout.bottom_sheet_image_picker_options;
            case "layout/dialog_fragment_full_screen_image_0": return R$layout.dialog_fragment_full_screen_image;
            case "layout/fragment_folder_0": return R$layout.fragment_folder;
            case "layout/fragment_image_0": return R$layout.fragment_image;
            case "layout/list_item_folder_0": return R$layout.list_item_folder;
            case "layout/list_item_image_0": return R$layout.list_item_image;
            case "layout/toolbar_image_picker_0": return R$layout.toolbar_image_picker;
            default: return 0;
        }
    }
    
    /**
     * Returns the name of one of this library's variable ids, or null so the name is looked up in
     * the dependency mappers.
     */
    public String convertBrIdToString(final int n) {
        // The case labels are the BR constants 2, 3 and 4; any other id, including 0 or 1, gives
        // null.
        switch (n) {
            case BR.clickListener: return "clickListener";
            case BR.folder: return "folder";
            case BR.image: return "image";
            default: return null;
        }
    }
    
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList list = new ArrayList(1);
        // The only dependency is the base-adapters mapper, and a new list and mapper are built on
        // each call.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return (List<DataBinderMapper>)list;
    }
}
