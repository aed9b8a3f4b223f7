// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (AGP generates it; it is not in the AAR), not served here.
// That module has no binding layouts here, so this binds nothing.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
