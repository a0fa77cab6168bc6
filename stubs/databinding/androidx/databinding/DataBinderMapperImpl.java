// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app module: joins the app's mapper and the modules' mappers, each loaded by name as MergedDataBinderMapper does for feature modules, so that a module still out of the build leaves the others bound.
package androidx.databinding;

import android.util.Log;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String[] MAPPERS = {"com.zentalio.quliaoba", "com.zentalio.common", "com.zentalio.login",
            "com.zentalio.home", "com.zentalio.dynamic", "com.zentalio.message", "com.zentalio.mine"};

    DataBinderMapperImpl() {
        for (String module : MAPPERS) {
            String name = module + ".DataBinderMapperImpl";
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                Log.w("DataBinding", name + " is not in the build: its layouts are not bound");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
