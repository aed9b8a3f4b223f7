// Stand-in for the data-binding mapper of the maker's tools module, not served here.
// That module has no binding layouts here, so this binds nothing.
package com.jallenia.tools;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
