// Stand-in for the glue that the data binding compiler generates: hands on to the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new co.valrinia.marketing.DataBinderMapperImpl());
    }
}
