package androidx.databinding;

/**
 * The app's mapper, as the data-binding compiler generates it: DataBindingUtil creates this class
 * and asks it for every layout. It merges the module mappers; MergedDataBinderMapper also adds
 * what each mapper names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The root mapper (com.torvera.android.torvera_tv.DataBinderMapperImpl) comes in once every
    // binding class it names compiles; until then the module mappers in the build stand here.
    addMapper(new com.torvera.android.torvera_tv.billing.DataBinderMapperImpl());
    addMapper(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    addMapper(new com.torvera.android.torvera_tv.exoplayer.DataBinderMapperImpl());
    addMapper(new com.torvera.android.torvera_tv.feature.favorite.DataBinderMapperImpl());
    addMapper(new com.torvera.android.torvera_tv.feature.login.DataBinderMapperImpl());
    addMapper(new com.torvera.android.torvera_tv.feature.program_detail.DataBinderMapperImpl());
    addMapper(new com.torvera.android.torvera_tv.feature.search_programs.DataBinderMapperImpl());
  }
}
