// Stand-in for the data-binding compiler's generated entry point (not served by the registry): collects the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // By name: the app's mapper comes into the build after the bindings it names (build/not-yet-built.txt).
        try {
            addMapper((DataBinderMapper) Class.forName("com.TalteVo.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
