package androidx.databinding;

/**
 * The app's mapper, as the data-binding compiler generates it for an app module: DataBindingUtil
 * creates this class and asks it for every layout. It adds the app's root mapper;
 * MergedDataBinderMapper then adds every mapper that one names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvera.android.torvera_tv.DataBinderMapperImpl());
  }
}
