/*
 * Registers the app module's generated mapper with the merged mapper, so layout binding lookups
 * reach it.
 */
package androidx.databinding;

/** Normally generated into the app; DataBindingUtil creates it by this name and it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alsabex.selfcare.DataBinderMapperImpl());
  }
}
