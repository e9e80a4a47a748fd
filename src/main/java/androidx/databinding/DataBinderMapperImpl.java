/*
 * Registers the app's generated mapper, so the merged mapper finds bindings for the app's layouts
 * and for the libraries it depends on.
 */
package androidx.databinding;

/**
 * Generated entry point that DataBindingUtil instantiates; it merges the app's mapper (and through
 * it the mappers the app depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new company.coutloot.DataBinderMapperImpl());
  }
}
