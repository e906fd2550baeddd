package androidx.databinding;

/**
 * Stands for the mapper that the data binding compiler generates into an app's build:
 * DataBindingUtil loads it by this name, and it hands every lookup on to the app's own mapper,
 * com.application.zomato.DataBinderMapperImpl, which names the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.application.zomato.DataBinderMapperImpl());
    }
}
