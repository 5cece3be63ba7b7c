package androidx.databinding;

/** DataBindingUtil instantiates this class by name; the data binding compiler normally generates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.zentanex.social.youpu.AppDataBinderMapper());
    }
}
