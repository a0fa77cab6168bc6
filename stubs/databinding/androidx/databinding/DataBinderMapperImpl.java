// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app module: joins the app's mapper (loaded by name) and, through its collectDependencies, the modules' mappers.
package androidx.databinding;

import android.util.Log;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.zentalio.quliaoba.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            Log.w("DataBinding", APP_MAPPER + " is not in the build: no layout can be bound");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
