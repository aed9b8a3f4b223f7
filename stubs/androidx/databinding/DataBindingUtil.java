// Stand-in for androidx.databinding:databinding-runtime (not served): inflates a data-binding layout and gets its
// binding from the app's DataBinderMapperImpl and the mappers it collects (first non-null answer wins).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        List<DataBinderMapper> mappers = new ArrayList<>();
        mappers.add(new com.jallenia.power.DataBinderMapperImpl());
        // Takes only the app mapper's direct dependencies, where the library adds each mapper's
        // dependencies in turn.
        mappers.addAll(mappers.get(0).collectDependencies());
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(getDefaultComponent(), root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }
}
