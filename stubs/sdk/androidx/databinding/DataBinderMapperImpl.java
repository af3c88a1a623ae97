// Stand-in for the data-binding compiler's generated entry point (not served by the registry): collects the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.TalteVo.DataBinderMapperImpl());
    }
}
