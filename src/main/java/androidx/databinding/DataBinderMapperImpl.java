// What the data-binding compiler generates into every data-binding app (no artifact ships it): the mapper
// DataBindingUtil creates, which merges in the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvelia.brewsurvey.DataBinderMapperImpl());
  }
}
