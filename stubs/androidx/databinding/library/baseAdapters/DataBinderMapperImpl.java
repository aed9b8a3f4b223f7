// Stand-in for the data-binding mapper of androidx.databinding's baseAdapters library, not served here.
// That module has no binding layouts here, so this binds nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
