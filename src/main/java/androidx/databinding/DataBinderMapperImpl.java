/*
 * Registers the app's layout mapper into the merged lookup at construction, so every layout id is
 * resolved there.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: hands each layout on to the app's mapper, which
 * in turn lists the data-binding adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lantatra.clubok.DataBinderMapperImpl());
  }
}
