package androidx.databinding;

/**
 * Stands for the mapper that the data binding compiler generates into an app's build:
 * DataBindingUtil loads it by this name, and it hands every lookup on to the app's own mapper,
 * com.application.zomato.DataBinderMapperImpl, which names the modules' mappers. That one is loaded
 * by its package name (the library adds ".DataBinderMapperImpl"), once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.application.zomato");
    }
}
