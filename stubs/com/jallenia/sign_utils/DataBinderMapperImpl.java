// Stand-in for the data-binding mapper of the maker's sign_utils module, not served here.
// That module has no binding layouts here, so this binds nothing.
package com.jallenia.sign_utils;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
